package com.ixrino.davideocall;

import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

/**
 * Room one: GirlVideosDashboard2's screen on feed one, whose items give their link in getVideo().
 */
public class GirlVideosDashboard extends GirlVideosDashboard2 {

    @Override
    Call<Feed> feedCall() {
        return ApiClient.getPlaybackVideoService().getFeed_One();
    }

    @Override
    RecyclerView.Adapter<?> newAdapter() {
        return new PlaybackVideoAdapter(GirlVideosDashboard.this, feed.getFeed_list(), GirlVideosDashboard.this::onVideoClick);
    }
}
