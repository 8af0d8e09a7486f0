/*
 * ButterKnife binding for MyJiangPinActivity. It finds fifteen views in source and assigns them to
 * the activity's fields. Four of them (send, huan_gift, exchange_coin, fahuo_btn) call
 * onViewClicked with the clicked view. unbind nulls all fifteen fields and removes the four
 * listeners, and it throws if called again.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyJiangPinActivity_ViewBinding implements Unbinder {
  private MyJiangPinActivity target;

  /**
   * The four clickable views, kept only so unbind can take their listeners off.
   */
  private View send_view;
  private View huan_gift_view;
  private View exchange_coin_view;
  private View fahuo_btn_view;

  @UiThread
  public MyJiangPinActivity_ViewBinding(MyJiangPinActivity target) {
    // Searches the activity's whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJiangPinActivity_ViewBinding(final MyJiangPinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view has a different type
    // from the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImageView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.ID, "field 'mID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    send_view = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCatchNumber = Utils.findRequiredViewAsType(source, R.id.catch_number, "field 'mCatchNumber'", TextView.class);
    target.mGetNumber = Utils.findRequiredViewAsType(source, R.id.get_number, "field 'mGetNumber'", TextView.class);
    target.mGiveNumber = Utils.findRequiredViewAsType(source, R.id.give_number, "field 'mGiveNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huan_gift, "field 'mHuanGift' and method 'onViewClicked'");
    target.mHuanGift = Utils.castView(view, R.id.huan_gift, "field 'mHuanGift'", TextView.class);
    huan_gift_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id exchange_coin binds to the field mHuanMoney, and the kept view is named after the id,
    // so renaming either side means changing both names here.
    view = Utils.findRequiredView(source, R.id.exchange_coin, "field 'mHuanMoney' and method 'onViewClicked'");
    target.mHuanMoney = Utils.castView(view, R.id.exchange_coin, "field 'mHuanMoney'", TextView.class);
    exchange_coin_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A FrameLayout that is only stored and gets no listener.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fahuo_btn, "field 'fahuo_btn' and method 'onViewClicked'");
    target.fahuo_btn = Utils.castView(view, R.id.fahuo_btn, "field 'fahuo_btn'", TextView.class);
    fahuo_btn_view = view;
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
    MyJiangPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw above.
    this.target = null;

    target.mTitleBar = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mImgShow = null;
    target.mImgSex = null;
    target.mName = null;
    target.mID = null;
    target.mSend = null;
    target.mCatchNumber = null;
    target.mGetNumber = null;
    target.mGiveNumber = null;
    target.mHuanGift = null;
    target.mHuanMoney = null;
    target.mFragment = null;
    target.fahuo_btn = null;

    // The listeners capture the activity, so removing them stops the views from keeping it alive.
    send_view.setOnClickListener(null);
    send_view = null;
    huan_gift_view.setOnClickListener(null);
    huan_gift_view = null;
    exchange_coin_view.setOnClickListener(null);
    exchange_coin_view = null;
    fahuo_btn_view.setOnClickListener(null);
    fahuo_btn_view = null;
  }
}
