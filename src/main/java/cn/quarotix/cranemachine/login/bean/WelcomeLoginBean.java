package cn.quarotix.cranemachine.login.bean;

/**
 * data "1" means sign in by mail, anything else by phone number.
 */
public class WelcomeLoginBean {

    public String msg;
    public int code;
    public String data;
}
