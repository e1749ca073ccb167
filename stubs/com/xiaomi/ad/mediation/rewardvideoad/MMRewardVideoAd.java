// Stand-in for a loaded MiMo reward video: showing it runs its course on the main thread (shown,
// video complete, reward, closed) with nothing on screen.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMRewardVideoAd {
    private final int rewardCount;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub, unlike the real SDK, which plays the reward video in
     * that activity.
     */
    public void showAd(Activity activity) {
        String answer = MiMoNewSdk.answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("adError".equals(answer)) {
                listener.onAdError(this, new MMAdError(-2, "reward video failed to play"));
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
                listener.onAdReward(this, new MMAdReward(rewardCount));
            }
            listener.onAdClosed(this);
        });
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
