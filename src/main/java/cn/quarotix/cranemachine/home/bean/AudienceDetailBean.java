/*
 * Holds one audience member's detail response: a message, a status code, and a data object with
 * nickname, avatar, sex, user id and three integer totals.
 */
package cn.quarotix.cranemachine.home.bean;

public class AudienceDetailBean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public String user_nicename;
        public String avatar;
        public String sex;
        public int total;
        public int ztotal;
        public int gtotal;
        public String user_id;
    }
}
