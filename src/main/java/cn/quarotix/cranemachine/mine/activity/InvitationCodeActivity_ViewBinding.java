/*
 * Binds ten views of an InvitationCodeActivity by id with ButterKnife and clears them in unbind().
 * No listeners are attached here, so unbind() only nulls the fields and may run once.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all ten ids with matching types.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mLy1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'mLy1'", LinearLayout.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mWeixinShare = Utils.findRequiredViewAsType(source, R.id.weixin_share, "field 'mWeixinShare'", TextView.class);
    target.mPengyouShare = Utils.findRequiredViewAsType(source, R.id.pengyou_share, "field 'mPengyouShare'", TextView.class);
    target.mEditExchange = Utils.findRequiredViewAsType(source, R.id.edit_exchange, "field 'mEditExchange'", EditText.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mIsCode = Utils.findRequiredViewAsType(source, R.id.isCode, "field 'mIsCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that uses them after unbind()
    // must check for that.
    target.mTitleBar = null;
    target.mTvCode = null;
    target.mLy1 = null;
    target.mTvExchange = null;
    target.mWeixinShare = null;
    target.mPengyouShare = null;
    target.mEditExchange = null;
    target.mMsg = null;
    target.mImg = null;
    target.mIsCode = null;
  }
}
