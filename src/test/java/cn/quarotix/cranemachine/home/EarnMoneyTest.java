/*
 * Drives the share-reward screen against the GameServer stub, with a logged-in user saved first.
 * One test reads the three reward rules and claims them. It checks that rows already done or not
 * reached send nothing, that a failed answer leaves the row claimable, and that a success marks
 * the row done and blocks a second claim. The other test opens the share sheet and checks that
 * each WeChat entry closes it.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.Earn_Money_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;

public class EarnMoneyTest extends AppTestBase {

    /**
     * Rebuilt before each test, so every test starts from a fresh screen and a fresh rules
     * request.
     */
    private Earn_Money_Activity earn;

    @Before
    public void open() {
        saveUser();
        earn = Robolectric.buildActivity(Earn_Money_Activity.class).setup().get();
    }

    @Test
    public void showsProgressAndClaimsOnlyAReachedUnclaimedRule() {
        ListView list = earn.findViewById(R.id.earn_money_listview);
        // The rules arrive in an async answer, so the test waits for the adapter to hold all
        // three.
        waitFor("rules", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("距离领取100金币还差5人", text(earn.getWindow().getDecorView(), R.id.juli_tv));
        assertEquals("150", text(earn.getWindow().getDecorView(), R.id.give_money_tv));
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            // Passing a null convertView builds a new row each time. The rows are kept so that
            // clicks on them reach the adapter's handlers.
            rows[i] = list.getAdapter().getView(i, null, list);
        }
        assertEquals("50|3|3/3|已完成|", texts(rows[0]));
        assertEquals("100|5|5/5|待领取|", texts(rows[1]));
        assertEquals("300|10|5/10|未完成|", texts(rows[2]));

        // Row 0 is already done and row 2 has only 5 of 10, so neither click may show a toast; the
        // latest toast must stay the same.
        String before = latestToast();
        rows[0].findViewById(R.id.state_tv).performClick();
        rows[2].findViewById(R.id.state_tv).performClick();
        assertEquals(before, latestToast());
        assertEquals("未完成", text(rows[2], R.id.state_tv));

        // A code 0 answer shows the server's own message as a toast and keeps the row at 待领取.
        GameServer.put("share_users", "{\"code\":0,\"msg\":\"领取失败\"}");
        rows[1].findViewById(R.id.state_tv).performClick();
        waitForToast("领取失败");
        assertEquals("待领取", text(rows[1], R.id.state_tv));

        GameServer.reset();
        rows[1].findViewById(R.id.state_tv).performClick();
        waitForToast("领取成功");
        assertEquals("已完成", text(rows[1], R.id.state_tv));
        GameServer.Request claim = waitForRequest("share_users");
        // Rule id 2 belongs to the second row. The token comes from the user saved before the
        // test.
        assertEquals("2", claim.params.get("rule_id"));
        assertEquals("tok10001", claim.params.get("token"));
        // A newly built row for position 1 also reads done, so the claimed state lives in the
        // adapter's data and not only in the clicked view.
        assertEquals("已完成", text(list.getAdapter().getView(1, null, list), R.id.state_tv));
        rows[1].findViewById(R.id.state_tv).performClick();
        settle();
        // The log holds a single share_users request after the reset, so clicking a row that is
        // already done sends no new claim.
        assertEquals(1, GameServer.requests.stream().filter(r -> r.name.equals("share_users")).count());
    }

    @Test
    public void eachWeChatEntryClosesTheSheetOnTheShareAnswer() {
        for (int entry : new int[] {R.id.weixin_share, R.id.pengyou_share}) {
            earn.findViewById(R.id.share_friend_tv).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(entry).performClick();
            // The sheet closes only once the share answer arrives, so the test waits instead of
            // asserting at once.
            waitFor("sheet closed", () -> !sheet.isShowing());
        }
    }
}
