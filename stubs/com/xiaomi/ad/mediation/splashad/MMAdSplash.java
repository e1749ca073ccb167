// Stand-in for the MiMo splash ad: a plain placeholder in the given container, dismissed after
// five seconds.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdSplash {
    private final Activity activity;
    private final String tagId;

    public MMAdSplash(Activity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAdSplash", "onCreate " + tagId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if ("loadError".equals(MiMoNewSdk.answer)) {
                listener.onError(new MMAdError(-1, "no splash ad for " + tagId));
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText("Splash ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.rgb(255, 200, 60));
            config.getSplashContainer().addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            if ("click".equals(MiMoNewSdk.answer)) {
                listener.onAdClicked();
            }
            main.postDelayed(() -> {
                config.getSplashContainer().removeView(ad);
                if ("skip".equals(MiMoNewSdk.answer)) {
                    listener.onAdSkip();
                } else {
                    listener.onAdDismissed();
                }
            }, 5000);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdShow();
    }
}
