package cn.quarotix.cranemachine.mine.interfaces;

import cn.quarotix.cranemachine.mine.bean.MyChildItemBean;

/**
 * Callback for a MyChildItemBean click, passing the item and its position.
 */
public interface MyChildListener {
    //点击我的娃娃的条目事件
    public void MyChildItemClick(MyChildItemBean.DataBean bean, int position);
}
