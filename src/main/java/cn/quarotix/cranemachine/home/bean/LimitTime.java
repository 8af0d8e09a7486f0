/*
 * Holds one parsed server reply: a message, a result code and a list of DataBean entries. DataBean
 * has only getters and no constructor or setters, so its private fields can be filled only by code
 * that writes them directly, such as reflection-based JSON parsing.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

/**
 * code is a String here because the lottery record screen compares it with "-1".
 * Dates and time are seconds in strings; status "0" marks the running period.
 */
public class LimitTime {

    public String msg;
    public String code;
    public List<DataBean> data;

    /**
     * Every field is a String, ids included, so callers compare with equals() and parse any number
     * themselves. A field that is never set stays null.
     */
    public static class DataBean {

        private String id;
        private String status;
        private String start_date;
        private String end_date;
        private String time;
        private String add;
        private String win_pic;
        private String win_name;
        private String userid;
        private String user_name;
        private String user_pic;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getTime() {
            return time;
        }

        public String getAdd() {
            return add;
        }

        public String getWin_pic() {
            return win_pic;
        }

        public String getWin_name() {
            return win_name;
        }

        public String getUserid() {
            return userid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_pic() {
            return user_pic;
        }
    }
}
