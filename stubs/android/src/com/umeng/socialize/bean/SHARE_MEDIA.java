/** Stand-in for the sharing SDK's platform list (not served by a registry). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QZONE, SINA, ALIPAY
}
