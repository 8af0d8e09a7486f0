/*
 * Holds msg, an int code and data as a plain string.
 */
package cn.quarotix.cranemachine.mine.bean;

public class GiftConvertBean {

    public String msg;
    public int code;
    public String data;
}
