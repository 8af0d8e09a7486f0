/*
 * Holds a response whose data is a single string.
 */
package cn.quarotix.cranemachine.home.bean;

public class LimitBg {
    public int code;
    public String msg;
    public String data;
}
