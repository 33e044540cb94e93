/*
 * Declares the two Retrofit GET calls that each fetch a video feed and parse it into Feed.
 */
package com.ixrino.davideocall;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PlaybackVideoService {

    @GET("gall_vs/poetry.wallkinglab.hot.dance.kscreation.json")
    Call<Feed> getFeed_One();

    @GET("gall_vs/bigvid.xyz.json")
    Call<Feed> getFeed_Second();
}
