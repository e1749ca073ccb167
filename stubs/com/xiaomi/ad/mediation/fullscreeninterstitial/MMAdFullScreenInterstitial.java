// Stand-in for the MiMo full-screen interstitial loader: a load fills with one ad unless a test
// sets MiMoNewSdk.answer.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdFullScreenInterstitial {
    private final String tagId;

    public MMAdFullScreenInterstitial(Activity activity, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAdFullScreenInterstitial", "onCreate " + tagId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("loadError".equals(MiMoNewSdk.answer)) {
                listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, "no interstitial ad for " + tagId));
            } else {
                listener.onFullScreenInterstitialAdLoaded("noFill".equals(MiMoNewSdk.answer) ? null : new MMFullScreenInterstitialAd());
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
