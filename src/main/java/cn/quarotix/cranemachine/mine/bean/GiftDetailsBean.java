/*
 * Gift details read by both gift tabs: gift_img as picture URLs and content in one, convert_num,
 * body_name and rule in the other.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

public class GiftDetailsBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<String> gift_img;
        public String name;
        public String convert_num;
        public String body_name;
        public String content;
        public String rule;
    }
}
