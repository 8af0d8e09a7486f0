/*
 * Same fields as ChargeDetailsBean's data, but data is a list with one entry per record, each
 * field a string.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

public class ChargeRecordBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String o_id;
        public String money;
        public String coin;
        public String paytime;
        public String status;
    }
}
