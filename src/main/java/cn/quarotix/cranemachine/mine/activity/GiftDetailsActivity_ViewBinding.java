/*
 * Binds the gift details screen's views to its fields. The constructor looks up each id in the
 * given view tree and assigns the typed view to the activity, and unbind clears those fields
 * again. The one-argument constructor uses the activity's window decor view as the tree, and the
 * binding holds the activity only until unbind.
 */
package cn.quarotix.cranemachine.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

import com.licheedev.rateview.RateImageView;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
  private GiftDetailsActivity target;

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch fails here instead of showing up later as a null
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'mImgGift'", RateImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNumble = Utils.findRequiredViewAsType(source, R.id.numble, "field 'mNumble'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBtnNow = Utils.findRequiredViewAsType(source, R.id.btn_now, "field 'mBtnNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailsActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity keeps no view references after unbind; any
    // later use of these fields dereferences null.
    target.mTitleBar = null;
    target.mImgGift = null;
    target.mName = null;
    target.mNumble = null;
    target.mDescribe = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRadioGroup = null;
    target.mContainer = null;
    target.mBtnNow = null;
  }
}
