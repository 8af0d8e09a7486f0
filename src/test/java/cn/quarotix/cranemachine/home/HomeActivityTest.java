/*
 * Runs HomeActivity against the GameServer stub and a fake IM feed, with a logged-in user (id
 * 10001) saved first. start builds the activity and waits until the room list holds five items.
 * Rooms are then read at adapter positions 1 to 4, which hold rooms 1001 to 1004 in the stub data.
 * Most checks run through helpers: after clears the request log, runs an action and returns the
 * request it caused. im delivers a JSON text message as if it came from the IM SDK. room re-lays
 * out the list so rows show their latest data. The tests cover paging and categories, banners, the
 * marquee and IM events, sign-in, the limited-time entry, room entry by status, the header buttons
 * and back-to-exit.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.dlc.imsdk.event.MessageEvent;
import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.game.activity.GameActivity;
import cn.quarotix.cranemachine.home.activity.BannerDetailActivity;
import cn.quarotix.cranemachine.home.activity.Earn_Money_Activity;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.home.activity.Limit_Time_Activity;
import cn.quarotix.cranemachine.home.service.OnlineStateService;
import cn.quarotix.cranemachine.mine.activity.ExchangeGitActivity;
import cn.quarotix.cranemachine.mine.activity.MineActivity;
import cn.quarotix.cranemachine.mine.activity.MyCoinsActivity;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import server.GameServer;

public class HomeActivityTest extends AppTestBase {

    /**
     * Kept so a test can pause and resume the activity, which makes it request the sign-in info
     * again.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private RecyclerView list;

    private void start() {
        saveUser();
        MessageEvent.getInstance().deleteObservers(); // homes of earlier tests still listen
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        list = home.findViewById(R.id.recycler_view);
        // Waits for the room answer so that no test touches an empty list.
        waitFor("rooms", () -> list.getAdapter().getItemCount() == 5);
        layout();
    }

    /**
     * A measure with spec 0 (unspecified) followed by a very tall layout binds every row, so each
     * position has a view holder.
     */
    private void layout() {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
    }

    /**
     * Lays out again first because data changes rebind rows, and findViewHolderForAdapterPosition
     * returns null for positions that are not laid out.
     */
    private View room(int position) {
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    /**
     * Popups such as the sign-in window are added straight to the window manager. They are found
     * here as the last added view, not through ShadowDialog.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
    }

    private TwinklingRefreshLayout pull() {
        return (TwinklingRefreshLayout) view(R.id.refreshLayout);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Wraps the JSON in a TIMTextElem inside a TIMMessage and hands it to the MessageEvent
     * singleton. It then idles the main looper so the screen's handlers have run before the next
     * assertion.
     */
    private static void im(String json) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(json);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageEvent.getInstance().onNewMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears the request log, then waits for the next request of that name. */
    private static GameServer.Request after(Runnable action, String name) {
        // Clearing first makes sure the request returned was caused by this action and not an
        // earlier one with the same name.
        GameServer.requests.clear();
        action.run();
        return waitForRequest(name);
    }

    private <T extends Activity> T opened(Class<T> type) {
        // Waits until the home screen has started some activity, then next takes it as the given
        // type.
        waitFor(type.getSimpleName(), () -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, type);
    }

    @Test
    public void roomListShowsPagesRefreshesAndFollowsTheCategory() {
        // Page 2 answers with one room, so load-more grows the list from 5 to 6. A further
        // load-more then gets the no-more-data toast and adds nothing.
        GameServer.put("index#2", "{\"code\":1,\"data\":[{\"room_id\":\"1005\",\"status\":0,\"room_name\":\"第二页\"}]}");
        start();
        GameServer.Request first = waitForRequest("index");
        // The first page request carries the token and must arrive over HTTPS.
        assertTrue("token sent over HTTPS", first.secure);
        assertEquals("1|0", first.params.get("page") + "|" + first.params.get("class_id"));
        assertEquals("游戏中|皮卡丘乐园|20币/次|2人排队|", texts(room(1)));
        assertEquals("空闲中|小熊的家|15币/次|", texts(room(2)));
        assertEquals("补货中|兔兔跳跳|10币/次|1人排队|", texts(room(3)));
        assertEquals("维护中|恐龙世界|30币/次|", texts(room(4)));
        // Status dots by row: in-game red, idle green, restocking and maintenance both grey.
        int[] dots = {R.drawable.shape_dot_red, R.drawable.shape_dot_green, R.drawable.shape_dot_grey, R.drawable.shape_dot_grey};
        for (int i = 0; i < 4; i++) {
            assertEquals(dots[i], shadowOf(room(i + 1).findViewById(R.id.iv_dot).getBackground()).getCreatedFromResId());
        }

        assertEquals("2", after(() -> pull().startLoadMore(), "index").params.get("page"));
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 6);
        after(() -> pull().startLoadMore(), "index");
        waitForToast("没有更多数据了");
        assertEquals(6, list.getAdapter().getItemCount());
        // A refresh goes back to page 1 and replaces the list, so the count returns to 5.
        assertEquals("1", after(() -> pull().startRefresh(), "index").params.get("page"));
        waitFor("list replaced", () -> list.getAdapter().getItemCount() == 5);

        // The category strip is the scroll view's first child. Picking entry 2 sends page 1 with
        // class_id 2.
        ViewGroup strip = (ViewGroup) ((ViewGroup) view(R.id.category_scrollView)).getChildAt(0);
        waitFor("categories", () -> strip.getChildCount() == 4);
        GameServer.Request chosen = after(() -> strip.getChildAt(2).findViewById(R.id.tv).performClick(), "index");
        assertEquals("1|2", chosen.params.get("page") + "|" + chosen.params.get("class_id"));
    }

    @Test
    public void bannerSlideOpensItsUrlOrItsInlineContent() {
        start();
        // The banner's first child is its ViewPager, and each slide is one of its children once
        // laid out.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        waitFor("slides", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout();
        pager.getChildAt(0).performClick();
        WebView web = next(home, BannerDetailActivity.class).findViewById(R.id.webView);
        // Slide 0 carries a URL, which the detail screen loads.
        assertEquals("http://203.0.113.10/portal/page/index/id/2.html", shadowOf(web).getLastLoadedUrl());
        pager.getChildAt(1).performClick();
        web = next(home, BannerDetailActivity.class).findViewById(R.id.webView);
        // Slide 1 carries inline HTML, which the detail screen loads as data with a base URL.
        assertEquals("<h3>新人福利</h3><p>注册即送100金币，每日签到再领金币。</p>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void noticesAndImMessagesReachTheMarqueeTheRoomsAndTheCountdown() {
        start();
        RecyclerView marquee = home.findViewById(R.id.rv_message);
        waitFor("notices", () -> marquee.getAdapter().getItemCount() > 0);
        layout();
        assertTrue(texts(marquee), texts(marquee).startsWith("小鹿酱|在皮卡丘乐园抓中了皮卡丘公仔  |把 小熊抱枕 送给了|大白   |橙子|"));
        // A type 12 message with new_notice adds a notice; afterwards the new notice text appears
        // in the marquee among the others.
        im("{\"type\":12,\"new_notice\":{\"type\":\"1\",\"user\":\"阿喵\",\"content\":\"抓中了小熊抱枕\"}}");
        layout();
        assertTrue(texts(marquee), texts(marquee).startsWith("把 小熊抱枕 送给了|大白   |橙子|在兔兔跳跳抓中了兔子挂件  |星星|"
                + "在恐龙世界抓中了恐龙玩偶  |把 皮卡丘公仔 送给了|抓抓小能手   |阿喵|抓中了小熊抱枕  |把 小熊抱枕"));

        // A refresh also reloads the notices, here down to a single one, which the marquee then
        // repeats.
        GameServer.put("get_new_notice", "{\"code\":1,\"data\":[{\"type\":\"1\",\"user\":\"星星\",\"content\":\"抓中了\"}]}");
        pull().startRefresh();
        waitFor("one notice", () -> {
            layout();
            return texts(marquee).startsWith("星星|抓中了  |星星|");
        });
        im("{\"type\":12,\"new_notice\":{\"type\":\"1\",\"user\":\"阿喵\",\"content\":\"抓中了小熊抱枕\"}}");
        layout();
        assertTrue(texts(marquee), texts(marquee).startsWith("星星|抓中了  |阿喵|抓中了小熊抱枕  |星星|"));

        // A type 15 message sets the status of every listed room: 1002 and 1003 take status 3 and
        // show in-game, while 1004 is unchanged.
        im("{\"type\":15,\"room_ids\":\"1002,1003\",\"status\":\"3\"}");
        assertEquals("游戏中|游戏中|维护中", text(room(2), R.id.tv_status) + "|" + text(room(3), R.id.tv_status)
                + "|" + text(room(4), R.id.tv_status));

        Dialog before = ShadowDialog.getLatestDialog();
        // A type 11 message for another user opens no dialog; only one for the saved user 10001
        // shows the countdown.
        im("{\"type\":11,\"user_id\":\"10002\",\"room_id\":\"1002\"}");
        assertSame(before, ShadowDialog.getLatestDialog());
        String mine = "{\"type\":11,\"user_id\":\"10001\",\"room_id\":\"1002\"}";
        im(mine);
        Dialog countDown = ShadowDialog.getLatestDialog();
        assertNotSame(before, countDown);
        assertTrue(countDown.isShowing());
        // Cancelling the countdown sends room_game_cancel for the room named in the message and
        // closes the dialog.
        assertEquals("1002", after(() -> countDown.findViewById(R.id.btn_count_cancel).performClick(),
                "room_game_cancel").params.get("room_id"));
        assertFalse(countDown.isShowing());
        im(mine);
        // A second message for the same user shows the same dialog again. Start fetches room_info
        // and opens the game with its tip visible.
        assertEquals("1002", after(() -> countDown.findViewById(R.id.btn_count_start).performClick(),
                "room_info").params.get("room_id"));
        assertEquals(View.VISIBLE, opened(GameActivity.class).findViewById(R.id.tv_game_tip).getVisibility());
    }

    @Test
    public void signInPopupShowsEachDaysCoinsAndSignsIn() {
        start();
        // The popup is added after a delay, so the test idles until the last window holds the
        // sign-in layout.
        idleUntil("sign-in popup", () -> windows().get(windows().size() - 1).findViewById(R.id.signIn_rl) != null);
        View popup = windows().get(windows().size() - 1);
        StringBuilder days = new StringBuilder();
        for (int id : new int[] {R.id.day_1_tv, R.id.day_2_tv, R.id.day_3_tv, R.id.day_4_tv, R.id.day_5_tv,
                R.id.day_6_tv, R.id.day_7_tv}) {
            days.append(text(popup, id));
        }
        assertEquals("+10币+20币+30币+40币+50币+60币+100币", days.toString());
        // The popup shows the balance (1280) and the days signed so far (2).
        assertEquals("1280|2", text(popup, R.id.signWawabi_money) + "|" + text(popup, R.id.sign_day_tv));

        View sign = popup.findViewById(R.id.signIn_rl);
        assertEquals("10001", after(sign::performClick, "User.Bonus").params.get("uid"));
        waitForToast("签到成功");
        // Code 102 shows a fixed already-signed toast, while code 0 shows the server's own
        // message.
        GameServer.put("User.Bonus", "{\"code\":102,\"msg\":\"重复\"}");
        sign.performClick();
        waitForToast("今日已签到，请勿重复签到");
        GameServer.put("User.Bonus", "{\"code\":0,\"msg\":\"签到未开放\"}");
        sign.performClick();
        waitForToast("签到未开放");

        // A resume fetches the bonus info again. With is_bonus 1, no new popup window is added
        // even after a further second of idling.
        GameServer.put("User.BonusInfo", "{\"code\":1,\"data\":{\"bonus_day\":3,\"is_bonus\":1}}");
        int shown = windows().size();
        after(() -> controller.pause().resume(), "User.BonusInfo");
        settle(); // its answer has arrived
        idle(1000);
        assertEquals(shown, windows().size());
    }

    @Test
    public void limitedTimeEntryFollowsTheSwitchAndThePeriods() {
        start();
        View running = view(R.id.limit_time_rl);
        View soon = view(R.id.limit_time_start_rl);
        waitFor("countdown", () -> running.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, soon.getVisibility());
        idle(1000); // the first tick comes a second after the answer that shows the entry
        // The first tick shows one hour less one second.
        assertEquals("00 :59 :59", text(running, R.id.tvtime1) + text(running, R.id.tvtime2) + text(running, R.id.tvtime3));
        idle(1000);
        assertEquals("00 :59 :58", text(running, R.id.tvtime1) + text(running, R.id.tvtime2) + text(running, R.id.tvtime3));
        running.performClick();
        assertEquals(Limit_Time_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // This period ended before the server time (end 1735699000 < time 1735700000), so both
        // entries hide.
        GameServer.put("fixActivity", "{\"code\":\"1\",\"data\":[{\"id\":\"8\",\"status\":\"1\",\"start_date\":\"1735690000\","
                + "\"end_date\":\"1735699000\",\"time\":\"1735700000\"}]}");
        after(() -> pull().startRefresh(), "fixActivity");
        waitFor("only an ended period: both hidden", () -> running.getVisibility() == View.GONE);
        assertEquals(View.GONE, soon.getVisibility());

        // A status 0 period starting 61 seconds after the server time shows the starts-soon entry.
        // After its first tick it reads 61 − 1 = 60 seconds, that is 00 :01 :00.
        GameServer.put("fixActivity", "{\"code\":\"1\",\"data\":[{\"id\":\"9\",\"status\":\"0\",\"start_date\":\"1735700061\","
                + "\"end_date\":\"1735750000\",\"time\":\"1735700000\"}]}");
        pull().startRefresh();
        waitFor("starts soon", () -> soon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, running.getVisibility());
        idle(1000);
        assertEquals("00 :01 :00", text(soon, R.id.tvtime11) + text(soon, R.id.tvtime22) + text(soon, R.id.tvtime33));
        idle(1000);
        assertEquals("00 :00 :59", text(soon, R.id.tvtime11) + text(soon, R.id.tvtime22) + text(soon, R.id.tvtime33));
        // The formatter gives unpadded fields with full-width colons: 3600 seconds gives 1：0：0.
        assertEquals("1：0：0", home.formatLongToTimeStr(3600L));
        soon.performClick();
        assertEquals("限时活动暂无开始,请稍等...", latestToast());
        // Clicking the starts-soon entry only shows a toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        // is_open_fix "0" hides both entries whatever the periods are.
        GameServer.put("fixStatus", "{\"code\":1,\"data\":{\"is_open_fix\":\"0\"}}");
        pull().startRefresh();
        waitFor("both hidden", () -> soon.getVisibility() == View.GONE);
        assertEquals(View.GONE, running.getVisibility());
    }

    @Test
    public void enteringARoomFollowsItsStatus() {
        start();
        // Maintenance, restocking and paused (status 4 set over IM) are refused on the spot with a
        // toast, so no room_info request is sent.
        room(4).performClick();
        assertEquals("机器维护中", latestToast());
        room(3).performClick();
        assertEquals("补货中，玩其他机器吧", latestToast());
        im("{\"type\":15,\"room_ids\":\"1001\",\"status\":\"4\"}");
        room(1).performClick();
        assertEquals("机器暂停使用，请选择其他机器", latestToast());
        assertFalse(hasRequest("room_info"));

        // A code 0 room_info answer shows its message and opens no game.
        GameServer.put("room_info", "{\"code\":0,\"msg\":\"房间已关闭\"}");
        room(2).performClick();
        waitForToast("房间已关闭");
        assertNull(shadowOf(home).getNextStartedActivity());
        GameServer.reset();
        // After the reset, room 1002's info opens the game. Unlike entry through the countdown,
        // the tip here stays hidden.
        assertEquals("1002", after(room(2)::performClick, "room_info").params.get("room_id"));
        GameActivity game = opened(GameActivity.class);
        assertEquals("皮卡丘乐园", text(game.getWindow().getDecorView(), R.id.tv_room_name));
        assertEquals(View.GONE, game.findViewById(R.id.tv_game_tip).getVisibility());
    }

    @Test
    public void coinsButtonsOnlineServiceAndBackTwiceToExit() {
        start();
        waitFor("balance", () -> "1280".equals(text(view(R.id.rl_root_layout), R.id.user_money_tv)));
        // The online-state service is started when the home screen comes up.
        assertEquals(OnlineStateService.class.getName(),
                shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
        // Buttons and screens are paired by index.
        int[] buttons = {R.id.earn_money_rl, R.id.btn_exchange, R.id.recharge_rl, R.id.person_center_iv};
        Class<?>[] screens = {Earn_Money_Activity.class, ExchangeGitActivity.class, MyCoinsActivity.class, MineActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            view(buttons[i]).performClick();
            // Idling lets any start posted to the looper take place before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The first back press only toasts; a second press with no time passed finishes the screen
        // and stops the service.
        back();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home.getApplication()).getNextStoppedService());
        back();
        assertTrue(home.isFinishing());
        assertEquals(OnlineStateService.class.getName(),
                shadowOf(home.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    private void back() {
        // Sends only the key-down event, which is enough for the back handling checked here.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
