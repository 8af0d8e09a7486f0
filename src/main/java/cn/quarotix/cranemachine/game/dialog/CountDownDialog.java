/*
 * Runs the countdown with a Handler that posts mTick every second. Each tick lowers mSeconds and
 * either redraws it or ends the dialog. Every exit goes through finish, which stops the ticks,
 * drops the listener, dismisses the dialog and then calls the listener once.
 */
package cn.quarotix.cranemachine.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;

/**
 * "Your turn" dialog: counts down once per second. The start button calls onStart; the cancel
 * button or reaching 0 calls onCancel. Either way the dialog closes.
 */
public class CountDownDialog extends Dialog {

    public interface CountDownListener {
        void onCancel(CountDownDialog dialog);

        void onStart(CountDownDialog dialog);
    }

    /**
     * Bound to the looper of the thread that builds the dialog, so the ticks run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final TextView mTvCount;
    private CountDownListener mListener;
    private int mSeconds;

    /**
     * For example, showCountDown(3) shows 2 after one second and 1 after two seconds, then reaches
     * 0 after three seconds and cancels. A start of 0 or less cancels on the first tick.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds--;
            if (mSeconds <= 0) {
                finish(false);
            } else {
                mTvCount.setText(String.valueOf(mSeconds));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_count_down);
        // Back presses and outside taps cannot close it, so only the two buttons or the timer end
        // it.
        setCancelable(false);
        mTvCount = (TextView) findViewById(R.id.tv_count_down);
        findViewById(R.id.btn_count_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
        findViewById(R.id.btn_count_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(false);
            }
        });
    }

    public void showCountDown(int seconds, CountDownListener listener) {
        // Drops any tick left over from an earlier call, so two countdowns never run at once.
        mHandler.removeCallbacks(mTick);
        mListener = listener;
        mSeconds = seconds;
        mTvCount.setText(String.valueOf(seconds));
        show();
        mHandler.postDelayed(mTick, 1000);
    }

    /** The owner window went away (e.g. its activity was destroyed): stop counting. */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    private void finish(boolean start) {
        mHandler.removeCallbacks(mTick);
        CountDownListener listener = mListener;
        // Cleared first so that a second finish, for example from a double tap, calls no listener.
        mListener = null;
        dismiss();
        if (listener != null) {
            if (start) {
                listener.onStart(this);
            } else {
                listener.onCancel(this);
            }
        }
    }
}
