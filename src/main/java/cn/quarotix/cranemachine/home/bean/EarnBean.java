/*
 * Holds a response with number, give_coin and sum as text plus a list of Serializable entries.
 * Each entry has an id, three number fields, a give_coin value and an integer record.
 */
package cn.quarotix.cranemachine.home.bean;

import java.io.Serializable;
import java.util.List;

public class EarnBean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public String number;
        public String give_coin;
        public String sum;
        public List<SlideBean> list;


        public static class SlideBean implements Serializable {

            public String id;
            public String number1;
            public String number2;
            public String number3;
            public String give_coin;
            public int record;
        }
    }
}
