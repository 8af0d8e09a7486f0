/*
 * Holds the sign-in response: bonus day and switch, is_bonus, bonus time, and a list of
 * Serializable day and coin entries.
 */
package cn.quarotix.cranemachine.home.bean;

import java.io.Serializable;
import java.util.List;

public class SignInBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public int bonus_day;
        public String bonus_switch;
        public int is_bonus;
        public String bonus_time;
        public List<SignBean> bonus_list;


        public static class SignBean implements Serializable{

            public String coin;
            public String day;

        }
    }
}
