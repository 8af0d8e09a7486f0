/*
 * Holds one notice shown in a marquee through MarqueeItem. Its getters map onto the fields:
 * message to content, the two avatars to avatar_thumb and avatar_thumb2, and the two user names to
 * user and user2. The other fields, such as ids, title and status, are carried but not used by
 * MarqueeItem.
 */
package cn.quarotix.cranemachine.home.bean;

import cn.quarotix.cranemachine.home.bean.intfc.MarqueeItem;

public class NewNotice implements MarqueeItem {

    public String notice_id;
    public String type;
    public String user_id;
    public String to_user_id;
    public String desc;
    public String title;
    public String content;
    public long ctime;
    public String status;
    public String status_name;
    public String avatar_thumb;
    public String avatar_thumb2;
    public String user;
    public String user2;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getAvatar() {
        return avatar_thumb;
    }

    @Override
    public String getMessage() {
        return content;
    }

    @Override
    public String getAvatar2() {
        return avatar_thumb2;
    }

    /**
     * The name getUer comes from MarqueeItem; it returns the first user field.
     */
    @Override
    public String getUer() {
        return user;
    }

    @Override
    public String getUser2() {
        return user2;
    }
}
