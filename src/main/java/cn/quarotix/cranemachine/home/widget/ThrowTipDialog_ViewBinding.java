/*
 * Binds five views of a ThrowTipDialog by id with ButterKnife and gives each one a listener that
 * calls the dialog's single onViewClicked with the clicked view. The binding keeps its own
 * references to those views, so unbind() can remove their listeners after clearing the dialog's
 * fields. unbind() may run only once.
 */
package cn.quarotix.cranemachine.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quarotix.cranemachine.R;

public class ThrowTipDialog_ViewBinding implements Unbinder {
  private ThrowTipDialog target;

  /**
   * These are kept apart from the dialog's fields so that unbind() can still reach each view to
   * remove its listener after those fields are nulled.
   */
  private View iv_close_view;
  private View tv_text_view;
  private View btn_recharge_view;
  private View btn_i_know_view;
  private View layout_parent_view;

  @UiThread
  public ThrowTipDialog_ViewBinding(ThrowTipDialog target) {
    // The one-argument form searches the dialog window's decor view. The dialog's content must
    // already be set, or the required ids are not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowTipDialog_ViewBinding(final ThrowTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    iv_close_view = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    tv_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge button shares the same handler as the close and text views, so onViewClicked
    // must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    btn_recharge_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'mBtnIKnow' and method 'onViewClicked'");
    target.mBtnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'mBtnIKnow'", Button.class);
    btn_i_know_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer layout gets the same listener, so a tap on its own area also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mLayoutParent' and method 'onViewClicked'");
    target.mLayoutParent = Utils.castView(view, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
    layout_parent_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowTipDialog target = this.target;
    // A second unbind() throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvText = null;
    target.mBtnRecharge = null;
    target.mBtnIKnow = null;
    target.mLayoutParent = null;

    // Removing the listeners stops the views from holding the dialog through their anonymous
    // classes, which capture target.
    iv_close_view.setOnClickListener(null);
    iv_close_view = null;
    tv_text_view.setOnClickListener(null);
    tv_text_view = null;
    btn_recharge_view.setOnClickListener(null);
    btn_recharge_view = null;
    btn_i_know_view.setOnClickListener(null);
    btn_i_know_view = null;
    layout_parent_view.setOnClickListener(null);
    layout_parent_view = null;
  }
}
