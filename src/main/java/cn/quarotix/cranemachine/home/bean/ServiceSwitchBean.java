/*
 * Holds a response whose data is a single string.
 */
package cn.quarotix.cranemachine.home.bean;

public class ServiceSwitchBean {

    public String msg;
    public int code;
    public String data;

}
