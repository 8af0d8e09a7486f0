/*
 * Turns touches on an image into direction commands. A press reports one pulse at once and, unless
 * justDownUp is set, keeps pulsing at a fixed rate while the finger stays down; lifting or
 * cancelling reports an up. The pulse timer is an RxJava interval observed on the main thread. It
 * is held in mSubscribe and disposed by release on up, cancel or detach. Plain click and
 * long-click listeners are refused, so all input goes through OnDirectClickListener.
 */
package cn.quarotix.cranemachine.home.widget.longclick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.quarotix.cranemachine.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 支持长按的View
 */
public class DirectionView extends AppCompatImageView {
    public static final int DEFAULT_DELAY = 200;
    public static final int DEFAULT_INTERVAL = 50;
    /**
     * 是否只响应按下抬起的动作
     */
    private boolean mJustDownUp = false;
    private OnDirectClickListener mOnDirectClickListener;
    private Disposable mSubscribe;
    private int mInterval = DEFAULT_INTERVAL;
    /**
     * Without XML attributes the delay stays 500 ms. When attributes are given but the delay
     * attribute is absent, it becomes DEFAULT_DELAY, 200 ms.
     */
    private int mDelay = 500;

    public DirectionView(Context context) {
        this(context, null);
    }

    public DirectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DirectionView);
            // Each attribute falls back to its default when absent. recycle must come after all
            // reads, because the TypedArray is handed back for reuse.
            mJustDownUp = a.getBoolean(R.styleable.DirectionView_justDownUp, mJustDownUp);
            mDelay = a.getInt(R.styleable.DirectionView_delay, DEFAULT_DELAY);
            mInterval = a.getInt(R.styleable.DirectionView_interval, DEFAULT_INTERVAL);
            a.recycle();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //Down事件
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionDownOrPulse(this);
                    // With no listener set, a press neither reports nor starts the timer, so a
                    // listener set mid-press gets no pulses until the next down.
                    if (!mJustDownUp) {
                        //长按
                        startLongClick();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消事件
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionUp(this);
                }
                // In justDownUp mode no timer was started, so there is nothing to release.
                if (!mJustDownUp) {
                    release();
                }
                break;
            case MotionEvent.ACTION_UP:

                //UP事件
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionUp(this);
                }
                if (!mJustDownUp) {
                    release();
                }
                break;
        }
        // The event still reaches the superclass, whose return value decides whether later events
        // of the same gesture come to this view.
        return super.onTouchEvent(event);
    }

    public void setOnDirectClickListener(OnDirectClickListener onDirectClickListener) {
        mOnDirectClickListener = onDirectClickListener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        throw new RuntimeException("Don't set OnClickListener to this view");
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        throw new RuntimeException("Don't set OnLongClickListener to this view");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing on detach stops pulses to a view that has left the window, even when no up or
        // cancel arrived.
        release();
        super.onDetachedFromWindow();
    }

    public void startLongClick() {
        // The first timed pulse fires after mDelay, then one every mInterval milliseconds. With
        // 200 and 50, a 320 ms hold gives the down pulse plus pulses at 200, 250 and 300 ms, four
        // in all. New delay or interval values take effect from the next press.
        mSubscribe = Observable.interval(mDelay, mInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (mOnDirectClickListener != null) {
                            mOnDirectClickListener.onDirectActionDownOrPulse(DirectionView.this);
                        }
                    }
                });
    }

    public int getInterval() {
        return mInterval;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public int getDelay() {
        return mDelay;
    }

    public void setDelay(int delay) {
        mDelay = delay;
    }

    public void release() {
        // Nulling the field lets release run more than once, as up and detach may both call it.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    public interface OnDirectClickListener {

        /**
         * 如果设置了按下抬起此方法，长按不调用此方法
         */
        void onDirectActionDownOrPulse(DirectionView v);

        /**
         * 当动作抬起或者手势变坏的时候调用
         */
        void onDirectActionUp(DirectionView v);
    }
}
