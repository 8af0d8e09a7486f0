/*
 * Robolectric tests of the profile screen and two screens it leads to: coin packages and game
 * history. Every test signs in with saveUser first. MineActivity must fill the name, id and coins
 * from User.getBaseInfo, load the avatar through Glide, store the invitation code, open one screen
 * per entry, and toast the server's refusal when base info fails on returning to the screen.
 * MyCoinsActivity and GameRecordActivity are checked through the text of their RecyclerView rows
 * and through the requests they send.
 */
package cn.quarotix.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.My_Lottery_Record_Activity;
import cn.quarotix.cranemachine.mine.activity.GameRecordActivity;
import cn.quarotix.cranemachine.mine.activity.InputInvitationCodeActivity;
import cn.quarotix.cranemachine.mine.activity.InvitationCodeActivity;
import cn.quarotix.cranemachine.mine.activity.MineActivity;
import cn.quarotix.cranemachine.mine.activity.MyChildActivity;
import cn.quarotix.cranemachine.mine.activity.MyCoinsActivity;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.GameServer;

public class MineTest extends AppTestBase {

    @Before
    public void login() {
        saveUser();
    }

    /**
     * Waits for the adapter to hold count items, then lays the list out on a 1080 by 4000 area so
     * its rows exist as children for texts and for clicks.
     */
    private static RecyclerView listed(Activity activity, int count) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void mineShowsProfileSavesInvitationCodeAndOpensEntries() {
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = controller.get();
        View root = mine.getWindow().getDecorView();
        waitFor("profile", () -> text(root, R.id.tv_coin).equals("1280"));
        assertEquals("抓抓小能手", text(root, R.id.tv_name));
        assertEquals(mine.getString(R.string.mine_id_x, "10001"), text(root, R.id.tv_id));
        assertEquals("10001", waitForRequest("User.getBaseInfo").params.get("uid"));
        ImageView avatar = mine.findViewById(R.id.img_avatar);
        waitFor("avatar loaded", () -> avatar.getDrawable() instanceof GlideDrawable);
        waitFor("code saved", () -> "A8K2Q9".equals(UserHelper.get().getTwoNumber()));

        int[] entries = {R.id.tv_invitation_code, R.id.tv_input_code, R.id.tv_my_child,
                R.id.tv_game_record, R.id.tv_lottery_record};
        Class<?>[] opens = {InvitationCodeActivity.class, InputInvitationCodeActivity.class,
                MyChildActivity.class, GameRecordActivity.class, My_Lottery_Record_Activity.class};
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // made by that entry's click, in the paired order of entries and opens.
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }

        // A failing base info answer followed by pause and resume must refetch the profile and
        // show the server's msg as a toast.
        GameServer.put("User.getBaseInfo", "{\"code\":0,\"msg\":\"登录已失效\"}");
        controller.pause().resume();
        waitForToast("登录已失效");
    }

    @Test
    public void coinsListPackagesAndAnOrderIsReportedUnpaidOrRefused() {
        MyCoinsActivity coins = Robolectric.buildActivity(MyCoinsActivity.class).setup().get();
        RecyclerView rv = listed(coins, 6);
        assertEquals("1280", text(coins.getWindow().getDecorView(), R.id.tv_coin));
        String shown = texts(rv);
        // texts ends each text with a pipe, so the first row must start with the 60-coin package
        // and the last must end with the monthly card.
        assertTrue(shown, shown.startsWith("60金币|赠送0金币|¥6|") && shown.endsWith("月卡 980金币|赠送1000金币|¥98|"));

        // Row 1 must send coin_id 2 and, with the default recharge answer, toast mine_unpaid. Row
        // 5 below sends coin_id 12, not 6, so ids do not follow row positions.
        rv.getChildAt(1).performClick();
        waitForToast(coins.getString(R.string.mine_unpaid));
        assertEquals("2", waitForRequest("recharge").params.get("coin_id"));

        GameServer.reset();
        GameServer.put("recharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        rv.getChildAt(5).performClick();
        waitForToast("下单失败");
        assertEquals("12", waitForRequest("recharge").params.get("coin_id"));
    }

    @Test
    public void gameRecordListsHistoryOrToastsWhenEmpty() {
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        String shown = texts(listed(records, 3));
        assertTrue(shown, shown.contains("皮卡丘公仔|皮卡丘乐园|") && shown.contains("兔子挂件|兔兔跳跳|"));
        // The pipes keep |抓中| from matching inside |未抓中|, so this checks that the first caught row
        // comes before the first missed one.
        assertTrue(shown, shown.indexOf("|抓中|") < shown.indexOf("|未抓中|"));
        GameServer.Request history = waitForRequest("game_history");
        assertEquals("tok10001", history.params.get("token"));
        assertTrue("token sent over HTTPS", history.secure);

        // An empty data array must make a newly built screen toast mine_no_record.
        GameServer.put("game_history", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        records = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        waitForToast(records.getString(R.string.mine_no_record));
    }
}
