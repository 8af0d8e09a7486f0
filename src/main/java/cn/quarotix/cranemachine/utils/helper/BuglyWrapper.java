package cn.quarotix.cranemachine.utils.helper;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting. The app id is a placeholder.
 */
public class BuglyWrapper {
    private static final String APP_ID = "0000000000";

    public static void initCrashReport(Context context) {
        CrashReport.initCrashReport(context.getApplicationContext(), APP_ID, false);
    }
}
