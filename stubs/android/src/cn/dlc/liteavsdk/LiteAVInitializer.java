/** Stand-in for the app maker's live-video setup library (not served by a registry): the stand-in video service needs no setup. */
package cn.dlc.liteavsdk;

import android.content.Context;

public class LiteAVInitializer {

    public static void init(Context context) {
    }
}
