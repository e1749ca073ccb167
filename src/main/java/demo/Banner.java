package demo;

import android.view.Gravity;
import android.widget.FrameLayout;

// Banner 广告容器
public class Banner {
    static FrameLayout container;

    /**
     * Adds the banner container at the bottom centre, over the game view.
     */
    public static void initAdView() {
        container = new FrameLayout(MainActivity.instance);
        MainActivity.instance.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
