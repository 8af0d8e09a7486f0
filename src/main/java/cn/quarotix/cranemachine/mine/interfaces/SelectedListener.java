/*
 * Callback that receives the list of currently selected gift items.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import cn.quarotix.cranemachine.mine.bean.MyGiftBean;

import java.util.ArrayList;

public interface SelectedListener {
    public void selected(ArrayList<MyGiftBean> listSelectedList);
}
