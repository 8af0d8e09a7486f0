/** Stand-in for the sharing SDK's entry (not served by a registry): no platform client is present, so no platform result ever comes back. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareConfig mConfig;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    /** Platform results arrive here; with no platform client there is none to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
