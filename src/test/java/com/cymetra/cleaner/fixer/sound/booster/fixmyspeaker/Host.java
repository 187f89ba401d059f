package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import com.android.vending.billing.PlayStoreBillingStandIn;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.billing.BillingHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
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
        // the device's media engine: every sound plays for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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

    /** Runs the main looper, and lets background work go on, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** MainActivity as the splash screen opens it. */
    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The activity the given one started last, or null. */
    public static ComponentName nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent();
    }
}
