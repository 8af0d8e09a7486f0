/** Stand-in for the rate-view library's ImageView (not served by a registry): its height follows its width by a width:height rate. */
package com.licheedev.rateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RateImageView extends ImageView {

    private float mRate = 1f;

    public RateImageView(Context context) {
        this(context, null);
    }

    public RateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width divided by height; ignored when not positive. */
    public void setRate(float rate) {
        if (rate > 0 && rate != mRate) {
            mRate = rate;
            requestLayout();
        }
    }

    public float getRate() {
        return mRate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width / mRate));
    }
}
