/*
 * Scrolls the list with a Runnable that reposts itself on the view's queue while mRunning is true.
 * start() begins the loop; stop() or detaching from the window ends it by clearing the flag and
 * the pending post.
 */
package cn.quarotix.cranemachine.home.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that scrolls its items sideways by itself between start() and stop().
 */
public class MarqueeRecyclerView extends RecyclerView {
    /**
     * 2 px every 20 ms comes to about 100 px per second of horizontal scrolling.
     */
    private static final int STEP_PX = 2;
    private static final long STEP_DELAY_MS = 20;

    private boolean mRunning;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Each run posts the next one, so the loop goes on until mRunning is false or the
            // pending post is removed.
            if (mRunning) {
                scrollBy(STEP_PX, 0);
                postDelayed(this, STEP_DELAY_MS);
            }
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // Removing any pending task first stops repeated start() calls from stacking two loops,
        // which would double the speed.
        removeCallbacks(mScrollTask);
        mRunning = true;
        postDelayed(mScrollTask, STEP_DELAY_MS);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach drops the pending post, so the loop does not keep running after
        // the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
