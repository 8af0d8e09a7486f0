/*
 * Holds msg, code and a data object with one avatar string.
 */
package cn.quarotix.cranemachine.mine.bean;

public class GetHeadingBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String avatar;
    }
}
