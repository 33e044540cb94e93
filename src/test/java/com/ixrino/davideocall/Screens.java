package com.ixrino.davideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the screen an activity opened, the app-wide ad being shown, and waiting for work
 * from other threads.
 */
final class Screens {
    private Screens() {
    }

    /** The next activity that the given one started, or null when it started none. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next activity that the given one started, or null. */
    static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Sets up the app-wide interstitial; the flag turns true once it is shown. */
    static AtomicBoolean watchFullScreenAd() {
        PreferenceManager.SetupInterstitialAds();
        final AtomicBoolean shown = new AtomicBoolean();
        PreferenceManager.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown.set(true);
            }
        });
        return shown;
    }
}
