package cn.quarotix.cranemachine.login.bean;

/**
 * tim_uid and tim_pwd sign in to the IM service; token goes with every later request.
 */
public class LoginBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String user_login;
        public String user_nicename;
        public String avatar;
        public String sex;
        public String coin;
        public String token;
        public String tim_uid;
        public String tim_pwd;
    }
}
