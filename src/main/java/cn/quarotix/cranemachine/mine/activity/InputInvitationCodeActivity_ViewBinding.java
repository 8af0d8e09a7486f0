/*
 * Binds the invitation entry screen's title bar, input field and submit button from the view tree.
 * Submit clicks reach the activity's onClick through a debouncing listener, and the button view is
 * kept so that unbind can detach that listener. unbind clears the fields and the listener and may
 * run only once.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

public class InputInvitationCodeActivity_ViewBinding implements Unbinder {
  private InputInvitationCodeActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the click listener after it
   * nulls mBtnSubmit.
   */
  private View btnSubmitView;

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(InputInvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(final InputInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'mEtInvitation'", EditText.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    // castView checks that the found view is a Button before it is stored in the field.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtInvitation = null;
    target.mBtnSubmit = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
