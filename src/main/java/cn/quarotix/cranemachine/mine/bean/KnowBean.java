/*
 * Holds msg, an int code and a plain string data field.
 */
package cn.quarotix.cranemachine.mine.bean;

public class KnowBean {

    public String msg;
    public int code;
    public String data;
}
