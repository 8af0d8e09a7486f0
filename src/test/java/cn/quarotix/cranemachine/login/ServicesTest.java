/*
 * Covers two background parts. The first is the online-state service, which posts an online
 * request on a timer. The second is the push helper, which uploads the push registration id and
 * handles notification clicks. RxJava's IO scheduler is replaced by a test or trampoline scheduler
 * so the test controls timing, and the After hook restores the real one whatever the outcome.
 */
package cn.quarotix.cranemachine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.home.service.OnlineStateService;
import cn.quarotix.cranemachine.login.activity.WelcomeActivity;
import cn.quarotix.cranemachine.utils.helper.PushHelper;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.GameServer;

public class ServicesTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void realIoScheduler() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Holds the request list's lock while streaming over it, so the count sees the list in one
     * consistent state; every request with that name is counted.
     */
    private static long count(String name) {
        synchronized (GameServer.requests) {
            return GameServer.requests.stream().filter(r -> r.name.equals(name)).count();
        }
    }

    @Test
    public void onlineServicePostsEachIntervalWhileRunningAndStopsWithHome() {
        saveUser();
        TestScheduler clock = new TestScheduler();
        // The TestScheduler is installed only while the service is created, so only the timer set
        // up there runs on the virtual clock; triggerActions then runs the post due at time 0.
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        ServiceController<OnlineStateService> service = Robolectric.buildService(OnlineStateService.class).create();
        RxJavaPlugins.setIoSchedulerHandler(null);
        clock.triggerActions();
        assertEquals(1, count("online"));
        assertEquals("tok10001", waitForRequest("online").params.get("token"));
        GameServer.put("online", "{\"code\":0,\"msg\":\"busy\"}");
        // Trace on the virtual clock: one post at time 0, none more by 29 seconds, and two more by
        // 60 seconds, as posts at 30 and 60 would give. The refused answer set before does not
        // stop the timer.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        assertEquals(1, count("online"));
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        assertEquals("a refused post does not stop the next", 3, count("online"));
        service.destroy();
        // After destroy, 90 more virtual seconds add no posts, so destroying the service ends its
        // timer.
        clock.advanceTimeBy(90, TimeUnit.SECONDS);
        assertEquals(3, count("online"));

        // Home starts the service during setup and stops it when destroyed; settle lets home's
        // startup requests finish first.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String name = OnlineStateService.class.getName();
        assertEquals(name, shadowOf(app).getNextStartedService().getComponent().getClassName());
        settle();
        home.pause().stop().destroy();
        assertEquals(name, shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pushTokenUploadsOnlyWithASavedUserAndItsClickOpensTheApp() {
        // Trampoline runs the IO work on the calling thread, so each registerOnIO has finished
        // before the next line. The first registration, made without a saved user, must send
        // nothing. After saving a user, the upload carries the uid and the registration id.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PushHelper.get().clearUploadStatus();
        PushHelper.get().registerOnIO(app);
        assertFalse(hasRequest("user.updateFields"));
        saveUser();
        PushHelper.get().registerOnIO(app);
        GameServer.Request upload = waitForRequest("user.updateFields");
        assertEquals("10001", upload.params.get("uid"));
        String fields = upload.params.get("fields");
        assertTrue(fields, fields.contains(PushAgent.getInstance(app).getRegistrationId()));

        // A click on an empty message still opens the welcome screen.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
