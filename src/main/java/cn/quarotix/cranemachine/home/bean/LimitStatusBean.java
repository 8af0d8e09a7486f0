/*
 * Holds a response whose data holds is_open_fix as a string.
 */
package cn.quarotix.cranemachine.home.bean;

public class LimitStatusBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public String is_open_fix;
    }
}
