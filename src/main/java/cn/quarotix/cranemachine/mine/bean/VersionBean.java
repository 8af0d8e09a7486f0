/*
 * Holds msg, code and one data object with version, url and content strings.
 */
package cn.quarotix.cranemachine.mine.bean;

public class VersionBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String version;
        public String url;
        public String content;
    }
}
