/*
 * Draws one horizontal dashed line across the middle of the view. The line is 3 px wide, with 10
 * px dashes and 5 px gaps, and is coloured by a left-to-right gradient. The colors array holds the
 * begin colour twice and the end colour twice. With stops at 0, 0.3, 0.7 and 1, the left 30% is
 * solid begin colour, the middle blends, and the right 30% is solid end colour. onSizeChanged
 * builds that gradient from the array, and setColors rewrites the array's four slots.
 */
package cn.quarotix.cranemachine.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.quarotix.cranemachine.R;

public class DashLineView extends View {
    private Paint mPaint;
    private Path mPath;
    int dashPhase=0;
    private int[] colors;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.colorAccent));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, dashPhase));
        mPath=new Path();
        int beginColor = ContextCompat.getColor(getContext(), R.color.btn_pink);
        int endColor = ContextCompat.getColor(getContext(), R.color.btn_pink_blue);
        colors=new int[]{beginColor,beginColor,endColor,endColor};
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height puts the line's centre on the vertical middle, so the 3 px stroke
        // straddles it.
        int h = getHeight() / 2;
        mPath.reset();
        mPath.moveTo(0, h);
        mPath.lineTo(getWidth(), h);
        canvas.drawPath(mPath, mPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so the gradient spans exactly the current width from x 0 to
        // getWidth().
        mPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors,
                new float[]{0, 0.3f, 0.7f, 1}, Shader.TileMode.CLAMP));
    }

    /**
     * begin and end are colour resource ids, resolved here. The first two slots get the begin
     * colour and the last two the end colour, matching the stop layout used in onSizeChanged.
     */
    public void setColors(int begin, int end) {
        int beginColor = ContextCompat.getColor(getContext(), begin);
        int endColor = ContextCompat.getColor(getContext(), end);
        colors[0]=beginColor;
        colors[1]=beginColor;
        colors[2]=endColor;
        colors[3]=endColor;
    }
}
