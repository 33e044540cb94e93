/*
 * Checks the start of the app under Robolectric: the splash sets up the interstitial and hands off
 * to PahelaActivity at six seconds, the start button opens FirstActivity, and a return to the
 * foreground shows the full-screen ad. Time moves on only when the main looper is idled, so each
 * check idles it by an exact amount, counted from the moment the activity was created.
 */
package com.ixrino.davideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSetsUpTheInterstitialAndOpensTheStartScreenAfterSixSeconds() {
        // The clock is read before setup, so the 5900 and 6000 ms checks below count from creation
        // and not from the end of setup.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isFullScreenAdLoaded needs a non-null interstitial that has loaded, so this shows the
        // splash set the ad up during creation.
        assertTrue(PreferenceManager.isFullScreenAdLoaded());

        // Setting up runs the splash animation, which moves the clock on.
        ShadowLooper.idleMainLooper(created + 5900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(Screens.next(splash));
        assertFalse(splash.isFinishing());

        // 5900 + 100 = 6000 ms after creation, which is where the hand-off to PahelaActivity is
        // expected.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(PahelaActivity.class.getName(), Screens.nextName(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensFirstActivity() {
        PahelaActivity start = Robolectric.buildActivity(PahelaActivity.class).setup().get();

        start.findViewById(R.id.btnStart).performClick();

        assertEquals(FirstActivity.class.getName(), Screens.nextName(start));
    }

    @Test
    public void comingBackToTheForegroundShowsTheFullScreenAd() throws Exception {
        ActivityController<? extends Activity> splash = AppStart.launchApp(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        ActivityController<? extends Activity> start = AppStart.launch(Screens.next(splash.get()));
        splash.pause().stop().destroy();
        // The ad is watched only from here on, so nothing the splash did is counted.
        AtomicBoolean shown = Screens.watchFullScreenAd();

        start.pause().stop();
        // ProcessLifecycleOwner reports a move to the background only after a short delay, so the
        // looper is idled past it. Without this, the restart would not count as a return to the
        // foreground, and ON_START would not reach AppOpenManager.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(shown.get());

        // The return fires ON_START, and AppOpenManager.onStart calls ShowAds, which shows the
        // interstitial only when one is loaded.
        start.restart().resume();
        assertTrue(shown.get());
    }
}
