/*
 * Holds msg, an int code and the data as one string.
 */
package cn.quarotix.cranemachine.mine.bean;

public class UserAgreementBean {

    public String msg;
    public int code;
    public String data;
}
