/*
 * Tests exchanging dolls for a gift. It covers reaching the details screen from home's exchange
 * list, switching its two tabs, and the exchange dialog, where the user picks dolls per row until
 * the required count is met. The helpers build on each other: details builds the screen for gift
 * 21, and exchangeDialog waits for its details, taps exchange and waits for the dialog after the
 * bodyNum request. pick then taps a row button and checks the remaining count and whether exchange
 * can be tapped.
 */
package cn.quarotix.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.mine.activity.ExchangeGitActivity;
import cn.quarotix.cranemachine.mine.activity.GiftDetailsActivity;
import cn.quarotix.cranemachine.mine.bean.GetGiftListBean;
import cn.quarotix.cranemachine.mine.widget.DialogExchangeGift;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.GameServer;

public class GiftExchangeTest extends AppTestBase {

    @Before
    public void login() {
        saveUser();
    }

    /**
     * Measures and lays out the list on every call, so rows bound since the last call exist before
     * getChildAt; pos is the index among the laid-out children.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(pos);
    }

    /** Which tab shows: the details text or the exchange rule, never both. */
    private static boolean tab(GiftDetailsActivity act, boolean details) {
        String shown = texts(act.getWindow().getDecorView());
        // Both checks must hold, so a state showing both texts, or neither, matches neither tab.
        return shown.contains("无线蓝牙耳机") == details && shown.contains("需要3个任意娃娃兑换") != details;
    }

    /** Taps "兑换" and waits for the dialog filled from bodyNum (gift 21 needs 3; bodies 301, 302 have 2 each). */
    private static DialogExchangeGift exchangeDialog(GiftDetailsActivity act) {
        waitFor("details", () -> text(act.getWindow().getDecorView(), R.id.name).equals("蓝牙耳机"));
        act.findViewById(R.id.btn_now).performClick();
        assertEquals("21", waitForRequest("bodyNum").params.get("gift_id"));
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogExchangeGift);
        DialogExchangeGift d = (DialogExchangeGift) ShadowDialog.getLatestDialog();
        assertEquals("3个娃娃可兑换", text(d.getWindow().getDecorView(), R.id.nums));
        return d;
    }

    /** Taps + or - on a row and checks the remaining number and whether exchange is enabled. */
    private static void pick(Dialog d, int row, int button, String remain) {
        // Clearing toasts before each tap makes latestToast afterwards refer to that tap alone.
        ShadowToast.reset();
        row(d.findViewById(R.id.rv), row).findViewById(button).performClick();
        assertEquals(remain, text(d.getWindow().getDecorView(), R.id.remain_number));
        // The same call checks the button state after every pick: clickable exactly when nothing
        // remains.
        assertEquals(remain.equals("0"), d.findViewById(R.id.tv_exchange).isClickable());
    }

    /**
     * Puts a gift bean holding only id 21 under the extra key the screen reads, so the name and
     * counts shown must come from the screen's own details request.
     */
    private static GiftDetailsActivity details() {
        GetGiftListBean.DataBean gift = new GetGiftListBean.DataBean();
        gift.id = "21";
        Intent intent = new Intent().putExtra("gift_deatile", gift);
        return Robolectric.buildActivity(GiftDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void exchangeFromHomeListThroughDetailsAndTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_exchange).performClick();
        ExchangeGitActivity list = next(home, ExchangeGitActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("gifts", () -> rv.getAdapter().getItemCount() == 3);
        row(rv, 1).performClick();
        GiftDetailsActivity act = next(list, GiftDetailsActivity.class);
        assertEquals("22", waitForRequest("giftDetails").params.get("gift_id"));
        waitFor("details", () -> text(act.getWindow().getDecorView(), R.id.name).equals("蓝牙耳机"));
        assertEquals("3", text(act.getWindow().getDecorView(), R.id.numble));
        assertEquals("所需娃娃：任意娃娃", text(act.getWindow().getDecorView(), R.id.describe));
        waitFor("details tab", () -> tab(act, true));
        ((RadioButton) act.findViewById(R.id.rb2)).setChecked(true);
        waitFor("exchange tab", () -> tab(act, false));
        ((RadioButton) act.findViewById(R.id.rb1)).setChecked(true);
        waitFor("details tab again", () -> tab(act, true));
    }

    /** Picks count the remaining number down and up within each row's total; only 0 enables the exchange. */
    @Test
    public void exchangeNeedsExactlyTheRemainingCount() {
        GiftDetailsActivity act = details();
        DialogExchangeGift d = exchangeDialog(act);
        assertEquals("3", text(d.getWindow().getDecorView(), R.id.remain_number));
        // Trace for gift 21, which needs 3, with two rows of 2 each. Row 0 + gives 2 with a toast,
        // and + again gives 1. A third + on row 0 is refused at its total of 2. Row 1 - at zero
        // changes nothing. Row 1 + reaches 0 and a further + is refused. Row 0 - goes back to 1
        // with the toast, and + returns to 0.
        pick(d, 0, R.id.iv_add, "2");
        assertEquals("请选择足够数量的娃娃", latestToast());
        pick(d, 0, R.id.iv_add, "1");
        pick(d, 0, R.id.iv_add, "1");
        pick(d, 1, R.id.iv_subtract, "1");
        pick(d, 1, R.id.iv_add, "0");
        pick(d, 1, R.id.iv_add, "0");
        pick(d, 0, R.id.iv_subtract, "1");
        assertEquals("请选择足够数量的娃娃", latestToast());
        pick(d, 0, R.id.iv_add, "0");
        // Reset so the giftDetails request awaited below is the one sent after the exchange, not
        // the first load.
        GameServer.reset();
        d.findViewById(R.id.tv_exchange).performClick();
        GameServer.Request r = waitForRequest("giftConvert");
        assertEquals("21", r.params.get("gift_id"));
        // Picks are sent as body id and count pairs: 2 from the first row's body and 1 from the
        // second.
        assertEquals("301:2,302:1", r.params.get("w_list"));
        assertEquals("21", waitForRequest("giftDetails").params.get("gift_id"));
        assertFalse(d.isShowing());
        // After a successful exchange the dialog is closed and a different dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != d);
    }

    @Test
    public void failedExchangeToastsAndCloses() {
        GameServer.put("giftConvert", "{\"code\":0,\"msg\":\"娃娃不足\"}");
        DialogExchangeGift d = exchangeDialog(details());
        pick(d, 0, R.id.iv_add, "2");
        pick(d, 0, R.id.iv_add, "1");
        pick(d, 1, R.id.iv_add, "0");
        d.findViewById(R.id.tv_exchange).performClick();
        waitForToast("娃娃不足");
        waitFor("closed", () -> !d.isShowing());
    }
}
