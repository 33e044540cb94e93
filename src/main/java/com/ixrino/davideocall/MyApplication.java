package com.ixrino.davideocall;

import android.app.Application;

/**
 * Hands PreferenceManager the application context and starts the app-open ads.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.context = this;
        new AppOpenManager();
    }
}
