/*
 * Gets a push device token and uploads it to the server. registerOnIO registers with the push
 * agent on an RxJava io thread. On success it stores the token and calls uploadToken, which sends
 * it via MineNetWorkHttp only when a token exists, a user is logged in and no upload has succeeded
 * yet. mUploaded blocks repeats until clearUploadStatus, which LoginHelper calls when it sends the
 * user back to log in.
 */
package cn.quarotix.cranemachine.utils.helper;

import android.content.Context;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import io.reactivex.schedulers.Schedulers;

/**
 * Registers the device for push and hands its token to the server once a user is saved. The
 * token is uploaded once until clearUploadStatus().
 */
public class PushHelper {
    private static final PushHelper sInstance = new PushHelper();

    /**
     * volatile because the register callback writes these while other threads read them.
     */
    private volatile String mDeviceToken;
    /**
     * Set only after the server accepts the token, so a failed upload leaves it false and a later
     * registration sends the token again.
     */
    private volatile boolean mUploaded;

    public static PushHelper get() {
        return sInstance;
    }

    /**
     * Lets the next successful registration upload the token again for whichever user logs in
     * next.
     */
    public void clearUploadStatus() {
        mUploaded = false;
    }

    /**
     * Registers on an io thread. Calling it again after a login uploads the kept token.
     */
    public void registerOnIO(Context context) {
        final Context app = context.getApplicationContext();
        // Registration runs off the calling thread, so this method returns before a token exists.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                PushAgent.getInstance(app).register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        // Kept so that uploadToken always sends the most recent token.
                        mDeviceToken = deviceToken;
                        uploadToken();
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogPlus.e("推送注册失败:" + s + " " + s1);
                    }
                });
            }
        });
    }

    private void uploadToken() {
        // Without a saved user the token is not uploaded; it stays in mDeviceToken until a later
        // registration succeeds after login.
        if (mUploaded || mDeviceToken == null || !UserHelper.get().isLogin()) {
            return;
        }
        MineNetWorkHttp.get().setUmengPushToken(mDeviceToken, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mUploaded = true;
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }
}
