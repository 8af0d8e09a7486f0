/*
 * Drives the limited-time activity screen under Robolectric against the local GameServer, with a
 * saved user logged in before each test. Each test builds the activity, waits for the records
 * list, and then reads several things: the three period time ranges, the running period's
 * countdown, its recharge ranking and the screen's links. The first test uses the server's default
 * answers. The other tests swap in answers with GameServer.put before the activity is built,
 * because the requests go out during setup.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.Limit_Time_Activity;
import cn.quarotix.cranemachine.home.activity.Lottery_Record_Activity;
import cn.quarotix.cranemachine.home.activity.MyJiangPinActivity;
import cn.quarotix.cranemachine.mine.activity.MyCoinsActivity;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import server.GameServer;

public class LimitTimeActivityTest extends AppTestBase {

    @Before
    public void login() {
        saveUser();
    }

    /**
     * Builds one period JSON object with fixed start, end and current-time fields, so only the id,
     * the status and the extra minutes vary; with end 1735703600 and time 1735700000, a running
     * period built here has 3600 seconds left.
     */
    private static String period(String id, String status, String add) {
        return "{\"id\":\"" + id + "\",\"status\":\"" + status + "\",\"start_date\":\"1735690000\",\"end_date\":\"1735703600\","
                + "\"time\":\"1735700000\",\"add\":\"" + add + "\",\"win_pic\":\"http://203.0.113.10/data/upload/p.png\"}";
    }

    /**
     * Returns only once the records list has an adapter, so later checks on the list and ranking
     * fields see the loaded answer rather than the empty layout.
     */
    private Limit_Time_Activity open() {
        Limit_Time_Activity a = Robolectric.buildActivity(Limit_Time_Activity.class).setup().get();
        waitFor("records", () -> ((ListView) a.findViewById(R.id.recharge_listview)).getAdapter() != null);
        return a;
    }

    /**
     * Drains the main looper after the click so posted click work runs, then pops the next
     * activity the shadow recorded; each call consumes one started intent, so consecutive calls
     * check launches in order.
     */
    private static void click(Activity a, View v, Class<?> opens) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opens.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Formats two timestamp strings in seconds the way the screen does: each is multiplied by 1000
     * into milliseconds, formatted, and the two are joined with a dash.
     */
    private static String range(String start, String end) {
        return SystemWorkUtils.changeTimeFormat(Long.parseLong(start) * 1000) + "-" + SystemWorkUtils.changeTimeFormat(Long.parseLong(end) * 1000);
    }

    /**
     * With the default answers, the ended, running and upcoming periods each show their own range,
     * and records are requested for period 8, the running one.
     */
    @Test
    public void showsCurrentPeriodWithItsCountdownRecordsAndLinks() {
        Limit_Time_Activity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals(range("1735610000", "1735650000"), text(root, R.id.hd_end_time_tv));
        assertEquals(range("1735690000", "1735703600"), text(root, R.id.hd_ing_time_tv));
        assertEquals(range("1735710000", "1735750000"), text(root, R.id.hd_weikaishi_time_tv));
        // The record request carries the id of the running period, so this also checks which
        // period was picked.
        assertEquals("8", waitForRequest("recordListFix").params.get("fix_id"));
        assertEquals("(加时5分钟)", text(root, R.id.add_time_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.add_time_tv).getVisibility());
        assertEquals(4, ((ListView) root.findViewById(R.id.recharge_listview)).getAdapter().getCount());
        assertEquals("小鹿酱", text(root, R.id.name_tv));
        assertEquals("328", text(root, R.id.money_tv));
        // 3600 s left: the first tick, a second after the answer, shows 59:59, the next one 59:58
        idleUntil("first tick", () -> !"00 :".equals(text(root, R.id.tvtime2)));
        assertEquals("00 :|59 :|59", text(root, R.id.tvtime1) + "|" + text(root, R.id.tvtime2) + "|" + text(root, R.id.tvtime3));
        // The main looper is paused, so advancing it by one second drives exactly one more
        // countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 :|59 :|58", text(root, R.id.tvtime1) + "|" + text(root, R.id.tvtime2) + "|" + text(root, R.id.tvtime3));

        // The links are checked one after another because each click pops the next started
        // activity from the same shadow.
        click(a, root.findViewById(R.id.recharge_btn), MyCoinsActivity.class);
        click(a, root.findViewById(R.id.lottery_record_tv), Lottery_Record_Activity.class);
        click(a, ((TitleBar) root.findViewById(R.id.titleBar)).rightText, MyJiangPinActivity.class);

        // Clearing the recorded requests first proves that pull-to-refresh asks again for both the
        // period list and the picture.
        GameServer.reset();
        ((TwinklingRefreshLayout) root.findViewById(R.id.refreshLayout)).startRefresh();
        waitForRequest("fixActivity");
        waitForRequest("picActivity");
    }

    /**
     * One answer holds an ended period (status 1) and two with status 0; records are requested for
     * the first status 0 entry, id 8, not id 9. Its add of 0 hides the extra-time label, and an
     * empty record list swaps the list for the empty text.
     */
    @Test
    public void firstRunningPeriodWinsAndNoRecordsShowsEmptyText() {
        GameServer.put("fixActivity", "{\"code\":1,\"data\":[" + period("7", "1", "2") + "," + period("8", "0", "0") + "," + period("9", "0", "3") + "]}");
        GameServer.put("recordListFix", "{\"code\":1,\"data\":[]}");
        Limit_Time_Activity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals("8", waitForRequest("recordListFix").params.get("fix_id"));
        assertEquals(View.GONE, root.findViewById(R.id.add_time_tv).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.recharge_listview).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.recharge_listview_tv).getVisibility());
        assertEquals("活动时间暂无充值", text(root, R.id.name_tv));
    }

    /**
     * Covers two cases: a list holding only an ended period leaves the countdown at its initial
     * text, and an activity destroyed right after create never asks for records once the pending
     * answers arrive.
     */
    @Test
    public void onlyAnEndedPeriodOrLeavingBeforeTheAnswerStartsNoCountdown() {
        GameServer.put("fixActivity", "{\"code\":1,\"data\":[" + period("7", "1", "0") + "]}");
        Limit_Time_Activity a = Robolectric.buildActivity(Limit_Time_Activity.class).setup().get();
        waitForRequest("fixActivity");
        settle();
        // Two idle seconds after settle give any countdown time to tick, so the initial text here
        // means none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00 :", text(a.getWindow().getDecorView(), R.id.tvtime2));

        GameServer.reset();
        // create().destroy() tears the activity down while the period and picture requests are
        // still in flight; both are awaited and settled so their late answers are handled before
        // the check.
        Robolectric.buildActivity(Limit_Time_Activity.class).create().destroy();
        waitForRequest("fixActivity");
        waitForRequest("picActivity");
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(hasRequest("recordListFix"));
    }
}
