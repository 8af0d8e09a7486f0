/** Stand-in for the TwinklingRefreshLayout pull-to-refresh library (not served by a registry): a FrameLayout whose header floats over the content while refreshing; startRefresh/startLoadMore and a pull down (content at its top) / pull up (content at its end) call the listener. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    /** Pull distance in dp that starts a refresh or load-more. */
    private static final int PULL_DP = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RefreshListenerAdapter mListener;
    private View mHeader;
    private View mTarget;
    private boolean mRefreshing, mLoadingMore, mFloatRefresh, mOverScroll = true;
    private boolean mAtTop, mAtEnd;
    private float mDownY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** The header is shown over the content while a refresh runs. */
    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Kept only: the stand-in always floats its header. */
    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    /** Kept only: the stand-in never over-scrolls. */
    public void setEnableOverScroll(boolean overScroll) {
        mOverScroll = overScroll;
    }

    /** The view whose scroll position decides whether a pull refreshes or loads more. */
    public void setTargetView(View target) {
        mTarget = target;
    }

    /** Shows the header and calls onRefresh (posted); ignored while a refresh runs. */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setVisibility(VISIBLE);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Calls onLoadMore (posted); ignored while a load-more runs. */
    public void startLoadMore() {
        if (mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View target = target();
            mDownY = ev.getY();
            mAtTop = target == null || !target.canScrollVertically(-1);
            mAtEnd = target == null || !target.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float pull = PULL_DP * getResources().getDisplayMetrics().density;
            if (dy > pull && mAtTop) {
                startRefresh();
            } else if (-dy > pull && mAtEnd) {
                startLoadMore();
            }
        }
        // Keeps receiving the gesture even when no child takes the down event.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private View target() {
        if (mTarget != null) {
            return mTarget;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
