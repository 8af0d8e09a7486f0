/** Stand-in for the app maker's IM setup library (not served by a registry): keeps the app id and the user status listener. */
package cn.dlc.imsdk;

import android.content.Context;

import com.tencent.imsdk.TIMUserStatusListener;

public class TxImInitializer {

    private static int sSdkAppId;
    private static TIMUserStatusListener sUserStatusListener;

    public static void initImsdk(Context context, int sdkAppId) {
        sSdkAppId = sdkAppId;
    }

    public static void initUserConfig(Context context, TIMUserStatusListener listener) {
        sUserStatusListener = listener;
    }

    /** The listener given to initUserConfig; forced-offline / expired notices go to it. */
    public static TIMUserStatusListener getUserStatusListener() {
        return sUserStatusListener;
    }
}
