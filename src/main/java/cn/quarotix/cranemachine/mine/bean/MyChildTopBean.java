/*
 * Holds msg, code and one data object with nickname, avatar and three counts kept as strings.
 */
package cn.quarotix.cranemachine.mine.bean;

public class MyChildTopBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String user_nicename;
        public String avatar;
        public String catch_num;
        public String mail_num;
        public String give_num;
    }
}
