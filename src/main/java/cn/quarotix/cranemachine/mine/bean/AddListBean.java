/*
 * Reply whose data lists addresses with addr_id, username, mobile, addr and addr_info;
 * SendWawaAddressActivity joins the last two for display.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

public class AddListBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String addr_id;
        public String username;
        public String mobile;
        public String addr;
        public String addr_info;
    }
}
