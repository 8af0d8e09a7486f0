/*
 * Stores the display metrics of the given context's resources in a static field; sMetrics stays
 * null until init runs.
 */
package cn.quarotix.cranemachine.utils.helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen's display metrics.
 */
public class DimenUtil {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }
}
