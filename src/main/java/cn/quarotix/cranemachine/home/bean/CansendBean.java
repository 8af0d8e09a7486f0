/*
 * Holds a response listing entries with an id, gift icon and name, a total kept as text and an
 * integer checkCount.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

public class CansendBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String wawa_id;
        public String gifticon;
        public String total;
        public int checkCount;
        public String giftname;
    }
}
