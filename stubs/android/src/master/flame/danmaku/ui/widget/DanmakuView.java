/** Stand-in for the danmaku (bullet comment) renderer library (not served by a registry): keeps the texts it is given and draws them scrolling right to left over its lines; a text is dropped once it has left the view. The scroll clock stops while paused. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {

    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 120f;

    private static class Item {
        CharSequence text;
        float size;
        boolean border;
        int line;
        long start;
    }

    private final List<Item> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxLines = 1;
    private int mNextLine;
    private boolean mPaused;
    private long mPlayed, mResumedAt = SystemClock.uptimeMillis();

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
    }

    /** Number of lines the texts are spread over, top down (at least 1). */
    public void setMaxLines(int maxLines) {
        mMaxLines = Math.max(1, maxLines);
    }

    /** Adds one text entering from the right; border draws a frame around it. */
    public void addText(CharSequence text, float textSizePx, boolean border) {
        if (text == null) {
            return;
        }
        Item item = new Item();
        item.text = text;
        item.size = textSizePx;
        item.border = border;
        item.line = mNextLine;
        item.start = now();
        mNextLine = (mNextLine + 1) % mMaxLines;
        mItems.add(item);
        invalidate();
    }

    /** The texts still kept (not yet scrolled out), oldest first. */
    public List<CharSequence> getTexts() {
        List<CharSequence> texts = new ArrayList<>();
        for (Item item : mItems) {
            texts.add(item.text);
        }
        return texts;
    }

    public void pause() {
        if (!mPaused) {
            mPlayed = now();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            mResumedAt = SystemClock.uptimeMillis();
            mPaused = false;
            invalidate();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }


    private long now() {
        return mPaused ? mPlayed : mPlayed + SystemClock.uptimeMillis() - mResumedAt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float lineHeight = getHeight() / (float) mMaxLines;
        long now = now();
        for (Iterator<Item> it = mItems.iterator(); it.hasNext(); ) {
            Item item = it.next();
            mPaint.setTextSize(item.size);
            float width = mPaint.measureText(item.text, 0, item.text.length());
            float x = getWidth() - (now - item.start) * SPEED_DP * density / 1000f;
            if (x + width < 0) {
                it.remove();
                continue;
            }
            float y = item.line * lineHeight + (lineHeight + item.size) / 2;
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(item.text, 0, item.text.length(), x, y, mPaint);
            if (item.border) {
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(x - 4, y - item.size, x + width + 4, y + item.size / 4, mPaint);
            }
        }
        if (!mPaused && !mItems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
