/*
 * Robolectric tests of the ad paths: the start splash, the wake-up splash on resume gated by
 * ADMgr.isCanshowAwaken, the bottom banner container, the rewarded-video answers to JS, and an
 * interstitial click. MiMoNewSdk.answer chooses how the stub ad loaders respond; when it is null,
 * the banner and interstitial loaders fill normally.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends GameTestBase {
    private static final String SUCCESS = "ADMgr.createRewardedVideoAd onSuccess";
    private static final String FAIL = "ADMgr.createRewardedVideoAd onFail";

    @Test
    public void startSplashEndsWithoutSecondEngineStart() {
        start();
        FrameLayout splash = MainActivity.splashContainer;
        // Five seconds of looper time lets the start splash run out; it must leave its container
        // empty and must not start the engine a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
        assertEquals(1, engineStarts());
    }

    @Test
    public void resumeShowsWakeUpSplashOnlyWhenAllowed() {
        start();
        FrameLayout startSplash = MainActivity.splashContainer;
        // With the flag off, a pause and resume keeps the same splash container, which shows that
        // no new splash was built.
        ADMgr.isCanshowAwaken = false;
        controller.pause().resume();
        assertSame(startSplash, MainActivity.splashContainer);

        // With the flag on, a resume builds a new container holding one splash and clears the
        // flag, so the following resume will not show another.
        ADMgr.isCanshowAwaken = true;
        controller.pause().resume();
        idle();
        assertNotSame(startSplash, MainActivity.splashContainer);
        assertEquals(1, MainActivity.splashContainer.getChildCount());
        assertFalse(ADMgr.isCanshowAwaken);
    }

    @Test
    public void showbannerPutsBannerInItsContainer() {
        MainActivity activity = start();
        MainActivity.showbanner(1);
        idle();
        // Banner.container must sit directly in the activity's content frame at bottom centre and
        // hold the single view that the stub banner adds.
        assertSame(activity.findViewById(android.R.id.content), Banner.container.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) Banner.container.getLayoutParams()).gravity);
        assertEquals(1, Banner.container.getChildCount());
    }

    @Test
    public void rewardedVideoAnswersSuccessThenFailOnClose() {
        start();
        ADMgr.createRewardedVideoAd();
        idle();
        // A fully watched video is answered first with success, then with fail when it closes, in
        // that order.
        assertEquals(List.of(SUCCESS, FAIL), js());
    }

    @Test
    public void rewardedVideoWithoutRewardAnswersFail() {
        start();
        // Every outcome without a reward must answer fail and never success; the log is cleared
        // for each case so that answers do not carry over between cases.
        for (String answer : new String[]{"noFill", "loadError", "adError", "skip"}) {
            ShadowLog.clear();
            MiMoNewSdk.answer = answer;
            ADMgr.createRewardedVideoAd();
            idle();
            assertFalse(answer, js().contains(SUCCESS));
            assertTrue(answer, js().contains(FAIL));
        }
    }

    @Test
    public void interstitialIsShownAndItsClickStopsWakeUpSplash() {
        start();
        ADMgr.isCanshowAwaken = true;
        // A click on the interstitial must clear isCanshowAwaken, so the next resume shows no
        // wake-up splash.
        MiMoNewSdk.answer = "click";
        InterstitialAds.loadAd();
        idle();
        assertFalse(ADMgr.isCanshowAwaken);
    }
}
