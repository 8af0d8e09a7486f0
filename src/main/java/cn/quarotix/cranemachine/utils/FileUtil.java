package cn.quarotix.cranemachine.utils;

import android.content.Context;

import java.io.File;

/**
 * Keeps the app's cache folder for files the app writes.
 */
public class FileUtil {
    private static File sCacheDir;

    public static void init(Context context) {
        sCacheDir = context.getApplicationContext().getCacheDir();
        sCacheDir.mkdirs();
    }
}
