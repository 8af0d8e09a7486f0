/*
 * Builds form parameters for account requests and posts each one to a fixed endpoint. The requests
 * cover login by mail, phone or a third-party openid, verification codes, registration, password
 * reset, online status and code redemption. Methods prefixed rx return an Observable from rxPost;
 * the rest pass a callback to post. Either way the response is parsed into the given bean class.
 * Requests that carry a token read it from UserHelper on each call, and one shared instance comes
 * from get().
 */
package cn.quarotix.cranemachine.login;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.http.WrapHttpProtocol;
import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.login.bean.WelcomeLoginBean;
import cn.quarotix.cranemachine.txim.manager.TXLoginMgr;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

public class LoginNetWorkHttp extends WrapHttpProtocol {
    public static LoginNetWorkHttp get() {
        // The JVM initializes the holder class on the first call, so the single instance is
        // created lazily and only once.
        return InstanceHolder.sProtocol;
    }

    public Observable<LoginBean> rxMailLogin(String mail, String pwd) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", mail);
        Params.put("user_pass", pwd);
        // Mail login differs from phone login only by the extra sys value of 1; both use the same
        // endpoint.
        Params.put("sys", 1);
        return rxPost("https://203.0.113.1/api/public/?service=Login.userLogin", Params, LoginBean.class);
    }

    public Observable<LoginBean> rxPhoneLogin(String phone, String pwd) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", phone);
        Params.put("user_pass", pwd);
        return rxPost("https://203.0.113.1/api/public/?service=Login.userLogin", Params, LoginBean.class);
    }

    public Observable<LoginBean> rxWechatLogin(String openId, String headImg, String name, String sex) {
        HttpParams Params = new HttpParams();
        Params.put("type", "phone");
        Params.put("openid", openId);
        Params.put("nicename", name);
        Params.put("avatar", headImg);
        Params.put("sex", sex);
        Params.put("sys", 1);
        // Sends the openid and profile fields, with no password, to an endpoint separate from
        // password login.
        return rxPost("https://203.0.113.1/api/public/?service=Login.userLoginByThird", Params, LoginBean.class);
    }

    public Observable<LoginBean> rxImLogin(LoginBean loginBean) {
        // Expects a login response with data present; a null data field throws
        // NullPointerException here, before any request is made.
        LoginBean.DataBean data = loginBean.data;
        LogPlus.w("uid=" + data.tim_uid);
        // The messaging user id and password both come from data, and loginBean itself is passed
        // on to rxPwdLogin.
        return TXLoginMgr.getInstance().rxPwdLogin(loginBean.data.tim_uid, loginBean.data.tim_pwd, loginBean);
    }

    public void getCode(String mail, int type, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("email", mail);
        // Type 1 sends action register and type 2 sends forget_password. Any other value sends
        // only the email, with no action.
        switch (type) {
            case 1:
                Params.put("action", "register");
                break;
            case 2:
                Params.put("action", "forget_password");
                break;
        }
        post("https://203.0.113.1/api/mail/send", Params, BaseBean.class, callback);
    }

    public void getPhoneRegistCode(String phone, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("mobile", phone);
        // Phone codes use separate endpoints for registration and password reset, where the mail
        // variant uses an action parameter instead.
        post("https://203.0.113.1/api/public/?service=Login.getCode", Params, BaseBean.class, callback);
    }

    public void getPhoneForgetPwdCode(String phone, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("mobile", phone);
        post("https://203.0.113.1/api/public/?service=Login.getForgetCode", Params, BaseBean.class, callback);
    }

    public void mailRegist(String user, String pwd, String code, HttpProtocol.Callback<LoginBean> callBack) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user);
        Params.put("user_pass", pwd);
        Params.put("code", code);
        // Registration parses a LoginBean, while the password reset requests below parse only a
        // BaseBean.
        post("https://203.0.113.1/api/public/?service=Login.userReg", Params, LoginBean.class, callBack);
    }

    public void phoneRegist(String user, String pwd, String code, HttpProtocol.Callback<LoginBean> callBack) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user);
        Params.put("user_pass", pwd);
        Params.put("code", code);
        post("https://203.0.113.1/api/public/?service=Login.userMobileReg", Params, LoginBean.class, callBack);
    }

    public void mailForgetPwd(String user, String pwd, String code, HttpProtocol.Callback<BaseBean> callBack) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user);
        Params.put("user_pass", pwd);
        Params.put("code", code);
        // Mail and phone reset send identical fields and differ only in endpoint.
        post("https://203.0.113.1/api/public/?service=Login.userFindPass", Params, BaseBean.class, callBack);
    }

    public void phoneForgetPwd(String user, String pwd, String code, HttpProtocol.Callback<BaseBean> callBack) {
        HttpParams Params = new HttpParams();
        Params.put("user_login", user);
        Params.put("user_pass", pwd);
        Params.put("code", code);
        post("https://203.0.113.1/api/public/?service=Login.userMobileFindPass", Params, BaseBean.class, callBack);
    }

    public void getEmailStatus(HttpProtocol.Callback<WelcomeLoginBean> callback) {
        HttpParams Params = new HttpParams();
        // Sends only the api_name selector, with no token.
        Params.put("api_name", "email_status");
        post("https://203.0.113.1/api/set/api", Params, WelcomeLoginBean.class, callback);
    }

    public Observable<BaseBean> rxOnline() {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "online");
        // The token is read when rxOnline is invoked, so the request carries whatever token
        // UserHelper holds at that moment.
        Params.put("token", UserHelper.get().getToken());
        return rxPost("https://203.0.113.1/api/usercode/api", Params, BaseBean.class);
    }

    public void exchangeTwoNumber(String code, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("api_name", "convert_code");
        Params.put("token", UserHelper.get().getToken());
        // Uses the same endpoint as rxOnline. Here api_name selects convert_code, and the code
        // goes alongside the current token.
        Params.put("code", code);
        post("https://203.0.113.1/api/usercode/api", Params, BaseBean.class, callback);
    }

    private static class InstanceHolder {
        private static final LoginNetWorkHttp sProtocol = new LoginNetWorkHttp();
    }
}
