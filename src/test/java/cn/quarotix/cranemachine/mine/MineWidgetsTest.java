/*
 * Robolectric tests of three custom widgets, each built directly inside TestActivity: the drawing
 * done by DashLineView, ChargeRadioButton inside a RadioGroup, and the onVisible callback of
 * LazyFragment. Page is a minimal LazyFragment that counts its onVisible calls, so the lifecycle
 * test can check how often the callback fired for each fragment.
 */
package cn.quarotix.cranemachine.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.widget.RadioGroup;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.TestActivity;
import cn.quarotix.cranemachine.mine.fragment.base.LazyFragment;
import cn.quarotix.cranemachine.mine.widget.ChargeRadioButton;
import cn.quarotix.cranemachine.mine.widget.DashLineView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowPath.Point;

public class MineWidgetsTest extends AppTestBase {

    @Test
    public void dashLineAndChargeButtonsWorkFromLayoutAttributes() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        // With no attributes, a view laid out at 100 by 10 must draw one stroked path across its
        // middle, from (0,5) to (100,5), with a dash effect and a linear gradient.
        DashLineView v = new DashLineView(a, Robolectric.buildAttributeSet().build());
        v.layout(0, 0, 100, 10);
        Canvas canvas = new Canvas();
        v.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertEquals(Arrays.asList(new Point(0, 5, Point.Type.MOVE_TO), new Point(100, 5, Point.Type.LINE_TO)),
                shadowOf(drawn.getDrawnPath(0)).getPoints());
        Paint paint = drawn.getDrawnPathPaint(0);
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertTrue(paint.getPathEffect() instanceof DashPathEffect && paint.getShader() instanceof LinearGradient);

        RadioGroup group = new RadioGroup(a);
        for (String text : new String[]{"60金币", "300金币"}) {
            // The text comes from android:text in the attribute set, as it would from a layout.
            group.addView(new ChargeRadioButton(a, Robolectric.buildAttributeSet()
                    .addAttribute(android.R.attr.text, text).build()));
        }
        assertEquals("60金币|300金币|", texts(group));
        // Clicking 1 and then 0 checks that a later click moves the check to the other button.
        for (int i : new int[]{1, 0}) {
            group.getChildAt(i).performClick();
            assertEquals(group.getChildAt(i).getId(), group.getCheckedRadioButtonId());
        }
    }

    public static class Page extends LazyFragment {
        int shown;

        protected int getLayoutId() {
            return R.layout.item_user_list;
        }

        protected void onVisible() {
            shown++;
        }
    }

    @Test
    public void lazyFragmentCallsOnVisibleOnceWhenFirstShown() {
        ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class).setup();
        Page front = new Page();
        Page back = new Page();
        // back's hint is false before it is added, so only front should count as shown at first.
        back.setUserVisibleHint(false);
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, front).add(android.R.id.content, back).commitNow();
        // A full stop and restart cycle must not call onVisible again for front, and setting back
        // visible afterwards must call it exactly once.
        c.pause().stop().restart().start().resume();
        assertEquals(1, front.shown);
        assertEquals(0, back.shown);
        back.setUserVisibleHint(true);
        assertEquals(1, back.shown);
    }
}
