/**
 * Stand-in for the maker's common library (not served): a title bar with a back arrow on the left,
 * the title in the middle and a text on the right. Layouts give the texts with appcompat's
 * attributes: {@code app:title} for the title, {@code app:subtitle} for the right text (the right
 * text stays hidden without it).
 */
package cn.dlc.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class TitleBar extends FrameLayout {
    private final ImageView mLeftImage;
    public final TextView rightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] ids = {R.attr.title, R.attr.subtitle};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        CharSequence title = a.getText(Arrays.binarySearch(ids, R.attr.title));
        CharSequence right = a.getText(Arrays.binarySearch(ids, R.attr.subtitle));
        a.recycle();

        int pad = dp(12);
        setMinimumHeight(dp(48));

        mLeftImage = new ImageView(context);
        mLeftImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        mLeftImage.setPadding(pad, pad, pad, pad);
        addView(mLeftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        TextView titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine();
        titleText.setText(title);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setText(right);
        rightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** The back arrow finishes the activity. */
    public void leftExit(final Activity activity) {
        mLeftImage.setOnClickListener(v -> activity.finish());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
