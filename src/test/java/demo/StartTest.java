/*
 * Robolectric tests of MainActivity start-up: the first-day start with the engine under a splash,
 * the later-day permission request with code 1024 and its answers, waiting for the network when
 * offline, a tap on the offline dialog, and losing the network during play. Most tests count
 * engine starts from the GameEngine log.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmhd.game.dmm3ug.mig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
    /**
     * The two permissions that the later-day start requests, in the order they are asked for.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void firstDayStartShowsEngineUnderStartSplash() {
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine view is the first child of the content frame and the splash container is the
        // last, so the splash is drawn over the engine.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("LayaAir game"));
        assertSame(MainActivity.splashContainer, content.getChildAt(content.getChildCount() - 1));
        assertEquals(1, MainActivity.splashContainer.getChildCount());
        assertEquals(1, engineStarts());
        // On the first day IsNowDay is false, so no permission is requested.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void laterDayAsksPermissionsAndStartsWhenGranted() {
        // Set after MyApplication.onCreate has computed it and before the activity starts, which
        // forces the later-day path.
        MyApplication.IsNowDay = true;
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The engine does not start until the permission answer arrives.
        assertEquals(0, engineStarts());

        int granted = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{granted, granted});
        assertEquals(1, engineStarts());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedPermissionToastsAndStillStarts() {
        MyApplication.IsNowDay = true;
        MainActivity activity = start();
        // A single denial is enough to show the toast, and the engine starts anyway.
        activity.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("缺少权限可能无法保存", ShadowToast.getTextOfLatestToast());
        assertEquals(1, engineStarts());
    }

    @Test
    public void offlineStartWaitsForNetworkThenStartsEngineOnce() {
        // With no activity yet, the receiver only sets netType to 1 before the start.
        setOnline(false);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, engineStarts());

        setOnline(true);
        assertFalse(dialog.isShowing());
        assertEquals(1, engineStarts());
        // A second online broadcast must not start the engine again.
        setOnline(true);
        assertEquals(1, engineStarts());
    }

    @Test
    public void tapOnOfflineTextFinishesAndAStartStillOfflineAsksAgain() {
        setOnline(false);
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc_text_determine).performClick();
        assertTrue(activity.isFinishing());
        // Going offline again and destroying the activity, then starting anew, must show the
        // dialog again, so an earlier tap is not remembered.
        setOnline(false);
        controller.pause().stop().destroy();

        MainActivity next = start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc_text_determine).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void networkLossWhileRunningPausesAndRecoveryStartsNothing() {
        start();
        // Losing the network during play shows the dialog, and the engine's last logged call must
        // be onPause.
        setOnline(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("onPause", logs("GameEngine").get(logs("GameEngine").size() - 1));

        // When the network returns, the dialog closes and the engine is not started a second time.
        setOnline(true);
        assertFalse(dialog.isShowing());
        assertEquals(1, engineStarts());
    }
}
