/*
 * Common shape of a server answer: code is the status and msg is its text.
 */
package cn.quarotix.cranemachine.base;

public class BaseBean {
    public int code;
    public String msg;
}
