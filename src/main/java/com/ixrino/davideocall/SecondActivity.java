/*
 * Lets the user tap a male or female icon, then opens the next screen and shows an interstitial
 * over it if one is ready. The gender taps only swap the two ring images. onCreate wires the taps,
 * adds a banner only when the network check passes, then sets up the interstitial and one native
 * ad. The interstitial is requested at setup and again each time one is closed, so a new one is
 * pending for the next tap.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SecondActivity extends AppCompatActivity {

    private TemplateView template;
    NativeTemplateStyle styles;
    LinearLayout fbBanner;
    InterstitialAd mInterstitialAd;
    boolean notfirsttime= true;

    ImageView male, female, malering, femalering,startVideoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        styles = new
                NativeTemplateStyle.Builder().build();

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        malering = findViewById(R.id.malering);
        femalering = findViewById(R.id.femalering);
        startVideoCall= findViewById(R.id.letsgo);
        template = findViewById(R.id.my_template);
        fbBanner = findViewById(R.id.fbBanner);

        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // btn_6 marks the chosen side and btn_7 the other; the choice is kept only in
                // these images and is not stored.
                malering.setImageResource(R.drawable.btn_6);
                femalering.setImageResource(R.drawable.btn_7);
            }
        });

        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                malering.setImageResource(R.drawable.btn_7);
                femalering.setImageResource(R.drawable.btn_6);
            }
        });


        startVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent= new Intent(SecondActivity.this, ThirdActivity.class);
                startActivity(intent);

                // Nothing is shown while the ad is missing or still loading, and the next screen
                // opens either way.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // PreferenceManager here is this app's own class; without a connection no banner view is
        // added and fbBanner stays empty.
        if (PreferenceManager.isNetworkConnected(this)) {

        fbBanner.addView(PreferenceManager.SetupbannerAds());
        }

        fullScreenAd();
        loadNativeAds();
    }
    public void loadNativeAds() {

        // Initializes the SDK with the app id, then one loader fills the single template using the
        // style built in onCreate.
        MobileAds.initialize(this,getString(R.string.app_id));
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);


                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());






    }


    public void fullScreenAd() {


        // A new InterstitialAd replaces any earlier one, and its unit id must be set before
        // requestForFullScreenAd loads it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        requestForFullScreenAd();


        // Attached after the first request. onAdClosed loads the next ad so a later tap can show
        // one; the other overrides only pass through to AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestForFullScreenAd();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when the impression is recorded.
                super.onAdImpression();
            }
        });
    }



    /**
     * Loads into whatever mInterstitialAd holds at the time, so it must run only after
     * fullScreenAd has created and configured that ad.
     */
    public void requestForFullScreenAd() {
        AdRequest adRequestFullScreen = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestFullScreen);
    }

}
