package cn.quarotix.cranemachine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import server.GameServer;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the stand-in game server (stubs/server), which the JVM's
 * HTTP and HTTPS proxy settings (surefire's argLine) put in front of the code's fixed addresses.
 * TLS is the JVM's own on both sides (Conscrypt off), trusting the server's stubs/server/server.p12.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {

    private static boolean sServerStarted;

    @BeforeClass
    public static void startServer() throws Exception {
        if (!sServerStarted) {
            GameServer.start(Integer.getInteger("http.proxyPort"), "stubs/server/data.json");
            sServerStarted = true;
        }
    }

    @Before
    public void resetServer() {
        GameServer.reset();
    }

    /** Lets the requests a test started, and those their answers start, finish before the next test. */
    @After
    public void settle() {
        int seen;
        do {
            seen = GameServer.requests.size();
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(40);
            }
        } while (GameServer.requests.size() != seen);
    }

    /** Runs the main looper until the condition holds: answers arrive from the network threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** Moves the main looper's clock on in 50 ms steps until the condition holds: timers that an answer started. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has received a request by that api_name / service. */
    public static GameServer.Request waitForRequest(String name) {
        GameServer.Request[] found = new GameServer.Request[1];
        waitFor("request " + name, () -> {
            synchronized (GameServer.requests) {
                for (GameServer.Request r : GameServer.requests) {
                    if (r.name.equals(name)) {
                        found[0] = r;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Saves the stub user (with its IM account) the way the login does. */
    public static LoginBean.DataBean saveUser() {
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.id = "10001";
        user.token = "tok10001";
        user.tim_uid = "10001";
        user.tim_pwd = "timpwd10001";
        UserHelper.get().saveUser(user);
        return user;
    }

    public static boolean hasRequest(String name) {
        synchronized (GameServer.requests) {
            for (GameServer.Request r : GameServer.requests) {
                if (r.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown in a view tree, joined by '|' (for checks on what a screen shows). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
