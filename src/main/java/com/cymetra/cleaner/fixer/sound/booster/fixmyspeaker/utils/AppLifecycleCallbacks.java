/*
 * Logging hooks for the activity lifecycle and memory pressure. Create, resume and destroy are
 * logged at debug level with the activity's class name, memory warnings are logged at warning
 * level, and the other callbacks do nothing. It must be registered with the Application for both
 * interfaces to receive calls.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs the activities' lifecycle and the memory warnings of the app.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final String TAG = "AppLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLocalClassName gives the class name relative to the app's package.
        Log.d(TAG, "created " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "resumed " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "destroyed " + activity.getLocalClassName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        Log.w(TAG, "low memory");
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is logged as its raw ComponentCallbacks2 number, not as a name.
        Log.w(TAG, "trim memory " + level);
    }
}
