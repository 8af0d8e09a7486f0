/*
 * Tests the login form and what follows it: the email_status check, the HTTPS login post, the IM
 * login, saving the user and opening home. It also covers the paths that refuse or skip login, and
 * the IM listener events that send the user back to the form. The welcome field keeps one activity
 * across login calls within a test, so repeated attempts type into the same form. A test that
 * needs a fresh form sets the field to null first.
 */
package cn.quarotix.cranemachine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.dlc.imsdk.TxImInitializer;
import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.login.activity.WelcomeActivity;
import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

public class LoginTest extends AppTestBase {

    private WelcomeActivity welcome;

    /**
     * Builds the welcome activity on first use only, fills both fields, clicks login and drains
     * the main looper so the click and any posted work have run before returning.
     */
    private void login(String account, String pwd) {
        if (welcome == null) {
            welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        }
        ((EditText) welcome.findViewById(R.id.et_account)).setText(account);
        ((EditText) welcome.findViewById(R.id.et_password)).setText(pwd);
        welcome.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void emailStatusPicksMailOrPhoneLoginThenImLoginSavesUserAndUploadsPushToken() {
        // Runs the flow once for each email_status value. Server answers, the saved user, the IM
        // login and the activity are all cleared first, so the second pass starts from a
        // logged-out state.
        for (String status : new String[] {"1", "0"}) {
            GameServer.reset();
            UserHelper.get().clear();
            TIMManager.getInstance().logout(null);
            GameServer.put("email_status", "{\"code\":1,\"msg\":\"\",\"data\":\"" + status + "\"}");
            welcome = null;
            login("a@b.cn", "pw");
            waitFor("home opened", welcome::isFinishing);
            GameServer.Request req = waitForRequest("Login.userLogin");
            assertTrue("account and password sent over HTTPS", req.secure);
            assertEquals("a@b.cn", req.params.get("user_login"));
            assertEquals("pw", req.params.get("user_pass"));
            // sys is sent as "1" only when email_status answered 1, and is left out otherwise.
            assertEquals(status.equals("1") ? "1" : null, req.params.get("sys"));
            assertEquals("10001", TIMManager.getInstance().getLoginUser());
            assertEquals("tok10001", UserHelper.get().getToken());
            assertEquals("timpwd10001", UserHelper.get().getTimPwd());
            assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(welcome).getNextStartedActivity()));
            // The push token upload is awaited only on the status 1 pass and must contain the push
            // agent's registration id.
            if (status.equals("1")) {
                String fields = waitForRequest("user.updateFields").params.get("fields");
                assertTrue(fields, fields.contains(PushAgent.getInstance(welcome).getRegistrationId()));
            }
        }
    }

    @Test
    public void emptyFieldToastsAndSendsNothing() {
        // An account of only spaces counts as empty and is caught before the password. Neither
        // attempt reaches the server, so email_status is never requested.
        login("  ", "pw");
        assertEquals(welcome.getString(R.string.welcome_input_account), latestToast());
        login("13800000000", "");
        assertEquals(welcome.getString(R.string.welcome_input_password), latestToast());
        assertFalse(hasRequest("email_status"));
    }

    @Test
    public void refusedLoginOrStatusToastsServerMessageAndStaysOnForm() {
        GameServer.put("Login.userLogin", "{\"code\":0,\"msg\":\"密码错误\"}");
        login("13800000000", "bad");
        waitForToast("密码错误");
        GameServer.put("email_status", "{\"code\":0,\"msg\":\"服务维护中\"}");
        login("13800000000", "bad");
        waitForToast("服务维护中");
        assertFalse(welcome.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserHelper.get().isLogin());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void savedUserGoesStraightToHome() {
        // With a saved user, the welcome screen finishes during setup and opens home without
        // asking for email_status.
        saveUser();
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(w.isFinishing());
        assertEquals(HomeActivity.class.getName(), startedClass(shadowOf(w).getNextStartedActivity()));
        assertFalse(hasRequest("email_status"));
    }

    @Test
    public void forcedOfflineOrExpiredImLoginGoesBackToLoginFormWithUserCleared() {
        Application app = RuntimeEnvironment.getApplication();
        TIMUserStatusListener listener = TxImInitializer.getUserStatusListener();
        saveUser();
        listener.onUserSigExpired();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("re-login with the saved IM account keeps the user", UserHelper.get().isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());

        listener.onForceOffline();
        assertBackToLoginForm(app, R.string.login_other_place);

        // saveUser returns the saved bean, which is edited to drop the IM uid and saved again
        // before the expiry event.
        LoginBean.DataBean noIm = saveUser();
        noIm.tim_uid = null;
        UserHelper.get().saveUser(noIm);
        listener.onUserSigExpired();
        assertBackToLoginForm(app, R.string.usersig_expired_login_again);
    }

    /**
     * Checks the route back to the form: user cleared, message toasted, and a WelcomeActivity
     * intent with CLEAR_TASK set. A form built from that intent must stay open rather than jump to
     * home.
     */
    private void assertBackToLoginForm(Application app, int msg) {
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserHelper.get().isLogin());
        assertEquals(app.getString(msg), latestToast());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), startedClass(intent));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        WelcomeActivity form = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        assertFalse(form.isFinishing());
    }
}
