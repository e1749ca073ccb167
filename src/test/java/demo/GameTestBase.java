/*
 * Shared set-up for the Robolectric tests. It resets the statics that MainActivity, MyApplication,
 * ADMgr and the SDK stubs keep, starts MainActivity through a controller kept for later lifecycle
 * calls, and provides helpers to drain the main looper, switch the network, read the logs that
 * record JS answers and engine starts, and catch System.exit. After each test it reports the
 * network as online, so an offline dialog left open is closed.
 */
package demo;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

/** Starts MainActivity as Android would, with the app's statics back at their start values. */
abstract class GameTestBase {
    ActivityController<MainActivity> controller;

    @Before
    public void resetStatics() {
        MainActivity.instance = null;
        MainActivity.haveInternet = false;
        MyApplication.isLogin = false;
        ADMgr.isCanshowAwaken = false;
        MiMoNewSdk.answer = null;
        MiCommplatform.answer = null;
    }

    @After
    public void closeOfflineDialog() {
        // Runs only when the test created an activity; 0 means online, so any offline dialog is
        // dismissed.
        if (MainActivity.instance != null) {
            MainActivity.instance.checkNetwork(0);
        }
    }

    MainActivity start() {
        // setup runs create, start, post-create, resume and visible in turn, as a real launch
        // does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Changes the network and sends the broadcast that Android sends then. */
    static void setOnline(boolean online) {
        // Offline is modelled as having no active network (null), which MyApplication.isConn reads
        // as not connected.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        // The broadcast reaches MyApplication's receiver, and idle then runs whatever that
        // receiver and the activity posted to the main looper.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** What was handed to the game's JS, as "Class.method value". */
    static List<String> js() {
        return logs("ExportJavaFunction");
    }

    static int engineStarts() {
        // Counts the GameEngine log lines that begin with init, one for each engine start.
        return (int) logs("GameEngine").stream().filter(m -> m.startsWith("init")).count();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs code that ends the process, stopping its System.exit so that the test JVM goes on. */
    @SuppressWarnings("removal")
    static void assertExits(Runnable code) {
        // checkPermission is overridden to do nothing, so this manager allows every other action,
        // including being removed again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, code::run);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
