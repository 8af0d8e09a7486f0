package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * shippe is how many more prizes ship free; ship_price the coins for paid shipping.
 */
public class DialogExchangeGiftBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<MsgBean> list;
        public int shippe;
        public String ship_price;

        /**
         * checkCount is set on the device, not by the server.
         */
        public static class MsgBean {
            public String wawa_id;
            public String gifticon;
            public String giftname;
            public int total;
            public int checkCount;
        }
    }
}
