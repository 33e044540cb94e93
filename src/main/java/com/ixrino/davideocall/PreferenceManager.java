package com.ixrino.davideocall;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * App-wide ads: the interstitial that every screen shares, and banners for the fbBanner
 * containers.
 */
public class PreferenceManager {
    /**
     * The application context, set by MyApplication.
     */
    static Context context;
    static InterstitialAd mInterstitialAd;

    public static void SetupInterstitialAds() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.ad_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is used up, so the next one loads right away.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isFullScreenAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public static void ShowAds() {
        if (isFullScreenAdLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static View SetupbannerAds() {
        AdView adView = new AdView(context);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static boolean isNetworkConnected(Context context) {
        return CallingScreenActivity.isNetworkConnected(context);
    }
}
