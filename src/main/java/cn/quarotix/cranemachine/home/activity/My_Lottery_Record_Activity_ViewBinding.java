/*
 * Finds My_Lottery_Record_Activity's title bar and list view by id and stores them in its fields,
 * then sets both fields to null on unbind. It uses Butter Knife's required-view helper, which
 * fails on a missing id or a wrong view type.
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

public class My_Lottery_Record_Activity_ViewBinding implements Unbinder {
  private My_Lottery_Record_Activity target;

  @UiThread
  public My_Lottery_Record_Activity_ViewBinding(My_Lottery_Record_Activity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Lottery_Record_Activity_ViewBinding(My_Lottery_Record_Activity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.lottery_listview = Utils.findRequiredViewAsType(source, R.id.lottery_listview, "field 'lottery_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Lottery_Record_Activity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.lottery_listview = null;
  }
}
