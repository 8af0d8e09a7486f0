/*
 * Holds msg, code and one item with w_id, giftname and gifticon, room_name, video, ctime, an int
 * status and an int needcoin.
 */
package cn.quarotix.cranemachine.mine.bean;

/**
 * status 0 = kept, 1 = mailing, 2 = exchanged; ctime in seconds.
 */
public class MyChildDetailBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String w_id;
        public String giftname;
        public String gifticon;
        public String room_name;
        public String video;
        public long ctime;
        public int status;
        public int needcoin;
    }
}
