// Stand-in for the MiMo reward video loader: a load fills with one ad unless a test sets
// MiMoNewSdk.answer.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    private final String tagId;

    public MMAdRewardVideo(Activity activity, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAdRewardVideo", "onCreate " + tagId);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("loadError".equals(MiMoNewSdk.answer)) {
                listener.onRewardVideoAdLoadError(new MMAdError(-1, "no reward video for " + tagId));
            } else {
                listener.onRewardVideoAdLoaded("noFill".equals(MiMoNewSdk.answer) ? null : new MMRewardVideoAd(config.rewardCount));
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
