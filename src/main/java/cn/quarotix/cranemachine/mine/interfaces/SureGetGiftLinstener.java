/*
 * Callback for confirming receipt of a waybill item at a position.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import cn.quarotix.cranemachine.mine.bean.AllWayBillBean;

public interface SureGetGiftLinstener {
    public void sureGet(AllWayBillBean.DataBean bean, int position);
}
