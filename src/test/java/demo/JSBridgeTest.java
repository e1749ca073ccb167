/*
 * Robolectric tests of the JSBridge calls that the game's JS makes: switch lookups, the audit
 * flag, the device id, the login callback, finishing the game and hiding the keyboard. Each test
 * first starts MainActivity through GameTestBase.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qmhd.game.protocol.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest extends GameTestBase {

    @Test
    public void switchesAnswerFromSwitch() {
        start();
        // Both settings are tried so that a fixed answer cannot pass; msg is set to true but must
        // still read false.
        for (boolean on : new boolean[]{true, false}) {
            Switch.tsjm = on;
            Switch.gxhd = !on;
            Switch.wwcp = on;
            Switch.open1 = !on;
            Switch.msg = true;
            assertEquals(on, JSBridge.getswitch("tsjm"));
            assertEquals(!on, JSBridge.getswitch("gxhd"));
            assertEquals(on, JSBridge.getswitch("wwcp"));
            assertEquals(!on, JSBridge.getswitch("open1"));
            assertFalse(JSBridge.getswitch("msg"));
        }
        // Switch fields are static, so they are set back to false for the other tests.
        Switch.tsjm = Switch.gxhd = Switch.wwcp = Switch.open1 = Switch.msg = false;
    }

    @Test
    public void auditUntilTheDayAfterFirstStart() {
        start();
        assertTrue(JSBridge.getisdebug());
        // The first-start time is moved back 24 hours and read again. A start at 10:00 yesterday,
        // for example, gives a next-day midnight of 00:00 today, which has already passed, so
        // isNextDay becomes true and audit mode ends.
        app().getSharedPreferences("SharedInfoService", Context.MODE_PRIVATE).edit()
                .putLong("LoginTime", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        SharedInfoService.init(app());
        assertFalse(JSBridge.getisdebug());
    }

    @Test
    public void sendIMeiReadsImeiElseAndroidId() {
        MainActivity activity = start();
        // READ_PHONE_STATE is granted so that the phone ids can be read.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        phone.setDeviceId("device-1");
        phone.setImei("imei-1");
        // When both ids are set, the IMEI is returned rather than the device id.
        assertEquals("imei-1", JSBridge.sendIMei());

        // A null device id leads to ANDROID_ID even though an IMEI is still set.
        phone.setDeviceId(null);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        assertEquals("android-1", JSBridge.sendIMei());

        phone.setDeviceId("device-1");
        // Without the permission, ANDROID_ID is returned even though both phone ids are present.
        phone.setReadPhoneStatePermission(false);
        assertEquals("android-1", JSBridge.sendIMei());
    }

    @Test
    public void callbacksExitAndKeyboard() {
        MainActivity activity = start();
        // The callback passes the doLoginTrigger call to JS with a null value.
        JSBridge.doLoginTrigger_callback();
        assertEquals(List.of("JSBridge.doLoginTrigger null"), js());

        AtomicBoolean stillRunning = new AtomicBoolean();
        // finishgame must return before the process exits: the flag shows that the code ran on,
        // and the exit happens within 3.5 seconds of looper time, after the toast.
        assertExits(() -> {
            JSBridge.finishgame();
            stillRunning.set(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        });
        assertTrue(stillRunning.get());
        assertEquals("需要网络才可进行游戏", ShadowToast.getTextOfLatestToast());

        View view = activity.findViewById(android.R.id.content);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
        // hideKeyboard must close the soft input that was opened on the content view.
        MainActivity.hideKeyboard(view);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
