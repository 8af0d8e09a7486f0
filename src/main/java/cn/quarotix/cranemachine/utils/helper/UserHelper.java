/*
 * Stores the signed-in user in the SharedPreferences file user_info, opened afresh through
 * App.getInstance() on each call. saveUser writes the id, token and IM uid and password in one
 * edit. Other keys have their own getters and savers. isLogin depends only on the token. clear
 * removes every key at once, which LoginHelper uses to log the user out.
 */
package cn.quarotix.cranemachine.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.quarotix.cranemachine.home.App;
import cn.quarotix.cranemachine.login.bean.LoginBean;

/**
 * The signed-in user, kept in preferences so it outlives the process. Unset values read as "".
 */
public class UserHelper {
    /**
     * Each constant below is a preference key; renaming one leaves values stored under the old key
     * unreadable.
     */
    private static final String PREF_NAME = "user_info";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TIM_UID = "tim_uid";
    private static final String KEY_TIM_PWD = "tim_pwd";
    private static final String KEY_TWO_NUMBER = "two_number";
    private static final String KEY_SHARE = "share";
    private static final String KEY_IS_CODE = "is_code";
    private static final String KEY_INPUT_CODE = "input_code";

    private static final UserHelper sInstance = new UserHelper();

    public static UserHelper get() {
        return sInstance;
    }

    /**
     * Resolved on every call rather than cached, so nothing here holds the preferences before App
     * exists.
     */
    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        return prefs().getString(key, "");
    }

    private void write(String key, String value) {
        // apply writes to disk in the background; the new value can be read back straight away
        // through the same preferences.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Replaces only these four keys; two_number, share, is_code and input_code keep their earlier
     * values. A null field is stored as null, which then reads back as "".
     */
    public void saveUser(LoginBean.DataBean data) {
        prefs().edit()
                .putString(KEY_ID, data.id)
                .putString(KEY_TOKEN, data.token)
                .putString(KEY_TIM_UID, data.tim_uid)
                .putString(KEY_TIM_PWD, data.tim_pwd)
                .apply();
    }

    /**
     * A missing or empty token counts as logged out; the id and IM fields are not checked.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Removes every key in user_info, including two_number, share, is_code and input_code, not
     * just the login fields.
     */
    public void clear() {
        prefs().edit().clear().apply();
    }

    public String getToken() {
        return read(KEY_TOKEN);
    }

    public String getId() {
        return read(KEY_ID);
    }

    public String getTimUid() {
        return read(KEY_TIM_UID);
    }

    public String getTimPwd() {
        return read(KEY_TIM_PWD);
    }

    public String getTwoNumber() {
        return read(KEY_TWO_NUMBER);
    }

    public void saveTwoNumber(String twoNumber) {
        write(KEY_TWO_NUMBER, twoNumber);
    }

    public String getSHARE() {
        return read(KEY_SHARE);
    }

    public void saveShare(String share) {
        write(KEY_SHARE, share);
    }

    public String getIsCode() {
        return read(KEY_IS_CODE);
    }

    public void saveIsCode(String isCode) {
        write(KEY_IS_CODE, isCode);
    }

    public String getInputCode() {
        return read(KEY_INPUT_CODE);
    }

    public void saveInputCode(String inputCode) {
        write(KEY_INPUT_CODE, inputCode);
    }
}
