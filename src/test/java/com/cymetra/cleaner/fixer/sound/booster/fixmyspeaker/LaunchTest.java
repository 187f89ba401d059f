/*
 * Launches the splash screen with the device offline or online and checks when it hands over to
 * MainActivity. Offline, MainActivity opens after about one second and the splash leaves prefs
 * behind: ads not removed, first run, a launch count, the screen size, a price string and a
 * scheduled alarm. Online, the splash waits for the interstitial, which is loaded just before 5 s.
 * It must open MainActivity only once, even when the splash is paused and resumed around the ad.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity.SplashscreenActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void offlineLaunchOpensMainAfterOneSecondUnpaid() {
        Host.online(false);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // 900 ms is too early and 1100 ms is past the switch, so MainActivity is started at about
        // one second.
        Host.idle(900);
        assertNull(Host.nextStarted(splash));
        Host.idle(200);
        assertEquals(MainActivity.class.getName(), Host.nextStarted(splash).getClassName());
        // back from the main screen does not land on the splash again
        assertTrue(splash.isFinishing());

        Context app = Host.app();
        assertTrue(PrefsHelper.contains(app, "IS_ADS_REMOVED"));
        assertFalse(PrefsHelper.getBoolean(app, "IS_ADS_REMOVED"));
        assertTrue(PrefsHelper.getBoolean(app, PrefsHelper.KEY_FIRST_RUN));
        assertEquals(1, PrefsHelper.getInt(app, PrefsHelper.KEY_LAUNCH_COUNT));
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, PrefsHelper.getInt(app, "screen_width"));
        assertEquals(screen.heightPixels, PrefsHelper.getInt(app, "screen_height"));
        assertEquals("$0.99", PrefsHelper.getString(app, "singlePurchase"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void onlineLaunchOpensMainWhenTheInterstitialCloses() {
        Host.online(true);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // Just before 5 s the ad is loaded but nothing has started yet. The next 200 ms crosses
        // the point where the ad shows and closes, and MainActivity follows.
        Host.idle(4900);
        assertNull(Host.nextStarted(splash));
        assertTrue(SpeakerCleanerUtils.getInstance().interstitialAd.isLoaded());
        Host.idle(200);
        assertEquals(MainActivity.class.getName(), Host.nextStarted(splash).getClassName());
        // the shown ad was replaced by a fresh load
        assertTrue(SpeakerCleanerUtils.getInstance().interstitialAd.isLoaded());

        // A second splash launch raises the stored launch count from 1 to 2, so the count is kept
        // in prefs across launches.
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        assertEquals(2, PrefsHelper.getInt(Host.app(), PrefsHelper.KEY_LAUNCH_COUNT));
    }

    @Test
    public void interstitialClosingAfterTheSplashResumedOpensMainOnce() {
        Host.online(true);
        ActivityController<SplashscreenActivity> controller = Robolectric.buildActivity(SplashscreenActivity.class).setup();
        Host.idle(4900);
        // the ad shows at 5 s and pauses the splash; the splash resumes before the ad reports closed
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause().resume();
        Host.idle();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(controller.get()).getClassName());
        // Polling again returns null: only one MainActivity start was queued, even though both the
        // resume and the ad's close came before it.
        assertNull(Host.nextStarted(controller.get()));
    }

    @Test
    public void pauseThenResumeOpensMainAtOnce() {
        Host.online(true);
        ActivityController<SplashscreenActivity> controller = Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // Pausing and resuming right after setup, long before the 5 s point, already opens
        // MainActivity once the looper idles.
        Host.idle();
        controller.pause().resume();
        Host.idle();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(controller.get()).getClassName());
    }
}
