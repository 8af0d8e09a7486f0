package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * convert_num is a String holding an integer; body lists the prizes that count toward it.
 */
public class BodyNumListBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String gfit_id;
        public String gfit_name;
        public String gfit_img;
        public String convert_num;
        public List<BodyBean> body;

        public static class BodyBean {
            public String body_id;
            public String giftname;
            public String gifticon;
            public int total;
            public int checkCount;
        }
    }
}
