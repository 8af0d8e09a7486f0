package cn.quarotix.cranemachine.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip that lays out every view of an adapter in one row. The adapter's views handle
 * their own clicks.
 */
public class EssenceHorizontalScrollview extends HorizontalScrollView {
    private LinearLayout mContainer;

    public EssenceHorizontalScrollview(Context context) {
        super(context);
    }

    public EssenceHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssenceHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the row with one view per adapter item, in adapter order.
     */
    public void setAdapter(Context context, BaseAdapter adapter) {
        if (mContainer == null) {
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            mContainer.addView(adapter.getView(i, null, mContainer));
        }
    }
}
