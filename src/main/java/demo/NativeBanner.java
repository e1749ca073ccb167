/*
 * Holds one native ad loader for the native-banner tag, built from MainActivity.instance's
 * application context; each call to initNativeBanner replaces the previous loader.
 */
package demo;

import com.xiaomi.ad.mediation.nativead.MMAdNative;

// 原生 Banner 广告
public class NativeBanner {
    private static final String AD_TAG_ID = "YOUR_NATIVE_BANNER_AD_TAG_ID";
    static MMAdNative adNative;

    public static void initNativeBanner() {
        adNative = new MMAdNative(MainActivity.instance.getApplicationContext(), AD_TAG_ID);
        adNative.onCreate();
    }
}
