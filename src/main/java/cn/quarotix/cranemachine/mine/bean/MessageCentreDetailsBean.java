/*
 * Holds msg, code and one message with id, title, content and a long ctime.
 */
package cn.quarotix.cranemachine.mine.bean;

public class MessageCentreDetailsBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String title;
        public String content;
        public long ctime;
    }
}
