package cn.quarotix.cranemachine.mine.bean;

/**
 * coin is a String; is_code "0" means no invitation code entered yet; share is an image path on the server.
 */
public class GetInfoBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String user_nicename;
        public String avatar;
        public String coin;
        public String share;
        public String is_code;
    }
}
