/*
 * Loads a full-screen interstitial ad and shows it as soon as it arrives. loadAd builds the
 * request config and passes it to the SDK along with a load listener. That listener stores the
 * returned ad in the shared static field and calls showAd, which attaches an interaction listener
 * and displays the ad over MainActivity.instance. Both methods read MainActivity.instance, so
 * loadAd has to run after MainActivity.onCreate has set it.
 */
package demo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

// 插屏相关
public class InterstitialAds {
    /**
     * Holds the most recently loaded ad. Only the load callback sets it, and showAd returns early
     * while it is still null.
     */
    static MMFullScreenInterstitialAd interstitialAd;
    private static final String AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";
    public static void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Asks for a landscape interstitial, while the image and view sizes above are given in
        // portrait numbers: 1080 wide by 1920 high.
        adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setInsertActivity(MainActivity.instance);

        MMAdFullScreenInterstitial fullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.instance, AD_TAG_ID);
        // onCreate is called on the loader before load, the same order the splash loader in
        // MainActivity follows.
        fullScreenInterstitial.onCreate();
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                        if (null != ad) {
                            interstitialAd = ad;
                            // The ad is shown right away, so each successful loadAd call ends in a
                            // display with no separate show step.
                            showAd();
                        } else {
                            Log.e("interstitialAd", "加载广告失败，无广告填充");
                        }
                    }

                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                        Log.e("interstitialAd", "加载广告失败, " + error.toString());
                    }
                };
        fullScreenInterstitial.load(adConfig, listener);
    }

    private  static void showAd() {
        if (null == interstitialAd) {
            return;
        }
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener adInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String msg) {

            }
            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                // 插屏视频跳过回调
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                // 插屏视频播放完成时回调
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                // A click clears the flag that MainActivity.onResume checks, so coming back from
                // the ad's landing page does not load a resume splash at once. onResume sets the
                // flag again ten seconds later.
                ADMgr.isCanshowAwaken = false;
            }
        };

        interstitialAd.setInteractionListener(adInteractionListener);
        interstitialAd.showAd(MainActivity.instance);
    }

}
