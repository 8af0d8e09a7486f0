/** Stand-in for the push SDK's agent (not served by a registry): register answers with a device token made on the device (a random UUID kept in SharedPreferences). */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "push_agent";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final SharedPreferences mPrefs;
    private boolean mDebugMode;
    private UmengNotificationClickHandler mClickHandler;

    private PushAgent(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }

    /** Makes the device token once, keeps it, and answers onSuccess on the calling thread. */
    public void register(IUmengRegisterCallback callback) {
        String token;
        synchronized (this) {
            token = mPrefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                mPrefs.edit().putString(KEY_TOKEN, token).apply();
            }
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** The device token, "" before register. */
    public String getRegistrationId() {
        return mPrefs.getString(KEY_TOKEN, "");
    }
}
