/*
 * Holds a response listing items, each with a video, gift name and icon, creation time, id, and
 * integer receive, coin and status fields.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

public class AudienceWawaBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String video;
        public String gifticon;
        public long ctime;
        public String w_id;
        public int is_receive;
        public int needcoin;
        public int status;
        public String giftname;
    }
}
