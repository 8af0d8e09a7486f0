/*
 * Walks through the start of the app using only the server's default answers. Filling the welcome
 * form and tapping login must finish the welcome screen and open the home screen. The home room
 * list then fills from the index request, which is sent with the token from the login answer.
 */
package cn.quarotix.cranemachine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.quarotix.cranemachine.AppTestBase;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.login.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

    @Test
    public void loginFormLeadsToHomeListingTheServersRooms() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((EditText) welcome.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) welcome.findViewById(R.id.et_password)).setText("123456");
        welcome.findViewById(R.id.btn_login).performClick();
        // Waiting for the welcome screen to finish shows the login round trip is complete before
        // the started home activity is taken.
        waitFor("home opened", welcome::isFinishing);

        HomeActivity home = next(welcome, HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // position 0 is the banner header, the rooms follow
        waitFor("rooms listed", () -> list.getAdapter().getItemCount() == 5);
        // Laid out by hand so that the RecyclerView creates row views whose texts can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("皮卡丘乐园") && shown.contains("恐龙世界"));
        assertEquals("tok10001", waitForRequest("index").params.get("token"));
    }
}
