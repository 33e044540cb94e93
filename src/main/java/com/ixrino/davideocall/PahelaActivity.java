/*
 * Serves as the start screen: it prepares ads, sets up OneSignal push and in-app handling, and
 * leads into FirstActivity. onCreate first triggers the shared interstitial through
 * PreferenceManager when that one is not loaded. It then sets up OneSignal and registers both
 * click handlers with this activity as their context. Next it loads this screen's own
 * interstitial, wires the start button, and requests two native ads, one for each template view.
 * The start button opens FirstActivity and then shows the local interstitial if it has loaded.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.onesignal.OneSignal;

public class PahelaActivity extends AppCompatActivity {
    Button start;
    InterstitialAd mInterstitialAd;
    NativeTemplateStyle styles;
    private TemplateView template,template1;
    TextView tv;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pahela);

        // The shared setup is skipped when PreferenceManager reports an ad already loaded.
        // GirlVideosDashboard2 checks the same flag before showing an ad.
        if (!PreferenceManager.isFullScreenAdLoaded()) {
            PreferenceManager.SetupInterstitialAds();
        }

        // The first level controls logcat output and the second controls on-screen alerts, so logs
        // are verbose but no visual alerts appear.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Both handlers hold this activity as their context and start their target screens from
        // it.
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(this));

        OneSignal.setInAppMessageClickHandler(new InAppMessageClickHandler(this));

        template = findViewById(R.id.my_template);
        template1 = findViewById(R.id.my_template1);
        start = findViewById(R.id.btnStart);

        // Created before fullScreenAd, which needs it, and before the start button can be tapped,
        // since the click listener reads it.
        mInterstitialAd = new InterstitialAd(this);
        fullScreenAd();


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PahelaActivity.this,FirstActivity.class);
                // FirstActivity is started first, and the ad is shown after it only if already
                // loaded. Otherwise the tap just navigates.
                startActivity(intent);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Built before either loader starts, because both load callbacks read styles. Both
        // templates share this one default style.
        styles = new NativeTemplateStyle.Builder().build();
        loadNativeAds();
        loadNativeAds1();
    }

    /**
     * Sets the unit id, loads once, and reloads after each close; the remaining overrides only
     * call super.
     */
    public void fullScreenAd() {

        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        requestForFullScreenAd();


        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestForFullScreenAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }
    public void requestForFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    public void loadNativeAds() {
        // MobileAds.initialize runs in both native loader methods, so it is called twice in each
        // onCreate.
        MobileAds.initialize(this, getString(R.string.app_id));

        // Initialising the ad Loader
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        template.setStyles(styles);
                        // Runs only when an ad arrives; if the load fails, the template keeps its
                        // empty layout.
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAds1() {
        // Uses a separate AdLoader with the same native unit id, so a second, independent ad is
        // requested for template1.
        MobileAds.initialize(this, getString(R.string.app_id));
        // Initialising the ad Loader
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
