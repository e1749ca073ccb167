/*
 * Holds one native ad loader for the native-interstitial tag, built by initNativeBanner from
 * MainActivity.instance's application context.
 */
package demo;

import com.xiaomi.ad.mediation.nativead.MMAdNative;

// 原生插屏广告
public class NativeInterstitialAd {
    private static final String AD_TAG_ID = "YOUR_NATIVE_INTERSTITIAL_AD_TAG_ID";
    static MMAdNative adNative;

    public static void initNativeBanner() {
        adNative = new MMAdNative(MainActivity.instance.getApplicationContext(), AD_TAG_ID);
        adNative.onCreate();
    }
}
