/*
 * Reply holding one record with o_id, money, coin, paytime and status, all kept as strings.
 */
package cn.quarotix.cranemachine.mine.bean;

public class ChargeDetailsBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String o_id;
        public String money;
        public String coin;
        public String paytime;
        public String status;
    }
}
