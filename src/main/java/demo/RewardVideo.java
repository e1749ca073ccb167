/*
 * Loads one rewarded video ad on each load() call and shows it as soon as it arrives, reporting
 * the outcome to the game's JavaScript side through the createRewardedVideoAd callback with
 * onSuccess or onFail. load() builds a portrait config and requests the ad, stores the loaded ad
 * in the static rewardVideoAd, then calls showAd(), which attaches an interaction listener and
 * displays it. Every interaction event clears ADMgr.isCanshowAwaken.
 */
package demo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import layaair.game.browser.ExportJavaFunction;

public class RewardVideo {
    MMAdRewardVideo rewardVideo;
    private static final String AD_TAG_ID="YOUR_REWARD_AD_ID";
    /**
     * Holds the most recently loaded ad; each successful load replaces it, and showAd() does
     * nothing while it is null.
     */
    static MMRewardVideoAd rewardVideoAd;
    public static void load(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Image and view sizes both describe the same 1080 by 1920 portrait area.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        adConfig.rewardCount=5;
        adConfig.setRewardVideoActivity(MainActivity.instance);

        // A new loader is created and initialised with onCreate() on every call before the request
        // is made.
        MMAdRewardVideo rewardVideo=new MMAdRewardVideo(MainActivity.instance,AD_TAG_ID);
        rewardVideo.onCreate();
        rewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A load can succeed yet deliver no ad; that case reaches JS as onFail, the same
                // as a load error.
                if (mmRewardVideoAd != null) {
                    rewardVideoAd = mmRewardVideoAd;
                    // Display starts straight from the load callback, so each load() leads to at
                    // most one show attempt.
                    showAd();
                } else {
                    ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onFail");
                    Log.e("reward","广告请求成功，但无填充");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onFail");
                Log.e("reward","广告加载失败"+mmAdError.toString());

            }
        });
    }


    public static void showAd() {
        if (rewardVideoAd == null) {
            return;
        }
        // The listener is set before displaying so it receives the events of this display.
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                ADMgr.isCanshowAwaken=false;
            }
            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                ADMgr.isCanshowAwaken=false;
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.e("createRewardedVideoAd","失败");
                ADMgr.isCanshowAwaken=false;
                ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onFail");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                ADMgr.isCanshowAwaken=false;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("createRewardedVideoAd","关闭");
                ADMgr.isCanshowAwaken=false;
                // Closing reports onFail whether or not onAdReward already reported onSuccess for
                // this display.
                ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onFail");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                ADMgr.isCanshowAwaken=false;
                Log.e("createRewardedVideoAd","奖励");
                // This is the only event that sends onSuccess to the JS side.
                ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onSuccess");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                ADMgr.isCanshowAwaken=false;
                Log.e("createRewardedVideoAd","跳过");
                ExportJavaFunction.CallBackToJS(ADMgr.class,"createRewardedVideoAd","onFail");
            }
        });

        rewardVideoAd.showAd(MainActivity.instance);
    }
}
