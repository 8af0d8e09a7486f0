/*
 * ButterKnife binding for HomeActivity. The constructor looks up nine views in source and stores
 * them in the activity's fields. Six of them get a click listener that calls onViewClicked with
 * the clicked view. The views that got a listener are also kept in this object, so unbind can
 * clear those listeners as well as the activity's fields. A binding can be unbound only once.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.utils.helper.ThumbnailView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Views that hold a click listener, kept so unbind can remove it.
   */
  private View btn_mine_view;
  private View btn_exchange_view;
  private View rl_root_layout_view;
  private View recharge_rl_view;
  private View person_center_iv_view;
  private View earn_money_rl_view;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the field's type. A layout change that drops or retypes one of these views therefore
    // fails here.
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mBtnMine' and method 'onViewClicked'");
    target.mBtnMine = Utils.castView(view, R.id.btn_mine, "field 'mBtnMine'", TextView.class);
    btn_mine_view = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which must tell the views apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are only looked up and stored.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", ImageView.class);
    btn_exchange_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root_layout, "field 'rl_root_layout' and method 'onViewClicked'");
    target.rl_root_layout = Utils.castView(view, R.id.rl_root_layout, "field 'rl_root_layout'", RelativeLayout.class);
    rl_root_layout_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_rl, "field 'recharge_rl' and method 'onViewClicked'");
    target.recharge_rl = Utils.castView(view, R.id.recharge_rl, "field 'recharge_rl'", LinearLayout.class);
    recharge_rl_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_iv, "field 'person_center_iv' and method 'onViewClicked'");
    target.person_center_iv = Utils.castView(view, R.id.person_center_iv, "field 'person_center_iv'", ThumbnailView.class);
    person_center_iv_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_money_rl, "field 'earn_money_rl' and method 'onViewClicked'");
    target.earn_money_rl = Utils.castView(view, R.id.earn_money_rl, "field 'earn_money_rl'", RelativeLayout.class);
    earn_money_rl_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_money_tv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'user_money_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.mBtnMine = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBtnExchange = null;
    target.rl_root_layout = null;
    target.recharge_rl = null;
    target.person_center_iv = null;
    target.earn_money_rl = null;
    target.user_money_tv = null;

    // Each listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    btn_mine_view.setOnClickListener(null);
    btn_mine_view = null;
    btn_exchange_view.setOnClickListener(null);
    btn_exchange_view = null;
    rl_root_layout_view.setOnClickListener(null);
    rl_root_layout_view = null;
    recharge_rl_view.setOnClickListener(null);
    recharge_rl_view = null;
    person_center_iv_view.setOnClickListener(null);
    person_center_iv_view = null;
    earn_money_rl_view.setOnClickListener(null);
    earn_money_rl_view = null;
  }
}
