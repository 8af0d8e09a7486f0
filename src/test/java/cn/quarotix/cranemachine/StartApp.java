package cn.quarotix.cranemachine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.quarotix.cranemachine.home.activity.HomeActivity;
import cn.quarotix.cranemachine.login.activity.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its users do, with Robolectric as its host (README: "Start the app"):
 * the launcher through App, the login form, then the home screen, whose texts are printed and whose
 * picture is written to home.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("Login screen: " + texts(welcome.getWindow().getDecorView()));
        ((EditText) welcome.findViewById(R.id.et_account)).setText(System.getProperty("account", "13800000000"));
        ((EditText) welcome.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        welcome.findViewById(R.id.btn_login).performClick();
        waitFor("home screen", welcome::isFinishing);

        HomeActivity home = next(welcome, HomeActivity.class);
        RecyclerView rooms = home.findViewById(R.id.recycler_view);
        waitFor("rooms", () -> rooms.getAdapter().getItemCount() > 1);
        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        System.out.println("Home screen: " + texts(decor));
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("home.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote home.png");
    }
}
