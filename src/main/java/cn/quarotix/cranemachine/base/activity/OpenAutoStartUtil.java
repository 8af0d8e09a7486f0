package cn.quarotix.cranemachine.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OpenAutoStartUtil {

    /** Opens the system settings page of this app, where the user can allow it to start on its own. */
    public static void jumpStartInterface(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
