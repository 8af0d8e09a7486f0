package cn.quarotix.cranemachine.mine.bean;

/**
 * data is the mailing number handed to the address screen.
 */
public class SendChildBean {

    public String msg;
    public int code;
    public String data;
}
