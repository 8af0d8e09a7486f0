package cn.quarotix.cranemachine.txim.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Signs in to the IM service with the IM uid/password the server gives at login (the password is
 * handed to the IM service as the user signature). UserHelper keeps them for a later sign-in.
 */
public class TXLoginMgr {
    private static final TXLoginMgr sInstance = new TXLoginMgr();

    public static TXLoginMgr getInstance() {
        return sInstance;
    }

    /** The IM service takes the password as the signature, so no separate sign-in helper needs setting up. */
    public void initTLS(Context context) {
    }

    /** Signs in again with the saved IM account when one is saved and it is not signed in. */
    public void checkAutoLogin() {
        String uid = UserHelper.get().getTimUid();
        if (TextUtils.isEmpty(uid) || uid.equals(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        reLogin(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogPlus.e("IM自动登录失败:" + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Signs in with the saved IM uid/password; with none saved it answers onError. */
    public void reLogin(TIMCallBack callBack) {
        String uid = UserHelper.get().getTimUid();
        String pwd = UserHelper.get().getTimPwd();
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(pwd)) {
            callBack.onError(-1, "no saved IM account");
            return;
        }
        TIMManager.getInstance().login(uid, pwd, callBack);
    }

    /** Signs in and emits bean once signed in, or an ErrorMsgException. */
    public Observable<LoginBean> rxPwdLogin(final String uid, final String pwd, final LoginBean bean) {
        return Observable.create(new ObservableOnSubscribe<LoginBean>() {
            @Override
            public void subscribe(final ObservableEmitter<LoginBean> emitter) throws Exception {
                TIMManager.getInstance().login(uid, pwd, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.tryOnError(new ErrorMsgException(code, desc));
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
