/*
 * Holds msg, code and a list of entries, each with id, desc, num as text and a long ctime.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

public class MyBillBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String desc;
        public String num;
        public long ctime;
    }
}
