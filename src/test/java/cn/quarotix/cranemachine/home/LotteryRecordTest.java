/*
 * Checks the lottery record lists under Robolectric with a saved user; both the full record screen
 * and the user's own record screen load three rows from the lastActivity answer. Rows are laid out
 * by hand so that child views exist before their texts are compared. The first row's view button
 * opens a ranking dialog, which is fed by its own request. Pull-to-refresh and load-more are
 * checked through the page parameter that each pull sends.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.Lottery_Record_Activity;
import cn.quarotix.cranemachine.home.activity.My_Lottery_Record_Activity;
import cn.quarotix.cranemachine.mine.activity.GameRecordActivity;
import cn.quarotix.cranemachine.utils.SystemWorkUtils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;

public class LotteryRecordTest extends AppTestBase {

    @Before
    public void login() {
        saveUser();
    }

    /**
     * Generic over the screen class because both record activities use the same list id. It waits
     * for exactly three rows, then measures and lays the list out on a 1080 by 4000 area, since a
     * ListView that is not laid out has no children for getChildAt or text reading.
     */
    private static <T extends Activity> ListView open(Class<T> type) {
        ListView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.lottery_listview);
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Appends three zeros to each seconds string to get milliseconds for getDate, the same form
     * the rows are expected to show.
     */
    private static String range(String start, String end) {
        return SystemWorkUtils.getDate(start + "000") + "-" + SystemWorkUtils.getDate(end + "000");
    }

    /** The three stand-in records: winner (or "用户"+id), prize and dates per row. */
    private static void assertRows(ListView list) {
        // startsWith pins the first row's position; the other two rows are only checked to appear
        // somewhere after it.
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("小鹿酱|蓝牙音箱|" + range("1735610000", "1735650000") + "|"));
        assertTrue(shown, shown.contains("|用户10006|电动牙刷|" + range("1735520000", "1735560000") + "|"));
        assertTrue(shown, shown.contains("|阿喵|智能手环|"));
    }

    /**
     * Clicks the view button in the first laid-out row, which is the record with id 7, and returns
     * whichever dialog was shown last.
     */
    private static Dialog openRanking(ListView list) {
        list.getChildAt(0).findViewById(R.id.chakan_tv).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void lotteryRecordsListWinnersAndOpenRankingAndGameRecords() {
        ListView list = open(Lottery_Record_Activity.class);
        assertEquals("1", waitForRequest("lastActivity").params.get("page"));
        assertRows(list);

        Dialog rank = openRanking(list);
        assertEquals("7", waitForRequest("recordListFix").params.get("fix_id"));
        ListView ranks = rank.findViewById(R.id.rank_listview);
        waitFor("ranking", () -> ranks.getAdapter() != null);
        // The ranking list is laid out by hand too, so its rows exist before their texts are read.
        ranks.measure(0, 0);
        ranks.layout(0, 0, 1080, 4000);
        assertEquals("1|小鹿酱|充值328元|2|抓抓小能手|充值98元|3|橙子|充值30元|", texts(ranks));

        // The list's context is the hosting activity, so it is cast back to reach the title bar.
        Activity a = (Activity) list.getContext();
        ((TitleBar) a.findViewById(R.id.titleBar)).rightText.performClick();
        assertEquals(GameRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingWithNoRecordsToastsAndCloses() {
        GameServer.put("recordListFix", "{\"code\":1,\"data\":[]}");
        Dialog rank = openRanking(open(Lottery_Record_Activity.class));
        waitForToast("还没有排行记录");
        assertFalse(rank.isShowing());
    }

    @Test
    public void loadMoreAppendsNextPageAndRefreshGoesBackToFirst() {
        // The "#2" suffix keys this one-record answer to page 2 only. Page 3 gets an answer with
        // no rows, so the list stays at four; refresh then asks for page 1 again and replaces the
        // list with the three rows.
        GameServer.put("lastActivity#2", "{\"code\":1,\"data\":[{\"id\":\"4\",\"status\":\"1\",\"start_date\":\"1735340000\","
                + "\"end_date\":\"1735380000\",\"win_name\":\"小风扇\",\"userid\":\"10004\",\"user_name\":\"星星\"}]}");
        ListView list = open(Lottery_Record_Activity.class);
        TwinklingRefreshLayout refresh = ((Activity) list.getContext()).findViewById(R.id.refreshLayout);
        assertEquals("2", pageAfter(refresh::startLoadMore));
        waitFor("page 2 appended", () -> list.getAdapter().getCount() == 4);
        assertEquals("3", pageAfter(refresh::startLoadMore));
        settle(); // the empty page 3 has arrived
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("1", pageAfter(refresh::startRefresh));
        waitFor("page 1 again", () -> list.getAdapter().getCount() == 3);
    }

    /**
     * Clears the recorded requests first, so waitForRequest finds the request sent by this pull
     * and not one from an earlier page.
     */
    private static String pageAfter(Runnable pull) {
        GameServer.requests.clear();
        pull.run();
        return waitForRequest("lastActivity").params.get("page");
    }

    @Test
    public void myLotteryRecordsShowTheSameRows() {
        assertRows(open(My_Lottery_Record_Activity.class));
        assertEquals("10", waitForRequest("lastActivity").params.get("size"));
    }
}
