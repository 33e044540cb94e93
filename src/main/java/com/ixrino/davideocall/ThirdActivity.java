/*
 * Collects a name, then opens either the advice screen or the connect screen with it, depending on
 * the static FirstActivity.isAdvice flag, and runs ads around that step. onCreate binds the views
 * and the button listener, adds a banner only when PreferenceManager reports a network, then
 * starts one native ad load and one interstitial load. The interstitial built by fullScreenAd is
 * shared with the click handler, which shows it only once it has loaded; its close callback
 * requests the next one so a later click can show another.
 */
package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ThirdActivity extends AppCompatActivity {
    EditText edt_name;
    ImageView startVideoCall;
    NativeTemplateStyle styles;
    private TemplateView template;
    boolean notfirsttime = true;
    LinearLayout fbBanner;
    /**
     * Stays null until fullScreenAd runs at the end of onCreate; the click handler checks for null
     * before using it.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        edt_name = findViewById(R.id.name);

        startVideoCall = findViewById(R.id.letsgo);
        styles = new NativeTemplateStyle.Builder().build();

        template = findViewById(R.id.my_template);
        fbBanner = findViewById(R.id.fbBanner);

        startVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is rejected; a name made only of spaces passes and is
                // sent on as typed.
                if (edt_name.getText().toString().equals(""))
                    Toast.makeText(ThirdActivity.this, "Enter Valid name", Toast.LENGTH_SHORT).show();
                else {
                    // The target screen is chosen from a static flag on FirstActivity that is read
                    // at click time, not in onCreate, so its value at the moment of the click
                    // decides. Both branches pass the typed name under the key name.
                    if (FirstActivity.isAdvice) {
                        Intent i = new Intent(ThirdActivity.this, AdviceActivity.class);
                        i.putExtra("name", edt_name.getText().toString());
                        startActivity(i);
                        // The next screen is started first and the interstitial is shown over it;
                        // if no ad has finished loading, the user moves on without one.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    } else {
                        Intent i = new Intent(ThirdActivity.this, ConnectActivity.class);
                        i.putExtra("name", edt_name.getText().toString());
                        startActivity(i);

                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                }

            }
        });
        // The banner view comes from PreferenceManager and is added only when a connection is
        // reported; the native and interstitial loads below run either way.
        if(PreferenceManager.isNetworkConnected(this) ){
            Toast.makeText(this, "NetworkConnected jordan k", Toast.LENGTH_SHORT).show();
            fbBanner.addView(PreferenceManager.SetupbannerAds());
        }
            loadNativeAds();
            fullScreenAd();

    }

    public  void loadNativeAds() {
        MobileAds.initialize(this, getString(R.string.app_id));

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // Styles are applied before the ad is set; styles is built in onCreate
                        // before loadNativeAds is called, so it is already assigned when this
                        // callback runs.
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void fullScreenAd() {
        mInterstitialAd = new InterstitialAd(this);

        // The ad unit id has to be set before the first load request, which requestForFullScreenAd
        // makes next.
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        requestForFullScreenAd();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so closing one requests a fresh ad
                // for the next button press.
                requestForFullScreenAd();
            }

            // This and the remaining callbacks only defer to the default AdListener behaviour; a
            // failed load is not retried, so isLoaded stays false and clicks navigate without an
            // ad.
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

    public void requestForFullScreenAd(){
        // Each call sends a new request with default settings into the shared mInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


}
