/*
 * Reply listing waybill entries, each with a waybill number, gift name and icon, a count, a status
 * and a creation time.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * status 1 = shipped, 2 = received; ctime in seconds.
 */
public class AllWayBillBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String waybillno;
        public String giftname;
        public String gifticon;
        public int num;
        public int status;
        public long ctime;
    }
}
