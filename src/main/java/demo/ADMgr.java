package demo;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

// 广告管理，JS 通过这里调用广告
public class ADMgr {
    /**
     * Whether a resume may show a wake-up splash. Off at start; the timer in MainActivity.onResume
     * turns it on, splashes and ad events turn it off.
     */
    public static boolean isCanshowAwaken = false;
    public static boolean canShowInsertAd;
    static Activity activity;
    private static final String BANNER_AD_TAG_ID = "YOUR_BANNER_AD_TAG_ID";

    public static void init(Activity a) {
        activity = a;
    }

    // Banner 广告，放在 Banner.initAdView 创建的容器里
    public static void createBannerAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 600;
        adConfig.imageHeight = 90;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(Banner.container);
        MMAdBanner banner = new MMAdBanner(activity, BANNER_AD_TAG_ID);
        banner.onCreate();
        banner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(MMBannerAd ad) {
                if (ad != null) {
                    ad.show();
                } else {
                    Log.e("banner", "加载广告失败，无广告填充");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e("banner", "加载广告失败, " + error.toString());
            }
        });
    }

    // 激励视频，结果以 "createRewardedVideoAd" 回调给 JS
    public static void createRewardedVideoAd() {
        RewardVideo.load();
    }
}
