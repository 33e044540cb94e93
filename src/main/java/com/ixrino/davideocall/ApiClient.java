/*
 * Builds a Retrofit client with a Gson converter for a fixed base URL and returns a
 * PlaybackVideoService implementation from it.
 */
package com.ixrino.davideocall;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * A new Retrofit instance is built on every call; nothing is cached between services.
     */
    private static Retrofit getRetroFit() {
        return new Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static PlaybackVideoService getPlaybackVideoService() {
        return getRetroFit().create(PlaybackVideoService.class);
    }
}
