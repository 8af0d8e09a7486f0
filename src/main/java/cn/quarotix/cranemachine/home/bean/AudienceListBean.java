/*
 * Holds the audience list response with an overall total. Each entry gives its avatar to
 * AudienceLayout through AudienceItem, and UserlistAdapter reads its nickname, time and video.
 */
package cn.quarotix.cranemachine.home.bean;

import cn.quarotix.cranemachine.home.widget.AudienceLayout;

import java.util.List;

public class AudienceListBean {

    public String msg;
    public int total;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements AudienceLayout.AudienceItem {

        public String user_nicename;
        public String user_id;
        public String avatar;
        /**
         * Seconds since the epoch; UserlistAdapter subtracts it from the current time in seconds.
         */
        public long ctime;
        public String video;

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

}
