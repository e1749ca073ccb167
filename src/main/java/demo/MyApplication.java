/*
 * Sets up the whole process: it stores the first-start time, works out the later-day flag from it,
 * and keeps netType in step with connectivity, passing each change to the running MainActivity
 * through checkNetwork. The static Instance and context point at this Application once onCreate
 * has run.
 */
package demo;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.qmhd.game.protocol.SharedInfoService;

public class MyApplication extends Application {
    public static MyApplication Instance;
    public static Context context;
    public static boolean isLogin;
    // True once a later day than the first start has begun. It gates the permission request.
    public static boolean IsNowDay;
    // 1 offline, 0 online, as MainActivity.checkNetwork reads it.
    public int netType;

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        context = getApplicationContext();
        // init has to run before isNextDay, which reads the LoginTime that init sets; on the very
        // first start LoginTime becomes now, so IsNowDay comes out false.
        SharedInfoService.init(this);
        IsNowDay = SharedInfoService.isNextDay();
        netType = isConn(this) ? 0 : 1;
        // 网络变化：断网时显示提示，恢复时关闭提示并继续启动
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                netType = isConn(c) ? 0 : 1;
                Log.e("网络变化", "netType = " + netType);
                // A broadcast may arrive before MainActivity exists or while it is finishing, and
                // then only netType changes.
                if (MainActivity.instance != null && !MainActivity.instance.isFinishing()) {
                    MainActivity.instance.checkNetwork(netType);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Online means an active network that reports itself connected; a null active network counts
     * as offline.
     */
    public static boolean isConn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
