/*
 * Binds a JiangPinFragment's RecyclerView and TwinklingRefreshLayout from its view by id with
 * ButterKnife. unbind() clears both fields so the fragment holds no views once its view is gone.
 */
package cn.quarotix.cranemachine.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quarotix.cranemachine.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class JiangPinFragment_ViewBinding implements Unbinder {
  private JiangPinFragment target;

  @UiThread
  public JiangPinFragment_ViewBinding(JiangPinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangPinFragment target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.refreshLayout = null;
  }
}
