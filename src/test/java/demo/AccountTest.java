/*
 * Robolectric tests of the account flow: the login answers passed to the game's JS, the isLogin
 * flag, the toast for an offline login, and the back-key exit paths for logged-out and logged-in
 * players. The MiCommplatform stub's answer field picks the result code that the login or exit
 * call gets. js() reads what MainActivity passed to JS from the ExportJavaFunction log, and
 * GameTestBase resets answer and isLogin before each test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.qmhd.game.dmm3ug.mig.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends GameTestBase {
    private static final String TRUE = "MainActivity.login true";
    private static final String FALSE = "MainActivity.login false";

    @Test
    public void loginAnswersTrueAndLogsInOnce() {
        start();
        MainActivity.login();
        idle();
        assertEquals(List.of(TRUE), js());
        assertTrue(MyApplication.isLogin);

        // Clearing the log empties js() so that only the second login is checked. Code -12 answers
        // false when the SDK is asked (see loginResultCodes), so a single true here shows that a
        // logged-in player is answered without another SDK login.
        ShadowLog.clear();
        MiCommplatform.answer = -12;
        MainActivity.login();
        idle();
        assertEquals(List.of(TRUE), js());
    }

    @Test
    public void loginResultCodes() {
        start();
        // Each code is paired with what JS should receive: -12, -102 and -1 each answer false,
        // while -18006 sends nothing at all. None of these codes may set isLogin.
        Object[][] cases = {{-12, List.of(FALSE)}, {-102, List.of(FALSE)}, {-1, List.of(FALSE)}, {-18006, List.of()}};
        for (Object[] c : cases) {
            ShadowLog.clear();
            MiCommplatform.answer = (Integer) c[0];
            MainActivity.login();
            idle();
            assertEquals("code " + c[0], c[1], js());
            assertFalse(MyApplication.isLogin);
        }
    }

    @Test
    public void offlineLoginAnswersFalseWithToast() {
        start();
        // An offline login has to answer false synchronously, because no idle runs before the
        // checks.
        setOnline(false);
        MainActivity.login();
        assertEquals(List.of(FALSE), js());
        assertEquals("网络无法链接~请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyLoggedOutOpensExitDialog() {
        MainActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = activity.normalDialog;
        assertTrue(dialog.isShowing());
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The exit dialog is sized to half the display width and two thirds of its height; a
        // 480x800 display, for example, gives 240 by 533 through integer division.
        assertEquals(display.getWidth() / 2, lp.width);
        assertEquals(display.getHeight() * 2 / 3, lp.height);

        dialog.findViewById(R.id.btn_chanelExit).performClick();
        assertFalse(dialog.isShowing());
        // The exit button ends the process: assertExits turns System.exit into a
        // SecurityException, and ShadowProcess records the kill.
        assertExits(() -> dialog.findViewById(R.id.btn_exitGame).performClick());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyLoggedInEndsOnlyOnExitCode() {
        MainActivity activity = start();
        MyApplication.isLogin = true;
        // With code 10002 the process must stay alive; once answer is reset to null, the next back
        // press must kill it.
        MiCommplatform.answer = 10002;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MiCommplatform.answer = null;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
