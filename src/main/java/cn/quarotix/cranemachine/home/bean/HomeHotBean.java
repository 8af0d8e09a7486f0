/*
 * Holds the slide list response; each Serializable slide has a picture, content text and a URL.
 */
package cn.quarotix.cranemachine.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeHotBean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {
        public List<SlideBean> slide;

        public static class SlideBean implements Serializable {

            public String slide_pic;
            public String slide_content;
            public String slide_url;
        }
    }
}
