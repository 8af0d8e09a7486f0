/*
 * Looks up the three views that Lottery_Record_Activity declares with @BindView and stores them in
 * its fields, then clears them on unbind. Each lookup goes through Butter Knife's required-view
 * helper, which fails when the id is absent or the view has another type.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class Lottery_Record_Activity_ViewBinding implements Unbinder {
  private Lottery_Record_Activity target;

  @UiThread
  public Lottery_Record_Activity_ViewBinding(Lottery_Record_Activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Lottery_Record_Activity_ViewBinding(Lottery_Record_Activity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.lottery_listview = Utils.findRequiredViewAsType(source, R.id.lottery_listview, "field 'lottery_listview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lottery_Record_Activity target = this.target;
    // Unbinding works only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.lottery_listview = null;
    target.mRefreshLayout = null;
  }
}
