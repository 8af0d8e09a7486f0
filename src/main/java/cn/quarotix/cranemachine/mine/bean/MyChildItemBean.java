/*
 * Holds msg, code and a list of items shaped like MyChildDetailBean's data, but without room_name
 * or video.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * status 0 = kept, 1 = mailing, 2 = exchanged; ctime in seconds.
 */
public class MyChildItemBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String w_id;
        public String giftname;
        public String gifticon;
        public long ctime;
        public int status;
        public int needcoin;
    }
}
