// Stand-in for Xiaomi game center's account SDK. No account service is reached: answers come on the
// main thread, login 0 with a new account and the exit prompt 10001, unless a test sets answer.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    /** The code that login and the exit prompt answer; null for the ordinary course. */
    public static Integer answer;
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.i("MiCommplatform", "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = answer == null ? 0 : answer;
        MiAccountInfo account = code == 0 ? new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()) : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = answer == null ? 10001 : answer;
        new Handler(Looper.getMainLooper()).post(() -> listener.onExit(code));
    }
}
