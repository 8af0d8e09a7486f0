/*
 * Callback for a tap on a payment option, passing the item, its view holder and its position.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.quarotix.cranemachine.mine.bean.PayBean;

public interface ChargeItemListener {
    public void itemClick(PayBean.DataBean data, BaseRecyclerAdapter.CommonHolder holder, int position);
}
