/*
 * Holds msg, an int code and data as one string value.
 */
package cn.quarotix.cranemachine.mine.bean;

public class MailGiftBean {

    public String msg;
    public int code;
    public String data;
}
