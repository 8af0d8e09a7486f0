/*
 * Read-only contract for a marquee entry: two avatars, getUer and getUser2 values, a type and a
 * message.
 */
package cn.quarotix.cranemachine.home.bean.intfc;

public interface MarqueeItem {

    String getAvatar();

    String getAvatar2();

    String getUser2();

    String getUer();

    String getType();

    String getMessage();
}
