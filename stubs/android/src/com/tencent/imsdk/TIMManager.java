/** Stand-in for the IM SDK's manager (plain stand-in of the sign-in service, not served by a registry): IM login is accepted. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {

    private static final TIMManager sInstance = new TIMManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mLoginUser = "";

    public static TIMManager getInstance() {
        return sInstance;
    }

    /** Accepts the login; the callback's onSuccess runs on the main thread. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        mLoginUser = identifier == null ? "" : identifier;
        answer(cb);
    }

    public void logout(TIMCallBack cb) {
        mLoginUser = "";
        answer(cb);
    }

    /** The identifier of the logged-in user, "" when none. */
    public String getLoginUser() {
        return mLoginUser;
    }

    private void answer(final TIMCallBack cb) {
        if (cb != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }
}
