/** Stand-in for the live-video SDK base class (not served by a registry). */
package com.tencent.rtmp;

public class TXLiveBase {

    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
