/*
 * Drives the Wi-Fi password dialog under Robolectric: each test launches it the way the app does,
 * with an SSID, then clicks its views and checks the toasts, input types, icons and next
 * activities. The confirm path continues into the animation activity, whose delayed step opens the
 * complete page, so the first test follows the chain from password entry to the result screen.
 */
package com.alvaza.cmwifi.main.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaza.cmwifi.main.anim.CourseAnimActivity;
import com.alvaza.cmwifi.main.result.CompletePageActivity;
import com.alvaza.wifi.key.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiEditPassWordDialogTest {

    /**
     * Companion.launch only starts an intent from the application, so that intent is read back
     * from the application's shadow and the dialog is built and set up from it, seeing the same
     * extras a real launch passes.
     */
    private WifiEditPassWordDialog launch() {
        Application app = RuntimeEnvironment.getApplication();
        WifiEditPassWordDialog.Companion.launch(app, "home");
        return Robolectric.buildActivity(WifiEditPassWordDialog.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void confirmChecksPasswordThenConnects() {
        WifiEditPassWordDialog dialog = launch();
        assertEquals("home", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        EditText password = dialog.findViewById(R.id.et_pw);
        View confirm = dialog.findViewById(R.id.tv_sure);

        // An empty box gives its own toast, four characters give the wrong-password toast and
        // leave the dialog open, and the eight-character abcd1234 is accepted and finishes it.
        confirm.performClick();
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast());
        password.setText("1234");
        confirm.performClick();
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        password.setText("abcd1234");
        confirm.performClick();
        assertTrue(dialog.isFinishing());
        CourseAnimActivity anim = Robolectric.buildActivity(CourseAnimActivity.class,
                shadowOf(dialog).getNextStartedActivity()).setup().get();
        // Advancing the main looper 2 s runs the animation screen's delayed work, after which it
        // must have started the complete page and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent page = shadowOf(anim).getNextStartedActivity();
        assertEquals(CompletePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(12, page.getIntExtra("optimize_type", -1));
        assertEquals("wifi_info", page.getStringExtra("from"));
        assertTrue(anim.isFinishing());
    }

    @Test
    public void eyeSwitchesMaskAndCancelCloses() {
        WifiEditPassWordDialog dialog = launch();
        EditText password = dialog.findViewById(R.id.et_pw);
        ImageView eye = dialog.findViewById(R.id.iv_can_see);

        // Each click on the eye flips the box between visible and masked password input and swaps
        // the eye's background to match.
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(R.drawable.icon_see, shadowOf(eye.getBackground()).getCreatedFromResId());
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(R.drawable.icon_no_see, shadowOf(eye.getBackground()).getCreatedFromResId());

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
