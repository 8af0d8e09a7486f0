/*
 * ButterKnife binding for TestActivity. It stores the danmaku view and the send button in the
 * activity's fields, and a send click calls onViewClicked with no arguments. unbind nulls both
 * fields and removes the listener, and it throws if called a second time.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quarotix.cranemachine.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View btn_send_view;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if danmaku_view is missing or is not a DanmakuView.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btn_send_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this one does not pass on the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDanmakuView = null;
    target.mBtnSend = null;

    // Removing the listener drops its reference to the activity.
    btn_send_view.setOnClickListener(null);
    btn_send_view = null;
  }
}
