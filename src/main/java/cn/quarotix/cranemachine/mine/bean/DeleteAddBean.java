/*
 * Reply carrying a code, a message and a plain string in data.
 */
package cn.quarotix.cranemachine.mine.bean;

public class DeleteAddBean {

    public String msg;
    public int code;
    public String data;
}
