// Stand-in for the MiMo ad SDK: no ad server is reached. Set-up succeeds and every answer comes
// later on the main thread; the ads are plain placeholders.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /**
     * How the stand-in's ads answer: null for the ordinary course (loads fill, shown ads run to
     * their end), or "noFill", "loadError", "adError", "skip" or "click".
     */
    public static String answer;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init " + appId + " debug " + config.debug + " staging " + config.staging);
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
