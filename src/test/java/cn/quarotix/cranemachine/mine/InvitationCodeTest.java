/*
 * Robolectric tests of the two invitation-code screens reached from MineActivity: showing the
 * user's code as text and as a QR image, exchanging someone else's code, and locking the input
 * form once a code has been used. Each case signs in with saveUser and builds MineActivity so that
 * User.getBaseInfo can store A8K2Q9 through UserHelper. It then clicks an entry and works on the
 * screen that click started. Answers set with GameServer.put change what the server returns, and
 * the recorded requests are checked for the code that was sent; an exchange with an empty field
 * must produce no request at all.
 */
package cn.quarotix.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;

import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.mine.activity.InputInvitationCodeActivity;
import cn.quarotix.cranemachine.mine.activity.InvitationCodeActivity;
import cn.quarotix.cranemachine.mine.activity.MineActivity;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import server.GameServer;

public class InvitationCodeTest extends AppTestBase {

    /**
     * Clicks only after the stored code equals A8K2Q9, so a screen that reads UserHelper when it
     * opens sees that code. entry is the view id clicked in MineActivity, and type is the activity
     * class that click is expected to start.
     */
    private static <T extends Activity> T openFromMine(int entry, Class<T> type) {
        saveUser();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor("code saved", () -> "A8K2Q9".equals(UserHelper.get().getTwoNumber()));
        mine.findViewById(entry).performClick();
        return next(mine, type);
    }

    /**
     * Types code into the exchange field and presses the exchange view. The tests pass an empty
     * string here to check the refusal that needs no request.
     */
    private static void exchange(InvitationCodeActivity a, String code) {
        ((EditText) a.findViewById(R.id.edit_exchange)).setText(code);
        a.findViewById(R.id.tv_exchange).performClick();
    }

    @Test
    public void showsCodeAsTextAndQrAndExchangesAGoodCode() throws Exception {
        InvitationCodeActivity a = openFromMine(R.id.tv_invitation_code, InvitationCodeActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("A8K2Q9", text(root, R.id.tv_code));
        // Reads the bitmap back out of the ImageView and decodes it with ZXing. QRCodeReader
        // throws when it finds no code, and a QR holding any text other than the shown code fails
        // the equality check.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("A8K2Q9", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        waitFor("config message", () -> text(root, R.id.msg).equals("邀请好友填写你的邀请码，双方各得50金币"));
        waitForRequest("User.getBaseInfo");
        // The test expects the isCode block, which holds the exchange form, to become visible once
        // base info has answered. With is_code 1, hidesEntryForUsedCodeAndToastsARefusal expects
        // the same block to stay hidden.
        waitFor("entry block", () -> a.findViewById(R.id.isCode).getVisibility() == View.VISIBLE);

        exchange(a, "");
        assertEquals("请输入邀请码", latestToast());
        assertFalse(hasRequest("convert_code"));
        exchange(a, "B7Z3X1");
        waitForToast("兑换成功");
        // A good exchange must close the screen; the refusal test asserts the opposite.
        assertTrue(a.isFinishing());
        assertEquals("B7Z3X1", waitForRequest("convert_code").params.get("code"));
    }

    @Test
    public void leavingBeforeTheShareImageLoadsStartsNoLoad() {
        saveUser();
        // Runs the whole lifecycle from create to destroy at once, then lets one second of delayed
        // main-thread work run. The generating-image toast must still be the newest one, so no
        // later toast may appear after the screen is gone.
        Robolectric.buildActivity(InvitationCodeActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("正在生成推广图...", latestToast());
    }

    @Test
    public void hidesEntryForUsedCodeAndToastsARefusal() {
        // is_code 1 in base info and code 0 from convert_code make a used code and a refused
        // exchange. The server's msg must appear as the toast, and the screen must stay open.
        GameServer.put("User.getBaseInfo", "{\"code\":1,\"msg\":\"成功\",\"data\":{\"id\":\"10001\",\"is_code\":\"1\"}}");
        GameServer.put("convert_code", "{\"code\":0,\"msg\":\"邀请码不存在\"}");
        InvitationCodeActivity a = openFromMine(R.id.tv_invitation_code, InvitationCodeActivity.class);
        waitFor("entry hidden", () -> a.findViewById(R.id.isCode).getVisibility() != View.VISIBLE);
        exchange(a, "ZZZZZZ");
        waitForToast("邀请码不存在");
        assertFalse(a.isFinishing());
    }

    @Test
    public void inputCodeLocksTheFormAfterSuccessAndOnReopening() {
        InputInvitationCodeActivity a = openFromMine(R.id.tv_input_code, InputInvitationCodeActivity.class);
        Button submit = a.findViewById(R.id.btn_submit);
        submit.performClick();
        assertEquals(a.getString(R.string.input_txt_4), latestToast());
        assertFalse(hasRequest("convert_code"));
        ((EditText) a.findViewById(R.id.et_invitation)).setText("B7Z3X1");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        submit.performClick();
        waitForToast("兑换成功，获得50金币");
        assertEquals("B7Z3X1", waitForRequest("convert_code").params.get("code"));
        // Checks both the screen that just succeeded and a newly built one, so the lock must also
        // appear when the screen is reopened. Joining the text and the enabled flag into one
        // string makes a failure show both values.
        for (InputInvitationCodeActivity s : new InputInvitationCodeActivity[] {a,
                Robolectric.buildActivity(InputInvitationCodeActivity.class).setup().get()}) {
            Button b = s.findViewById(R.id.btn_submit);
            EditText code = s.findViewById(R.id.et_invitation);
            assertEquals(a.getString(R.string.input_txt_5) + "|" + false, b.getText() + "|" + b.isEnabled());
            assertEquals("B7Z3X1|false", code.getText() + "|" + code.isEnabled());
        }
    }
}
