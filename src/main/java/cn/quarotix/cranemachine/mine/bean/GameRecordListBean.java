/*
 * Reply listing play records, each with hid, gift name and icon, room name, a time and a status.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * status 1 = caught, 0 = missed; ctime in seconds.
 */
public class GameRecordListBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String hid;
        public String giftname;
        public String gifticon;
        public String room_name;
        public long ctime;
        public int status;
    }
}
