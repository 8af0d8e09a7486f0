/*
 * Reply with a code, a message, and data as one plain string.
 */
package cn.quarotix.cranemachine.mine.bean;

public class ConvertNumBean {

    public String msg;
    public int code;
    public String data;
}
