/*
 * Tests home-package widgets hosted in a bare TestActivity: the danmaku view, which sends text and
 * pauses with the activity, and DirectionView's repeat-while-held timing, driven by an RxJava
 * TestScheduler. It also tests the throw-tip dialog's buttons and the audience and prize list
 * rows, with their relative times, received marks and play buttons. list builds a RecyclerView
 * that is laid out at once, and shown reads each row's visibility of one child as a string of v
 * and - characters.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.TestActivity;
import cn.quarotix.cranemachine.home.adapter.UserInformationAdapter;
import cn.quarotix.cranemachine.home.adapter.UserlistAdapter;
import cn.quarotix.cranemachine.home.bean.AudienceListBean;
import cn.quarotix.cranemachine.home.bean.AudienceWawaBean;
import cn.quarotix.cranemachine.home.widget.ThrowTipDialog;
import cn.quarotix.cranemachine.home.widget.longclick.DirectionView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomePartsTest extends AppTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TestActivity host() {
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void testActivitySendsDanmakuAndPausesWithScreen() {
        ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class).setup();
        DanmakuView view = c.get().findViewById(R.id.danmaku_view);
        // The send button adds a danmaku text; idling lets the posted add run first.
        c.get().findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(1, view.getTexts().size());
        assertTrue(view.getTexts().get(0).toString().startsWith("哈哈哈哈哈哈"));
        assertFalse(view.isPaused());
        // Pause and resume of the activity pause and resume the danmaku view.
        c.pause();
        assertTrue(view.isPaused());
        c.resume();
        assertFalse(view.isPaused());
    }

    /**
     * Touches at (1,1), moves the virtual RxJava clock forward, then idles the main looper so that
     * pulses handed to the main thread are delivered.
     */
    private static void touch(View v, int action, TestScheduler clock, long thenMs) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        clock.advanceTimeBy(thenMs, TimeUnit.MILLISECONDS);
        idle();
    }

    @Test
    public void directionViewRepeatsWhileHeld() {
        TestScheduler clock = new TestScheduler();
        // Makes computation-scheduler timers follow the virtual clock. The finally block restores
        // the default so later tests keep real timing.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            int[] n = new int[2];
            DirectionView.OnDirectClickListener l = new DirectionView.OnDirectClickListener() {
                public void onDirectActionDownOrPulse(DirectionView v) { n[0]++; }
                public void onDirectActionUp(DirectionView v) { n[1]++; }
            };
            DirectionView v = new DirectionView(host(), Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.delay, "300").addAttribute(R.attr.interval, "100").build());
            v.setOnDirectClickListener(l);
            // Down fires once at once; 299 ms is still short of the 300 ms delay, so no repeat
            // yet.
            touch(v, MotionEvent.ACTION_DOWN, clock, 299);
            assertEquals(1, n[0]);
            // Move keeps the hold going. At 500 ms in total, repeats have fired at 300, 400 and
            // 500 ms, giving 1 + 3 = 4.
            touch(v, MotionEvent.ACTION_MOVE, clock, 201);
            assertEquals(4, n[0]);
            // Up fires once and stops the repeats, so the following 1000 ms add nothing.
            touch(v, MotionEvent.ACTION_UP, clock, 1000);
            assertArrayEquals(new int[]{4, 1}, n);
            touch(v, MotionEvent.ACTION_DOWN, clock, 0);
            // Cancel ends a hold the same way up does.
            touch(v, MotionEvent.ACTION_CANCEL, clock, 1000);
            assertArrayEquals(new int[]{5, 2}, n);
            DirectionView once = new DirectionView(host(), Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.justDownUp, "true").build());
            once.setOnDirectClickListener(l);
            // With justDownUp, a 5000 ms hold gives no repeats: one down and one up only.
            touch(once, MotionEvent.ACTION_DOWN, clock, 5000);
            touch(once, MotionEvent.ACTION_UP, clock, 0);
            assertArrayEquals(new int[]{6, 3}, n);
            // The view refuses outside click and long-click listeners with a RuntimeException.
            assertThrows(RuntimeException.class, () -> v.setOnClickListener(x -> { }));
            assertThrows(RuntimeException.class, () -> v.setOnLongClickListener(x -> true));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void throwTipShowsCostAndEachButtonCloses() {
        TestActivity a = host();
        List<String> calls = new ArrayList<>();
        ThrowTipDialog.ThrowTipDialogListener l = new ThrowTipDialog.ThrowTipDialogListener() {
            public void onClickRecharge(ThrowTipDialog d) { calls.add("recharge"); }
            public void onClickIKnow(ThrowTipDialog d) { calls.add("know"); }
        };
        // Every button closes the dialog, but only recharge and I-know call the listener.
        for (int id : new int[]{R.id.btn_recharge, R.id.btn_i_know, R.id.iv_close, R.id.layout_parent}) {
            ThrowTipDialog d = new ThrowTipDialog(a);
            d.showTip(20, l);
            idle();
            assertTrue(d.isShowing());
            assertEquals("刷抓需要20娃娃币", text(d.getWindow().getDecorView(), R.id.tv_text));
            d.findViewById(id).performClick();
            idle();
            assertFalse(d.isShowing());
        }
        assertEquals(Arrays.asList("recharge", "know"), calls);
    }

    private static RecyclerView list(TestActivity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        rv.measure(0, 0);
        // A tall layout binds every row, so getChildAt reaches each item.
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String shown(RecyclerView rv, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(rv.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE ? 'v' : '-');
        }
        return sb.toString();
    }

    @Test
    public void audienceAndPrizeRowsShowTextsMarksAndPlayButtons() {
        TestActivity a = host();
        List<Object> played = new ArrayList<>();
        UserlistAdapter viewers = new UserlistAdapter(a);
        viewers.setOnClickPlayListener(played::add);
        // Seconds ago: 90000 is over one day (86400) and 7300 is over two hours (7200), both
        // rounded down. 140 gives two minutes, and 30 allows 30 to 59 seconds for time passing
        // during the test.
        for (long ago : new long[]{90000, 7300, 140, 30}) {
            AudienceListBean.DataBean d = new AudienceListBean.DataBean();
            d.user_nicename = "U" + ago;
            d.ctime = System.currentTimeMillis() / 1000 - ago;
            // Only a non-empty video shows the play button; null and empty both hide it, giving
            // v---.
            d.video = ago == 90000 ? "v.mp4" : ago == 140 ? null : "";
            viewers.addData(d);
        }
        RecyclerView rv = list(a, viewers);
        String texts = texts(rv);
        assertTrue(texts, texts.matches("U90000\\|1天前\\|U7300\\|2小时前\\|U140\\|2分钟前\\|U30\\|[3-5]\\d秒前\\|"));
        assertEquals("v---", shown(rv, R.id.img_play));
        rv.getChildAt(0).findViewById(R.id.img_play).performClick();

        UserInformationAdapter prizes = new UserInformationAdapter(a);
        prizes.setOnClickChildButtonListener(played::add);
        for (int i = 0; i < 2; i++) {
            AudienceWawaBean.DataBean d = new AudienceWawaBean.DataBean();
            d.giftname = "娃娃" + i;
            d.ctime = 1735600000L;
            // The received mark shows only for is_receive 1, and play only for a non-null video.
            d.is_receive = i;
            d.video = i == 1 ? "v2.mp4" : null;
            prizes.addData(d);
        }
        rv = list(a, prizes);
        // The date is built from ctime seconds times 1000, in the device's default time zone.
        assertTrue(texts(rv).startsWith("娃娃0|" + DateFormat.format("yyyy-MM-dd HH:mm", 1735600000000L) + "|娃娃1|"));
        assertEquals("-v -v", shown(rv, R.id.is_give) + " " + shown(rv, R.id.img_play));
        rv.getChildAt(1).findViewById(R.id.img_play).performClick();
        // The viewer row passes its video name, while the prize row passes the Integer 1.
        assertEquals(Arrays.asList("v.mp4", 1), played);
    }
}
