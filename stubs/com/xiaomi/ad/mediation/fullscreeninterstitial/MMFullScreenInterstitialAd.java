// Stand-in for a loaded MiMo interstitial: showing it runs its course on the main thread (shown,
// video complete, closed) with nothing on screen.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub, unlike the real SDK, which presents the interstitial
     * in that activity.
     */
    public void showAd(Activity activity) {
        String answer = MiMoNewSdk.answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("adError".equals(answer)) {
                listener.onAdRenderFail(this, -2, "interstitial failed to render");
                return;
            }
            listener.onAdShown(this);
            if ("click".equals(answer)) {
                listener.onAdClicked(this);
            }
            if ("skip".equals(answer)) {
                listener.onAdVideoSkipped(this);
            } else {
                listener.onAdVideoComplete(this);
            }
            listener.onAdClosed(this);
        });
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String msg);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);
    }
}
