package cn.quarotix.cranemachine.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.quarotix.cranemachine.login.activity.WelcomeActivity;

/**
 * Sends the user back to the login screen, e.g. after a sign-in elsewhere.
 */
public class LoginHelper {

    /**
     * Forgets the saved user, shows msgRes and opens WelcomeActivity as a fresh task. May be
     * called from any thread.
     */
    public static void goLoginAgain(Context context, final int msgRes) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UserHelper.get().clear();
                PushHelper.get().clearUploadStatus();
                Toast.makeText(app, msgRes, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(app, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
            }
        });
    }
}
