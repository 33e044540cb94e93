/*
 * Plays a Lottie animation and sets up interstitial ads, then after six seconds opens
 * PahelaActivity and finishes, so Back does not return to the splash.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class SplashActivity extends AppCompatActivity {
    LottieAnimationView gif;

    public static int fakecount=0;
    /**
     * Created during field setup on the main thread, so the posted runnable runs there; onDestroy
     * clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        gif = findViewById(R.id.gif_view);
        // Merge paths in the animation are drawn only when this is enabled, and Lottie supports
        // them from KitKat up.
        gif.enableMergePathsForKitKatAndAbove(true);
        gif.playAnimation();

        PreferenceManager.SetupInterstitialAds();




            // 6000 ms delay; finish() drops the splash from the back stack once the next screen
            // has been started.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {



                    startActivity(new Intent(SplashActivity.this, PahelaActivity.class));
                    finish();

                }

            }, 6000);

    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends does not open the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
