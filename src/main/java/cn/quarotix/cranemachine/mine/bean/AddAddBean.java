/*
 * Server reply holding a code, a message and one addr_id in data.
 */
package cn.quarotix.cranemachine.mine.bean;

public class AddAddBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String addr_id;
    }
}
