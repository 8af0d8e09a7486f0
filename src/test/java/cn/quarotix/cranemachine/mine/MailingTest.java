/*
 * Robolectric tests of the prize screens and the mailing flow. They cover the prize grid in
 * MyJiangPinActivity with refresh, load-more and detail; the mailing dialog opened from
 * MyJiangPinActivity or from MyChildActivity; and the address screen that finishes a shipment.
 * saveUser runs before every test. mail() drives the dialog through a fixed run of + and - taps
 * against the default get_wawa_list answer, sends, and returns the request made for
 * SendWawaAddressActivity, so tests can build that screen from its intent or feed a result back.
 * Server answers are swapped with GameServer.put between steps, so the order of the put, idle and
 * refresh calls decides which answer each load sees.
 */
package cn.quarotix.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.MyJiangPinActivity;
import cn.quarotix.cranemachine.home.dialog.CanSendDialog;
import cn.quarotix.cranemachine.mine.activity.MineActivity;
import cn.quarotix.cranemachine.mine.activity.MyChildActivity;
import cn.quarotix.cranemachine.mine.activity.MyChildDetailActivity;
import cn.quarotix.cranemachine.mine.activity.SendWawaAddressActivity;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.GameServer;

public class MailingTest extends AppTestBase {

    @Before
    public void login() {
        saveUser();
    }

    /**
     * A RecyclerView adds its row views only during layout, so this measures it and lays it out on
     * a 1080 by 4000 area before taking a child. pos counts attached views, which matches the
     * adapter position while every row fits in that area.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(pos);
    }

    /**
     * Returns -1 while no adapter is set, so polling a row count before the adapter exists gives
     * false instead of a NullPointerException.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Moves the paused main looper's clock by half a second so that delayed tasks due in that time
     * run, such as the delayed refresh and load-more work the tests start.
     */
    private static void idle500() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static MyJiangPinActivity prizes() {
        return Robolectric.buildActivity(MyJiangPinActivity.class).setup().get();
    }

    /** Clicks the row's + or - button and checks the count and both labels after it. */
    private static void tap(Dialog d, int row, int button, String number, String label, String send) {
        row(d.findViewById(R.id.rv), row).findViewById(button).performClick();
        // number is the total picked across all rows. While that total is below shippe, the label
        // counts the shortfall and the send button carries the shipping price; at shippe or above,
        // both switch to the free-shipping texts.
        assertEquals(number, text(d.getWindow().getDecorView(), R.id.number));
        assertEquals(label, text(d.getWindow().getDecorView(), R.id.baoyou_tv));
        assertEquals(send, text(d.getWindow().getDecorView(), R.id.sure_send));
    }

