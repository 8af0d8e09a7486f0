/*
 * Holds a payment response whose data is a single paycode string.
 */
package cn.quarotix.cranemachine.home.bean;

public class ZfbPaybean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public String paycode;
    }
}
