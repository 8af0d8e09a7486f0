/** Stand-in for the OkGo HTTP library (not served by a registry): holds the app's OkHttp client. */
package com.lzy.okgo;

import android.app.Application;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo sInstance = new OkGo();

    private Application mContext;
    private OkHttpClient mOkHttpClient;

    public static OkGo getInstance() {
        return sInstance;
    }

    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    /** The client set by the app, or a plain one until it is set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }
}
