package com.ixrino.davideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSetsUpTheInterstitialAndOpensTheStartScreenAfterSixSeconds() {
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(PreferenceManager.isFullScreenAdLoaded());

        // Setting up runs the splash animation, which moves the clock on.
        ShadowLooper.idleMainLooper(created + 5900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(Screens.next(splash));
        assertFalse(splash.isFinishing());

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
    public void processStartShowsTheFullScreenAdThroughAppOpenManager() {
        AtomicBoolean opened = Screens.watchFullScreenAd();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(opened.get());
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);

        assertTrue(opened.get());
    }
}
