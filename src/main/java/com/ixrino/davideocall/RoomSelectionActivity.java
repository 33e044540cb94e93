/*
 * Offers two room buttons, each opening a different video dashboard, with two native ads and one
 * interstitial on the screen. onCreate first asks for camera and storage permissions, then builds
 * the shared template style before loadNativeAds, whose callbacks read it. Only one interstitial
 * is ever requested per activity instance, and it is shown only if it has loaded when a room is
 * picked.
 */
package com.ixrino.davideocall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import pub.devrel.easypermissions.EasyPermissions;

public class RoomSelectionActivity extends AppCompatActivity {

    ImageView btnroom1;
    ImageView btnroom2;
    private TemplateView template;
    private TemplateView template2;
    NativeTemplateStyle styles;
    InterstitialAd mInterstitialAd;

    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_selection);

         // Request code 123 tags this request in the permission result; the message is the
         // rationale text EasyPermissions shows the user.
         EasyPermissions.requestPermissions(
                this, "For the best Random Video Call experience, please Allow Permission",
                123, PERMISSIONS);

        template = findViewById(R.id.my_template1);
        template2 = findViewById(R.id.my_template2);

        // Built before loadNativeAds runs so that both ad callbacks find it set; the default
        // builder adds no custom styling.
        styles = new
                NativeTemplateStyle.Builder().build();

        btnroom1 = findViewById(R.id.btnroom1);
        btnroom2 = findViewById(R.id.btnroom2);

        loadNativeAds();

        // Requested once here; nothing in this class loads another after it has been shown.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The dashboard starts first, then the interstitial is shown only if it is ready; the room
        // opens either way.
        btnroom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(RoomSelectionActivity.this, GirlVideosDashboard.class));

                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        btnroom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(RoomSelectionActivity.this, GirlVideosDashboard2.class));
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
    }




    public void loadNativeAds() {

        // The SDK is initialized with the app id before either native request is made.
        MobileAds.initialize(this,getString(R.string.app_id));
        // Two separate loaders each request one ad, so each template gets its own ad and each
        // callback fills only its own template.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);


                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

        AdLoader adLoader2 = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        template2.setStyles(styles);
                        template2.setNativeAd(unifiedNativeAd);


                    }
                }).build();

        adLoader2.loadAd(new AdRequest.Builder().build());


    }


}
