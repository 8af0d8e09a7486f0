/*
 * onCreate checks for a saved login before any form views are looked up. The button checks both
 * inputs, then login() asks for the login mode through a callback and, inside it, builds an RxJava
 * chain. That chain runs the chosen server login, then the IM login via flatMap, on io, with
 * results delivered on the main thread. One waiting dialog covers both steps and is dismissed on
 * each path out.
 */
package cn.quarotix.cranemachine.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.rx.SuccessFailureAction;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.login.LoginNetWorkHttp;
import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.login.bean.WelcomeLoginBean;
import cn.quarotix.cranemachine.utils.helper.PushHelper;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher. With a saved login it goes straight to HomeActivity; otherwise it shows the
 * login form. The server's email_status picks mail ("1") or phone login; after the server login
 * the IM service is signed in, the user is saved and HomeActivity opens.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * These are set only when no saved login exists; after the early return in onCreate they stay
     * null.
     */
    private EditText mEtAccount;
    private EditText mEtPassword;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return means the form is never wired up when a login exists. finish() keeps
        // this screen out of the back stack.
        if (UserHelper.get().isLogin()) {
            startActivity(HomeActivity.class);
            finish();
            return;
        }
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is not, so spaces in a password reach
                // the server as typed.
                String account = mEtAccount.getText().toString().trim();
                String pwd = mEtPassword.getText().toString();
                // The empty account is checked first, so with both fields empty only the account
                // toast shows.
                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.welcome_input_account);
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast(R.string.welcome_input_password);
                } else {
                    login(account, pwd);
                }
            }
        });
    }

    private void login(final String account, final String pwd) {
        showWaitingDialog(R.string.welcome_logging_in, false);
        // This request has its own callback. Its failure branch must dismiss the dialog itself,
        // since the doFinally below only covers the Rx chain.
        LoginNetWorkHttp.get().getEmailStatus(new HttpProtocol.Callback<WelcomeLoginBean>() {
            @Override
            public void onSuccess(WelcomeLoginBean bean) {
                LoginNetWorkHttp http = LoginNetWorkHttp.get();
                // Only the exact string "1" picks mail login; null, "0" or any other value falls
                // to phone login, since "1".equals(null) is false.
                Observable<LoginBean> serverLogin = "1".equals(bean.data)
                        ? http.rxMailLogin(account, pwd) : http.rxPhoneLogin(account, pwd);
                // flatMap starts the IM login only after the server login emits, and hands it that
                // LoginBean. bindToLifecycle disposes the chain when the activity's lifecycle
                // ends, and observeOn moves the results to the main thread for the UI calls.
                serverLogin.flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(LoginBean loginBean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(loginBean);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .compose(WelcomeActivity.this.<LoginBean>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            // doFinally runs on success, on error and on disposal, so the dialog
                            // is dismissed on each of these paths.
                            @Override
                            public void run() throws Exception {
                                dismissWaitingDialog();
                            }
                        })
                        .subscribe(new SuccessFailureAction<LoginBean>() {
                            @Override
                            public void onSuccess(LoginBean loginBean) {
                                // Order matters: save the user, register push, then open
                                // HomeActivity and finish, so Back does not return to the form.
                                UserHelper.get().saveUser(loginBean.data);
                                PushHelper.get().registerOnIO(getActivity());
                                startActivity(HomeActivity.class);
                                finish();
                            }

                            @Override
                            public void onFailure(ErrorMsgException e) {
                                // A failure in either login step ends up here; the user stays on
                                // the form and can try again.
                                showToast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // Dismissed by hand because this failure happens before the Rx chain exists.
                dismissWaitingDialog();
                showToast(e.getMessage());
            }
        });
    }
}
