package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import com.android.vending.billing.PlayStoreBillingStandIn;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.billing.BillingHelper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the host does around the app in tests and runs: network, billing service, time. */
public final class Host {
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the process-lifecycle provider and binds the billing stand-in, as the device would. */
    public static PlayStoreBillingStandIn start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        PlayStoreBillingStandIn store = new PlayStoreBillingStandIn();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(BillingHelper.getBillingServiceIntent(),
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    public static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, or null. */
    public static ComponentName nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent();
    }
}
