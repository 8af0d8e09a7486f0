/*
 * Base for the app's screens. onCreate sets the layout given by getLayoutID and binds ButterKnife
 * fields to it, so a subclass must call super.onCreate before it uses any bound view. The class
 * records whether the screen is between onStart and onStop. It also offers short toasts, a single
 * shared toast that replaces the previous one, and one waiting dialog that is built on first use
 * and then reused.
 */
package cn.quarotix.cranemachine.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import cn.dlc.commonlibrary.ui.dialog.WaitingDialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

    /** The toast of showOneToast, shared so only one shows at a time. */
    private static Toast sOneToast;

    /** True between onStart and onStop. */
    protected boolean mActivityStarted;

    private WaitingDialog mWaitingDialog;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // content that was just set.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityStarted = true;
    }

    @Override
    protected void onStop() {
        mActivityStarted = false;
        super.onStop();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void showToast(String text) {
        // Uses the application context, so the toast does not reference this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** Cancels the toast still showing from an earlier call, then shows this one. */
    public void showOneToast(String text) {
        if (sOneToast != null) {
            sOneToast.cancel();
        }
        sOneToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        sOneToast.show();
    }

    public void showOneToast(int resId) {
        showOneToast(getString(resId));
    }

    public void showWaitingDialog(int textResId, boolean cancelable) {
        // Only the first call builds the dialog; later calls change its text and cancelable flag
        // and show it again.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(this);
        }
        mWaitingDialog.setMessage(getString(textResId));
        mWaitingDialog.setCancelable(cancelable);
        mWaitingDialog.show();
    }

    public void dismissWaitingDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }
}
