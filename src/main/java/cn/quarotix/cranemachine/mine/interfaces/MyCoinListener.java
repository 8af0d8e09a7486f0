/*
 * Callbacks for taps on a charge amount or on a bonus entry, each passing the tapped item and its
 * position.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import cn.quarotix.cranemachine.mine.bean.ChargeMoneyBean;

public interface MyCoinListener {
    public void moneyclick(ChargeMoneyBean.DataBean.ChargeBean chargeBean, int position);

    public void presentclick(ChargeMoneyBean.DataBean.PresenterBean presenterBean, int position);
}
