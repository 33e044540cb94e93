/*
 * Shows a one-column list of videos fetched from a remote feed, with a banner ad and an
 * interstitial ad around it. onCreate loads the banner, prepares the interstitial, asks for camera
 * and storage permissions and starts the asynchronous feed request. The spinner stays visible
 * until the feed callback ends, whether it succeeds or fails. A usable response is stored in feed,
 * and newAdapter builds the list from its second list, with taps routed to onVideoClick. A tap
 * opens the calling screen with the item's key, then shows an interstitial if one is ready.
 */
package com.ixrino.davideocall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GirlVideosDashboard2 extends AppCompatActivity  implements PlaybackVideoAdapter.OnVideoClickListener {
    RecyclerView mRecycler;
    PlaybackVideoAdapter2 adapter;
    Feed feed;
    ProgressBar spinner;
    InterstitialAd mInterstitialAd;
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_videos_dashboard2);
        // The spinner must be found before getAllVideos runs, because both of its callbacks hide
        // it.
        spinner = findViewById(R.id.progressBar1);

        //initialize ADMOB
        AdView mBannerAd = findViewById(R.id.adView1);
        AdRequest request = new AdRequest.Builder().build();
        mBannerAd.loadAd(request);

        spinner.setVisibility(View.VISIBLE);
        // The interstitial object has to exist before fullScreenAd, which sets its unit id and
        // starts the first load on it.
        mInterstitialAd = new InterstitialAd(this);
        fullScreenAd();

        mRecycler = findViewById(R.id.recycler);
        // The permission prompt does not block, so the feed request starts right after it whatever
        // the user answers.
        EasyPermissions.requestPermissions(this, "For the best Random Video Call experience, please Allow Permission", 123, PERMISSIONS);
        getAllVideos();

    }

    /**
     * Sets the unit id, starts the first load, then attaches a listener whose only added behaviour
     * is reloading after a close; every other override just defers to super.
     */
    public void fullScreenAd() {

        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        requestForFullScreenAd();


        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad each time one is dismissed, so a later video tap can show
                // another.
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

    public void getAllVideos() {

        feedCall().enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                // The spinner is hidden before the checks, so every outcome of this callback
                // leaves it gone.
                spinner.setVisibility(View.GONE);
                // A non-2xx response returns quietly, with no toast, and the list stays empty.
                if(!response.isSuccessful()){
                    return;
                }
                if(response.body()==null){
                    Toast.makeText(GirlVideosDashboard2.this, "Error while loading data !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // feed must be set before newAdapter runs, because the adapter is built from it.
                feed = response.body();
                // A span count of 1 gives a single column.
                mRecycler.setLayoutManager(new GridLayoutManager(GirlVideosDashboard2.this,1));
                mRecycler.setAdapter(newAdapter());
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t) {
                Toast.makeText(GirlVideosDashboard2.this, "Error while loading data !", Toast.LENGTH_SHORT).show();
                spinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new Call on each use, since a Retrofit Call can be enqueued only once.
     */
    Call<Feed> feedCall() {
        return ApiClient.getPlaybackVideoService().getFeed_Second();
    }

    RecyclerView.Adapter<?> newAdapter() {
        // The adapter is also kept in a field, and taps are sent to onVideoClick through the
        // method reference.
        adapter = new PlaybackVideoAdapter2(GirlVideosDashboard2.this,feed.getFeed_list2(),GirlVideosDashboard2.this::onVideoClick);
        return adapter;
    }

    @Override
    public void onVideoClick(int position,String key) {
        Intent i = new Intent(GirlVideosDashboard2.this, CallingScreenActivity2.class);
        // The tapped item's key is passed to the calling screen under the extra name "URL".
        i.putExtra("URL",key);
        startActivity(i);

        // The PreferenceManager ad takes precedence; this activity's own interstitial is used only
        // when that one is not loaded, and only if it has finished loading. Otherwise no ad is
        // shown.
        if (PreferenceManager.isFullScreenAdLoaded()) {
            PreferenceManager.ShowAds();
        } else {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
