/*
 * Holds a response whose data carries giftlist, a list of id and name entries. The entries are
 * Serializable so they can be passed whole between components.
 */
package cn.quarotix.cranemachine.home.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public List<SlideBean> giftlist;


        public static class SlideBean implements Serializable {

            public String id;
            public String name;

        }
    }
}
