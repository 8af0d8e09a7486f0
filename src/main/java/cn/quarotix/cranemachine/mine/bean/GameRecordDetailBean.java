/*
 * One record with the fields of a GameRecordListBean entry plus a video string; ctime is a long
 * and status an int.
 */
package cn.quarotix.cranemachine.mine.bean;

public class GameRecordDetailBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String hid;
        public String giftname;
        public String gifticon;
        public String room_name;
        public String video;
        public long ctime;
        public int status;
    }
}
