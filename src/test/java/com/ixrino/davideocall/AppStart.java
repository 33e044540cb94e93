package com.ixrino.davideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start (README's ./start), not a test: under Robolectric it creates the manifest's
 * content providers and launches its launcher activity as Android would, lets the splash delay
 * pass and prints the screen it lands on. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = launchApp(RuntimeEnvironment.getApplication()).get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = Screens.next(screen);
        Activity landed = next == null ? screen : launch(next).get();
        System.out.println("Screen: " + landed.getClass().getSimpleName());
        printTexts(landed.getWindow().getDecorView());
    }

    /** Starts the app as Android does: the manifest's providers first, then its launcher activity. */
    static ActivityController<? extends Activity> launchApp(Context context) throws PackageManager.NameNotFoundException, ClassNotFoundException {
        createProviders(context);
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Creates each content provider that the package's manifest declares, as Android does before
     * the app runs; Robolectric creates one only when its authority is first asked for.
     */
    private static void createProviders(Context context) throws PackageManager.NameNotFoundException {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo provider : providers) {
            for (String authority : provider.authority.split(";")) {
                context.getContentResolver().acquireContentProviderClient(authority).close();
            }
        }
    }

    /** Builds the activity that the intent names and takes it through create, start and resume. */
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
