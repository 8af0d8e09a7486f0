/*
 * Checks two game-screen pieces under Robolectric: CountDownDialog, driven by moving the main
 * looper's clock forward one second at a time, and GamePlayer, built either from room info or from
 * an IM text message. The countdown test checks the shown number, that reaching zero counts as a
 * cancel, and that each button closes the dialog with its own callback and no later cancel. The
 * player test checks that two players are equal when user id and game id match, even with
 * different names.
 */
package cn.quarotix.cranemachine.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.game.bean.RoomInfoBean;
import cn.quarotix.cranemachine.game.dialog.CountDownDialog;
import cn.quarotix.cranemachine.game.model.GamePlayer;
import cn.quarotix.cranemachine.home.activity.TestActivity;
import cn.quarotix.cranemachine.txim.msgbean.TextMsg;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GamePartsTest extends AppTestBase {

    /**
     * Moves the main looper forward one second per step so that each tick the dialog posts runs in
     * order, then reads the countdown label; with 0 seconds it only reads the current text.
     */
    private static String after(CountDownDialog d, int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return text(d.getWindow().getDecorView(), R.id.tv_count_down);
    }

    @Test
    public void countDownEndsInCancelAtZeroOrByButtons() {
        List<String> calls = new ArrayList<>();
        CountDownDialog.CountDownListener l = new CountDownDialog.CountDownListener() {
            public void onCancel(CountDownDialog d) { calls.add("cancel"); }
            public void onStart(CountDownDialog d) { calls.add("start"); }
        };
        CountDownDialog d = new CountDownDialog(Robolectric.buildActivity(TestActivity.class).setup().get());
        d.showCountDown(3, l);
        assertEquals("3", after(d, 0));
        // Two ticks after showing 3 the label reads 1, so the count drops by one per second.
        assertEquals("1", after(d, 2));
        assertTrue(d.isShowing() && calls.isEmpty());
        // The third second reaches zero: the dialog closes by itself and the listener gets one
        // cancel.
        after(d, 1);
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("cancel"), calls);
        for (int button : new int[]{R.id.btn_count_start, R.id.btn_count_cancel}) {
            d.showCountDown(5, l);
            // Each button round starts at 5, and one tick shows 4, so the dialog is still open
            // when the button is clicked.
            assertEquals("4", after(d, 1));
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            // Idling ten more seconds, past the point where the count would reach zero, checks
            // that a closed dialog's timer adds no extra cancel.
            after(d, 10);
        }
        assertEquals(Arrays.asList("cancel", "start", "cancel"), calls);
    }

    @Test
    public void gamePlayerFromRoomOrMessageIsEqualBySameUserAndGame() {
        RoomInfoBean.Info.NowUser u = new RoomInfoBean.Info.NowUser();
        u.id = "10002";
        u.user_nicename = "小鹿酱";
        RoomInfoBean.Info.NowGame g = new RoomInfoBean.Info.NowGame();
        g.id = "70001";
        GamePlayer p = GamePlayer.from(u, g);
        assertEquals("10002 70001 小鹿酱", p.id + " " + p.gameId + " " + p.name);
        TextMsg m = new TextMsg();
        m.user_id = "10002";
        m.game_id = "70001";
        m.name = "改名";
        GamePlayer q = GamePlayer.from(m);
        // The message gives a different name, yet equality and hash still match, so name takes no
        // part in them.
        assertTrue(q.name.equals("改名") && p.equals(q) && p.hashCode() == q.hashCode());
        m.game_id = "70002";
        assertNotEquals(p, GamePlayer.from(m));
        // A null user or a null message gives a null player, not an exception.
        assertNull(GamePlayer.from(null, g));
        assertNull(GamePlayer.from((TextMsg) null));
    }
}
