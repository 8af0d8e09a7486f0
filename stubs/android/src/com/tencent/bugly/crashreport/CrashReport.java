/** Stand-in for the crash reporting SDK (plain stand-in of the service): records nothing remote. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
