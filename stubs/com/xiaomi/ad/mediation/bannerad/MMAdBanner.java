// Stand-in for the MiMo banner loader: a load fills with one ad unless a test sets
// MiMoNewSdk.answer.
package com.xiaomi.ad.mediation.bannerad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdBanner {
    private final Activity activity;
    private final String tagId;

    public MMAdBanner(Activity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAdBanner", "onCreate " + tagId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("loadError".equals(MiMoNewSdk.answer)) {
                listener.onBannerAdLoadError(new MMAdError(-1, "no banner ad for " + tagId));
            } else {
                listener.onBannerAdLoaded("noFill".equals(MiMoNewSdk.answer) ? null : new MMBannerAd(activity, config));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(MMBannerAd ad);

        void onBannerAdLoadError(MMAdError error);
    }
}
