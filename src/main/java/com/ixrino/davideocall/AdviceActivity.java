/*
 * Shows a screen with two buttons that do the same thing: each opens ConnectActivity and forwards
 * the "name" extra from the launching intent, falling back to "User". During onCreate an
 * interstitial ad is created and starts loading, then a native ad is requested separately and
 * fills the template view when it arrives. A click always starts the next screen first and shows
 * the interstitial on top only if one has finished loading. When a shown interstitial is closed, a
 * new one is requested, so a later click can show another.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class AdviceActivity extends AppCompatActivity {
    LinearLayout letsCall;
    /**
     * Assigned in fullScreenAd, which runs at the end of onCreate, so the click handlers check for
     * null before using it.
     */
    InterstitialAd mInterstitialAd;
    boolean notfirsttime = true;
    /**
     * Built once with default settings and applied to the template each time a native ad loads,
     * before the ad itself is set.
     */
    NativeTemplateStyle styles;
    LinearLayout tryCall;
    private TemplateView template;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_advice);
        this.tryCall = findViewById(R.id.tryCall);
        this.letsCall = findViewById(R.id.letscall);
        this.styles = new NativeTemplateStyle.Builder().build();
        this.template = findViewById(R.id.my_template);
        // The launching intent must carry an extras bundle; the name is captured as a final local
        // so both click listeners forward the same value.
        final String name = getIntent().getExtras().getString("name", "User");
        this.tryCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdviceActivity.this, ConnectActivity.class);
                intent.putExtra("name", name);
                AdviceActivity.this.startActivity(intent);
                // The next activity is already started at this point, so navigation never waits
                // for an ad; a loaded interstitial simply appears over it.
                if (AdviceActivity.this.mInterstitialAd == null || !AdviceActivity.this.mInterstitialAd.isLoaded()) {
                    return;
                }
                AdviceActivity.this.mInterstitialAd.show();
            }
        });
        this.letsCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdviceActivity.this, ConnectActivity.class);
                intent.putExtra("name", name);
                AdviceActivity.this.startActivity(intent);
                if (AdviceActivity.this.mInterstitialAd == null || !AdviceActivity.this.mInterstitialAd.isLoaded()) {
                    return;
                }
                AdviceActivity.this.mInterstitialAd.show();
            }
        });
        // The interstitial request goes out before the native ad request; both load asynchronously
        // and neither blocks the buttons.
        fullScreenAd();
        loadNativeAds();
    }

    /**
     * Initializes the ads SDK with the app id on every call, then builds a loader for one unified
     * native ad and sends a default request.
     */
    public void loadNativeAds() {
        MobileAds.initialize(this, getString(R.string.app_id));
        new AdLoader.Builder(this, getString(R.string.ad_id_native)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Styles are set before the ad so the template renders the ad with them.
                AdviceActivity.this.template.setStyles(AdviceActivity.this.styles);
                AdviceActivity.this.template.setNativeAd(unifiedNativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates the interstitial, sets its unit id and asks for the first ad; the listener attached
     * afterwards reacts to later events.
     */
    public void fullScreenAd() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        requestForFullScreenAd();
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is not shown again, so a fresh request on close keeps one
                // ready for the next click.
                AdviceActivity.this.requestForFullScreenAd();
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

    /**
     * Shared by the first load and every reload after close; each call sends a new default
     * request.
     */
    public void requestForFullScreenAd() {
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
