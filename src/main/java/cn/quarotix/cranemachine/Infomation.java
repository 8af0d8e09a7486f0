package cn.quarotix.cranemachine;

/**
 * Keys of the share platforms and the IM app id. The values are placeholders.
 */
public class Infomation {
    public static final String WeChatAppkey = "wx0000000000000000";
    public static final String WeChatAppSecret = "00000000000000000000000000000000";
    public static final String QQAppkey = "1000000000";
    public static final String QQAppSecret = "0000000000000000";
    public static final String SinaAppkey = "1000000000";
    public static final String SinaAppSecret = "00000000000000000000000000000000";
    public static final String AlipayAppkey = "2000000000000000";
    public static final int SDK_APPID = 1400000000;
}
