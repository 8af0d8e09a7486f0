/*
 * Connects Earn_Money_Activity's annotated fields to their views and sends clicks on
 * share_friend_tv to onViewClicked; unbind undoes this. The one-argument constructor searches the
 * activity's decor view, so it must run after the layout has been set.
 */
package cn.quarotix.cranemachine.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;

public class Earn_Money_Activity_ViewBinding implements Unbinder {
  private Earn_Money_Activity target;

  private View shareFriendTvView;

  @UiThread
  public Earn_Money_Activity_ViewBinding(Earn_Money_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Earn_Money_Activity_ViewBinding(final Earn_Money_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails loudly here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.earn_money_listview = Utils.findRequiredViewAsType(source, R.id.earn_money_listview, "field 'earn_money_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.share_friend_tv, "field 'share_friend_tv' and method 'onViewClicked'");
    target.share_friend_tv = Utils.castView(view, R.id.share_friend_tv, "field 'share_friend_tv'", TextView.class);
    // Keeps its own reference to the clicked view so unbind can still remove the listener after
    // the target's field is nulled.
    shareFriendTvView = view;
    // A debouncing listener drops a second click that comes too quickly, so a double tap does not
    // open two share sheets.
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
    Earn_Money_Activity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.earn_money_listview = null;
    target.share_friend_tv = null;

    shareFriendTvView.setOnClickListener(null);
    shareFriendTvView = null;
  }
}
