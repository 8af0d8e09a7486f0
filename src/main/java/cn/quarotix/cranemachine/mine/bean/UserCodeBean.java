package cn.quarotix.cranemachine.mine.bean;

/**
 * str is the text shown with the invitation code, code the user's own code.
 */
public class UserCodeBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String str;
        public String code;
    }
}
