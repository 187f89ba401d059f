/*
 * Exercises the vibration page of MainActivity, opened on the third tab in setUp; tapStart starts
 * or stops a run, and the tests idle past the run's 80 seconds. Free runs are counted in the
 * "Vibation" preference. The page locks after the third run, and a tap then opens an unlock dialog
 * whose rewarded ad and subscription come from the AdManager stub. That stub keeps the premium
 * flag in a static field, which tearDown clears so it cannot reach later tests.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.VibrationFragment;
import com.google.android.material.tabs.TabLayout;

import ads.AdManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {
    private MainActivity main;
    private VibrationFragment vibration;
    private NotificationManager notifications;
    private Vibrator vibrator;

    @Before
    public void setUp() {
        Host.start();
        main = Host.main();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        vibration = Host.page(main, VibrationFragment.class);
        notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @After
    public void tearDown() {
        AdManager.setPremium(false);
    }

    private void tapStart() {
        vibration.binding.ivFragVibrateStart.performClick();
        Host.idle(500);
    }

    private int storedRuns() {
        // -1 means the preference was never written; the first run writes 0.
        return PrefsStore.INSTANCE.readInt(main, "Vibation", -1);
    }

    private boolean locked() {
        // Locked means the lock icon shows in place of the start text; both must hold.
        return vibration.binding.ivLock.getVisibility() == View.VISIBLE
                && vibration.binding.tvStart.getVisibility() == View.GONE;
    }

    /** One whole run, to its end and the re-enabled button. */
    private void run() {
        tapStart();
        // 80 seconds is the run itself; 1.5 more pass before the button is enabled again, as the
        // first test shows step by step.
        Host.idle(80000 + 1500);
    }

    @Test
    public void freeRunVibratesNotifiesAndShowsPercent() {
        tapStart();
        assertTrue(vibration.isVibrating());
        assertEquals(1, notifications.getActiveNotifications().length);
        // The counter is written when a run starts, 0 for the first, so after three runs it holds
        // 2.
        assertEquals(0, storedRuns());
        Host.idle(40000);
        assertTrue(shadowOf(vibrator).isVibrating());
        String header = ((TextView) main.findViewById(R.id.tv_mode_progress)).getText().toString();
        // At 40 of 80 seconds the header shows about half; 49 to 51 allows for where the progress
        // tick falls.
        assertTrue(header, header.matches("(49|50|51)%"));
        assertEquals(main.getString(R.string.stop), vibration.binding.tvStart.getText().toString());

        Host.idle(40000);
        assertEquals(0, notifications.getActiveNotifications().length);
        assertFalse(shadowOf(vibrator).isVibrating());
        // Notification and vibration end at 80 seconds, but isVibrating only clears 1.5 seconds
        // later.
        Host.idle(1500);
        assertFalse(vibration.isVibrating());
        assertFalse(locked());
    }

    @Test
    public void threeFreeRunsThenTheLockAndTheUnlockDialog() {
        run();
        run();
        // Two runs leave the page open; the lock appears only after the third run ends.
        assertFalse(locked());
        run();
        assertEquals(2, storedRuns());
        assertTrue(locked());

        tapStart();
        // A locked tap starts nothing and does not count; it opens the unlock dialog.
        assertFalse(vibration.isVibrating());
        assertEquals(2, storedRuns());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tappingDuringARunOrLeavingStopsIt() {
        tapStart();
        Host.idle(3000);
        tapStart();
        assertFalse(vibration.isVibrating());
        assertEquals(0, notifications.getActiveNotifications().length);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(View.GONE, main.findViewById(R.id.tv_mode_progress).getVisibility());

        tapStart();
        assertTrue(vibration.isVibrating());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertFalse(vibration.isVibrating());
        assertEquals(0, notifications.getActiveNotifications().length);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void watchingTheRewardedAdGrantsExactlyOneRun() {
        PrefsStore.INSTANCE.writeInt(main, "Vibation", 2);
        vibration.binding.ivFragVibrateStart.performClick();
        // Stopping 1 ms short of tapStart's 500 and then running single tasks catches the dialog
        // as it opens, before the stub's posted rewarded-ad load runs; Host.idle() then delivers
        // it and enables the button.
        Host.idle(499);
        while (ShadowDialog.getLatestDialog() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View watch = dialog.findViewById(R.id.btn_watch_video);
        assertFalse(watch.isEnabled());
        Host.idle();
        assertTrue(watch.isEnabled());

        watch.performClick();
        Host.idle(500);
        assertFalse(dialog.isShowing());
        // The stub reports shown, reward and dismissed in one posted task, so after it the dialog
        // is closed and a run has begun.
        assertTrue(vibration.isVibrating());
        assertFalse(locked());
        assertEquals(1, notifications.getActiveNotifications().length);
        Host.idle(80000 + 1500);
        // The rewarded run leaves the counter at 2 and the lock returns afterwards, so one view
        // buys exactly one run.
        assertEquals(2, storedRuns());
        assertTrue(locked());
        tapStart();
        assertFalse(vibration.isVibrating());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unlockDialogSubscribesAndCloses() {
        PrefsStore.INSTANCE.writeInt(main, "Vibation", 2);
        tapStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_subscribe).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Subscription offer"));
        dialog.findViewById(R.id.iv_close_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(vibration.isVibrating());
    }

    @Test
    public void premiumUserIsNeverLocked() {
        PrefsStore.INSTANCE.writeInt(main, "Vibation", 5);
        AdManager.setPremium(true);
        // The page is fetched from a new main activity created after premium was set; a stored
        // count of 5, past the limit, still leaves it unlocked.
        MainActivity again = Host.main();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(2).select();
        vibration = Host.page(again, VibrationFragment.class);
        assertFalse(locked());
        run();
        assertFalse(locked());
        tapStart();
        assertTrue(vibration.isVibrating());
        // the latest dialog is the test-sound one the finished run opened
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_video));
    }
}
