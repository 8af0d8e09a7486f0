/*
 * Binds each view field of Limit_Time_Activity to the view with the matching id under a root view.
 * It sends clicks on the record link and on the recharge button to the activity's onViewClicked
 * through debounced listeners. Constructing the binding fills every field. unbind nulls them and
 * detaches both listeners, and works only once: a second call throws.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Limit_Time_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private Limit_Time_Activity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View lottery_record_view;
  private View recharge_btn_view;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public Limit_Time_Activity_ViewBinding(Limit_Time_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Limit_Time_Activity_ViewBinding(final Limit_Time_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.lottery_pic = Utils.findRequiredViewAsType(source, R.id.lottery_pic, "field 'lottery_pic'", ImageView.class);
    target.limit_pic = Utils.findRequiredViewAsType(source, R.id.limit_pic, "field 'limit_pic'", ImageView.class);
    target.recharge_listview = Utils.findRequiredViewAsType(source, R.id.recharge_listview, "field 'recharge_listview'", ListView.class);
    // The link view is found once, then stored in the field and given the listener, so the field
    // and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.lottery_record_tv, "field 'lottery_record_tv' and method 'onViewClicked'");
    target.lottery_record_tv = Utils.castView(view, R.id.lottery_record_tv, "field 'lottery_record_tv'", TextView.class);
    lottery_record_view = view;
    // The debouncing listener suppresses quick repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'recharge_btn' and method 'onViewClicked'");
    target.recharge_btn = Utils.castView(view, R.id.recharge_btn, "field 'recharge_btn'", Button.class);
    recharge_btn_view = view;
    // The recharge button gets the same kind of debounced listener, sent to the same handler,
    // which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtime1 = Utils.findRequiredViewAsType(source, R.id.tvtime1, "field 'tvtime1'", TextView.class);
    target.tvtime2 = Utils.findRequiredViewAsType(source, R.id.tvtime2, "field 'tvtime2'", TextView.class);
    target.tvtime3 = Utils.findRequiredViewAsType(source, R.id.tvtime3, "field 'tvtime3'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.charge_money_tv = Utils.findRequiredViewAsType(source, R.id.charge_money_tv, "field 'charge_money_tv'", TextView.class);
    target.recharge_listview_tv = Utils.findRequiredViewAsType(source, R.id.recharge_listview_tv, "field 'recharge_listview_tv'", TextView.class);
    target.add_time_tv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
    target.hd_end_time_tv = Utils.findRequiredViewAsType(source, R.id.hd_end_time_tv, "field 'hd_end_time_tv'", TextView.class);
    target.hd_ing_time_tv = Utils.findRequiredViewAsType(source, R.id.hd_ing_time_tv, "field 'hd_ing_time_tv'", TextView.class);
    target.hd_weikaishi_time_tv = Utils.findRequiredViewAsType(source, R.id.hd_weikaishi_time_tv, "field 'hd_weikaishi_time_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Limit_Time_Activity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views; code that reads them
    // afterwards gets null.
    target.mTitleBar = null;
    target.lottery_pic = null;
    target.limit_pic = null;
    target.recharge_listview = null;
    target.lottery_record_tv = null;
    target.recharge_btn = null;
    target.tvtime1 = null;
    target.tvtime2 = null;
    target.tvtime3 = null;
    target.img_head = null;
    target.name_tv = null;
    target.money_tv = null;
    target.charge_money_tv = null;
    target.recharge_listview_tv = null;
    target.add_time_tv = null;
    target.hd_end_time_tv = null;
    target.hd_ing_time_tv = null;
    target.hd_weikaishi_time_tv = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops the views' references back to the activity through the target
    // captured by each listener.
    lottery_record_view.setOnClickListener(null);
    lottery_record_view = null;
    recharge_btn_view.setOnClickListener(null);
    recharge_btn_view = null;
  }
}
