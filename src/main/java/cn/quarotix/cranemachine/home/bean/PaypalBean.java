/*
 * Holds a payment response with an order id, amount and notify URL.
 */
package cn.quarotix.cranemachine.home.bean;

public class PaypalBean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public String oid;
        public String money;
        public String notifyurl;
    }
}
