/*
 * Builds a Retrofit client with a Gson converter for the base URL in the system property
 * api.base.url (the feed host when unset) and returns a PlaybackVideoService implementation from it.
 */
package com.ixrino.davideocall;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * A new Retrofit instance is built on every call; nothing is cached between services.
     * Callbacks run on the main thread, as Retrofit runs them on a device; off a device (the
     * Robolectric host) it would run them on OkHttp's threads.
     */
    private static Retrofit getRetroFit() {
        return new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.example/")).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    public static PlaybackVideoService getPlaybackVideoService() {
        return getRetroFit().create(PlaybackVideoService.class);
    }
}
