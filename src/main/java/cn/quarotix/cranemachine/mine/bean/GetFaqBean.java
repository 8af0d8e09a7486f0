/*
 * Reply with a list of title and content pairs.
 */
package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

public class GetFaqBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String content;
    }
}
