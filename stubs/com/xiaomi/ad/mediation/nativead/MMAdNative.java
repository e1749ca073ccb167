// Stand-in for the MiMo native ad loader: the app only prepares it, so it loads nothing.
package com.xiaomi.ad.mediation.nativead;

import android.content.Context;
import android.util.Log;

public class MMAdNative {
    private final String tagId;

    public MMAdNative(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAdNative", "onCreate " + tagId);
    }
}
