/*
 * Holds one server reply that lists recharge entries: msg, an int code and a list of DataBean
 * rows. Each row has two user ids, a name, an avatar, an amount and a pay time, all Strings with
 * getters and setters.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

public class LimitTimeRechargeRecord {

    public String msg;
    /**
     * code is an int here, while LimitTime keeps its code as a String, so checks on the two
     * replies differ.
     */
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        private String fixuser_id;
        private String user_id;
        private String username;
        private String avatar;
        /**
         * money and paytime arrive as text, so any sum or date display must parse them first.
         */
        private String money;
        private String paytime;

        public String getFixuser_id() {
            return fixuser_id;
        }

        public void setFixuser_id(String fixuser_id) {
            this.fixuser_id = fixuser_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }
}
