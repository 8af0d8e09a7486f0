/** Stand-in for the maker's common library (not served): keeps the application context for resources. */
package cn.dlc.commonlibrary.utils;

import android.content.Context;

public class ResUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
