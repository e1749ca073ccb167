// Stand-in for a loaded MiMo banner: a plain placeholder in the config's banner container.
package com.xiaomi.ad.mediation.bannerad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final Activity activity;
    private final MMAdConfig config;

    MMBannerAd(Activity activity, MMAdConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void show() {
        TextView ad = new TextView(activity);
        ad.setText("Banner ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(200, 40, 40));
        ViewGroup container = config.getBannerContainer();
        container.removeAllViews();
        container.addView(ad, config.viewWidth, config.viewHeight);
    }
}
