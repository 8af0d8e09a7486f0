/*
 * Callback for a tap on one charge record entry, passing that entry.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import cn.quarotix.cranemachine.mine.bean.ChargeRecordBean;

public interface ChargeRecordListener {
    //充值记录的条目点击事件
    public void ChargeRecordItemClick(ChargeRecordBean.DataBean dataBean);
}