    /** Picks 301 x2 + 302 x1 in the activity's mailing dialog (server: totals 2/1, shippe 2) and sends them. */
    private static ShadowActivity.IntentForResult mail(Activity act, int button) {
        act.findViewById(button).performClick();
        waitFor("mailing dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must ask get_wawa_list with type 2 before it lists anything.
        assertEquals("2", waitForRequest("get_wawa_list").params.get("type"));
        assertEquals("差2个包邮", text(d.getWindow().getDecorView(), R.id.baoyou_tv));
        // Trace with totals 2 and 1 and shippe 2. Row 0 goes to 1 and then 2, and a third + keeps
        // it at its total of 2. Row 1's - keeps it at 0. Row 0 drops back to 1. Row 1 rises to 1,
        // making 2 in all. Row 0 rises to 2, making 3 in all, which still ships free.
        tap(d, 0, R.id.iv_add, "1", "差1个包邮", "100金币邮寄");
        tap(d, 0, R.id.iv_add, "2", "包邮发货", "确定邮寄");
        tap(d, 0, R.id.iv_add, "2", "包邮发货", "确定邮寄");
        tap(d, 1, R.id.iv_subtract, "2", "包邮发货", "确定邮寄");
        tap(d, 0, R.id.iv_subtract, "1", "差1个包邮", "100金币邮寄");
        tap(d, 1, R.id.iv_add, "2", "包邮发货", "确定邮寄");
        tap(d, 0, R.id.iv_add, "3", "包邮发货", "确定邮寄");
        d.findViewById(R.id.sure_send).performClick();
        // The mail request lists each chosen wawa id with its count, in row order: 301 twice and
        // 302 once.
        assertEquals("301:2,302:1", waitForRequest("mail").params.get("w_list"));
        waitFor("dialog closed", () -> !d.isShowing());
        // getNextStartedActivityForResult takes the start made after sending. receiveResult in
        // mailingFromMyChildRefreshesAfterSending matches this intent back to request code 10.
        ShadowActivity.IntentForResult sent = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(10, sent.requestCode);
        assertEquals(SendWawaAddressActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals("301:1,302:1", sent.intent.getStringExtra("sendNumber"));
        return sent;
    }

    private static void prizesAnswer(String items) {
        // Wraps items in a success answer for myWinActivity; an empty string gives an empty data
        // array.
        GameServer.put("myWinActivity", "{\"code\":1,\"msg\":\"\",\"data\":[" + items + "]}");
    }

    /** The first load's own refresh replaces the grid, load-more appends, a tap opens that w_id's detail. */
    @Test
    public void prizeGridRefreshesLoadsMoreAndOpensDetail() {
        MyJiangPinActivity act = prizes();
        RecyclerView rv = act.findViewById(R.id.rv);
        // The default answer gives two prizes. Replacing that answer and letting the delayed
        // refresh run must replace the grid with the single item 509.
        waitFor("prizes", () -> count(rv) == 2);
        prizesAnswer("{\"w_id\":\"509\",\"giftname\":\"a\"}");
        idle500();
        waitFor("refreshed", () -> count(rv) == 1);
        GameServer.put("myWinActivity#2", "{\"code\":1,\"msg\":\"\",\"data\":[{\"w_id\":\"510\",\"giftname\":\"b\"}]}");
        // Clears the recorded requests so that waitForRequest below finds the load-more request
        // rather than an earlier one for page 1.
        GameServer.requests.clear();
        ((TwinklingRefreshLayout) act.findViewById(R.id.refreshLayout)).startLoadMore();
        idle500();
        assertEquals("2", waitForRequest("myWinActivity").params.get("page"));
        waitFor("more prizes", () -> count(rv) == 2);
        // Row 1 is the appended item 510, so the detail screen must ask for that id.
        row(rv, 1).performClick();
        MyChildDetailActivity detail = next(act, MyChildDetailActivity.class);
        assertEquals("510", waitForRequest("wawa_detail").params.get("wawa_id"));
        waitFor("detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("皮卡丘公仔"));
        assertEquals("皮卡丘乐园", text(detail.getWindow().getDecorView(), R.id.tv_room));
    }

    @Test
    public void failedFirstLoadThenRefreshShowsPrizes() {
        // A code 0 answer makes both the first load and its delayed refresh fail. The grid must
        // still recover on a manual refresh once a good answer is set.
        GameServer.put("myWinActivity", "{\"code\":0,\"msg\":\"网络繁忙\"}");
        MyJiangPinActivity act = prizes();
        waitForToast("网络繁忙");
        idle500(); // the first load's own refresh fails too
        settle();
        prizesAnswer("{\"w_id\":\"509\",\"giftname\":\"a\"}");
        ((TwinklingRefreshLayout) act.findViewById(R.id.refreshLayout)).startRefresh();
        idle500();
        RecyclerView rv = act.findViewById(R.id.rv);
        waitFor("refreshed", () -> count(rv) == 1);
    }

    @Test
    public void emptyPrizeListToasts() {
        prizesAnswer("");
        prizes();
        waitForToast("还没有娃娃呢,赶紧去夹娃娃吧");
    }

    @Test
    public void mailingFromPrizesSubmitsChosenAddress() {
        MyJiangPinActivity act = prizes();
        ShadowActivity.IntentForResult sent = mail(act, R.id.fahuo_btn);
        // Builds the address screen from the intent the mailing step started, as the activity
        // would receive it.
        SendWawaAddressActivity addr = Robolectric.buildActivity(SendWawaAddressActivity.class, sent.intent).setup().get();
        ListView list = addr.findViewById(R.id.lv_address);
        waitFor("addresses", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Checking position 1 picks the second address, whose id set_mail is expected to send as
        // 2.
        list.setItemChecked(1, true);
        ((EditText) addr.findViewById(R.id.et_remark)).setText("周末送");
        addr.findViewById(R.id.btn_submit).performClick();
        GameServer.Request r = waitForRequest("set_mail");
        assertEquals("2", r.params.get("addr_id"));
        assertEquals("周末送", r.params.get("remark"));
        assertEquals("301:1,302:1", r.params.get("w_list"));
        waitFor("address screen done", addr::isFinishing);
        // RESULT_OK is also the result that mailingFromMyChildRefreshesAfterSending feeds back to
        // MyChildActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(addr).getResultCode());
    }

    @Test
    public void mailingFromMyChildRefreshesAfterSending() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.tv_my_child).performClick();
        MyChildActivity act = next(mine, MyChildActivity.class);
        RecyclerView rv = act.findViewById(R.id.rv);
        // MyChildActivity must list the three items of the default my answer and must ask for them
        // with status 0.
        waitFor("children", () -> count(rv) == 3);
        assertEquals("0", waitForRequest("my").params.get("status"));
        ShadowActivity.IntentForResult sent = mail(act, R.id.send_btn);
        GameServer.put("my", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        // Delivers RESULT_OK for the mail intent. The list must then reload and show the new,
        // empty answer.
        shadowOf(act).receiveResult(sent.intent, Activity.RESULT_OK, null);
        waitFor("refreshed", () -> count(rv) == 0);
    }

    /**
     * Each dialog: sending nothing toasts text77, also after picking, closing and reopening with new data;
     * an empty mailable list toasts toast_txt_12 and shows no dialog.
     */
    @Test
    public void nothingToMail() {
        // Each screen opens its own dialog class, so every step runs once per screen, and each
        // screen presses its own send button.
        Activity[] acts = {prizes(), Robolectric.buildActivity(MyChildActivity.class).setup().get()};
        int[] buttons = {R.id.fahuo_btn, R.id.send_btn};
        for (int i = 0; i < 2; i++) {
            acts[i].findViewById(buttons[i]).performClick();
            waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog d = ShadowDialog.getLatestDialog();
            // Row 0 starts at 0, so - keeps it at 0, and the labels show the full shortfall of 2.
            tap(d, 0, R.id.iv_subtract, "0", "差2个包邮", "100金币邮寄");
            // Reset so that latestToast can only return the toast from this send click.
            ShadowToast.reset();
            d.findViewById(R.id.sure_send).performClick();
            assertEquals("请选择要邮寄的娃娃", latestToast());
            tap(d, 0, R.id.iv_add, "1", "差1个包邮", "100金币邮寄");
            d.findViewById(R.id.img_delect).performClick();
            assertFalse(d.isShowing());
            // Reshowing after the close and giving new data through updateView (one wawa 303,
            // shippe 2, price 100) must drop the earlier pick, so sending again still finds
            // nothing chosen.
            d.show();
            List<DialogExchangeGiftBean.DataBean.MsgBean> fresh = new Gson().fromJson(
                    "{\"data\":{\"list\":[{\"wawa_id\":\"303\",\"total\":1}]}}", DialogExchangeGiftBean.class).data.list;
            // The two screens use different CanSendDialog classes, so the cast follows the runtime
            // type of the dialog.
            if (d instanceof CanSendDialog) {
                ((CanSendDialog) d).updateView(fresh, 2, "100");
            } else {
                ((cn.quarotix.cranemachine.mine.widget.CanSendDialog) d).updateView(fresh, 2, "100");
            }
            ShadowToast.reset();
            d.findViewById(R.id.sure_send).performClick();
            assertEquals("请选择要邮寄的娃娃", latestToast());
            d.dismiss();
        }
        // With an empty mailable list, a click must only toast. The latest dialog stays the one
        // dismissed above, and no mail request may be sent in the whole test.
        GameServer.put("get_wawa_list", "{\"code\":1,\"msg\":\"\",\"data\":{\"list\":[],\"shippe\":2,\"ship_price\":\"100\"}}");
        for (int i = 0; i < 2; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            ShadowToast.reset();
            acts[i].findViewById(buttons[i]).performClick();
            waitForToast("暂无可邮寄的娃娃");
            assertTrue(ShadowDialog.getLatestDialog() == before && !before.isShowing());
        }
        assertFalse(hasRequest("mail"));
    }
}
