/*
 * Exercises MainActivity's speaker-cleaning screen and the rate prompt. The auto tab plays a tone
 * for about a minute, with a notification and a percent header, and offers the test-sound dialog
 * two seconds after it ends. The manual tab plays the seekbar's frequency and shows it in Hz. A
 * stop tap, a destroyed screen or a "no" in the dialog ends things with no follow-up. The ear
 * switch is kept across activities and decides whether the test sound goes through the earpiece or
 * the speakerphone. The rate prompt opens the market, or shows a toast when no market app exists.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.GreateActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.AutoFragment;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.ManualFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Host.start();
        main = Host.main();
        notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String header() {
        return ((TextView) view(R.id.tv_mode_progress)).getText().toString();
    }

    @Test
    public void autoRunPlaysToneShowsPercentThenOffersTheTestSound() {
        AutoFragment auto = Host.page(main, AutoFragment.class);
        // The tap starts the run at once: the notification and the tone are checked without
        // idling.
        auto.requireView().findViewById(R.id.iv_start).performClick();
        assertEquals(main.getString(R.string.cleaning_progress),
                shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
        assertTrue(auto.getTone().isPlaying());
        assertEquals(AutoFragment.FREQUENCY, auto.getTone().getFrequency());

        // Halfway through a run that ends by 60.5 s, the header should read 50%; the match allows
        // anything from 49 to 51.
        Host.idle(30000);
        assertEquals(View.VISIBLE, view(R.id.tv_mode_progress).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lottie_progress).getVisibility());
        assertTrue(header().matches("(49|50|51)%"));
        // The ear switch is locked while a run is in progress and unlocked again when it ends.
        assertFalse(view(R.id.switchEarMode).isClickable());

        // 30.5 s more puts the clock at 60.5 s, past the end of the run. The notification is gone,
        // the tone has stopped and the done animation shows.
        Host.idle(30500);
        assertEquals(0, notifications.getActiveNotifications().length);
        assertFalse(auto.getTone().isPlaying());
        assertEquals(View.VISIBLE, view(R.id.lottie_done).getVisibility());
        assertTrue(view(R.id.switchEarMode).isClickable());
        // The dialog does not open when the run ends but 2 s later, so none exists yet at this
        // point.
        assertNull(ShadowDialog.getLatestDialog());
        Host.idle(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // auto mode waits for a tap on the speaker
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_dialog_speaker).getVisibility());
    }

    @Test
    public void tappingStartDuringARunStopsIt() {
        AutoFragment auto = Host.page(main, AutoFragment.class);
        View start = auto.requireView().findViewById(R.id.iv_start);
        start.performClick();
        Host.idle(1000);
        // A second tap on the same start view, one second later, stops the run instead of
        // restarting it.
        start.performClick();
        assertEquals(0, notifications.getActiveNotifications().length);
        assertFalse(auto.getTone().isPlaying());
        assertEquals(View.GONE, view(R.id.tv_mode_progress).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.const_mid_tips).getVisibility());
        // 70 s of idling covers both the run's length and the 2 s delay, so no dialog was left
        // scheduled after the stop.
        Host.idle(70000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doneRunOnAScreenThatIsGoneOpensNoDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // onModeDone is called on a second activity, which is destroyed within the 2 s delay; its
        // pending dialog must not show.
        controller.get().onModeDone(main.getString(R.string.auto_mode));
        controller.pause().stop().destroy();
        Host.idle(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void manualRunPlaysTheChosenFrequencyShownLargeInHz() {
        assertEquals(View.GONE, view(R.id.const_test_sound).getVisibility());
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, view(R.id.const_test_sound).getVisibility());
        assertEquals(View.GONE, view(R.id.const_bulb_tips).getVisibility());

        ManualFragment manual = Host.page(main, ManualFragment.class);
        SeekBar seekBar = manual.requireView().findViewById(R.id.sb_frequency);
        // The seekbar's progress is offset by the minimum frequency, so a progress of 400 -
        // MIN_FREQUENCY selects 400 Hz.
        seekBar.setProgress(400 - ManualFragment.MIN_FREQUENCY);
        manual.requireView().findViewById(R.id.iv_start).performClick();
        Host.idle(600);
        assertEquals(400, manual.getTone().getFrequency());
        assertEquals("400 Hz", header());
        // Hz text uses the larger 22ssp size. Its top and bottom are then checked to stay inside
        // const_progress, so the bigger text is not cut off.
        assertEquals(main.getResources().getDimension(R.dimen._22ssp),
                ((TextView) view(R.id.tv_mode_progress)).getTextSize(), 0.01);
        assertEquals(View.GONE, view(R.id.lottie_progress).getVisibility());
        View headerView = view(R.id.tv_mode_progress);
        assertTrue(headerView.getTop() >= 0 && headerView.getBottom() <= view(R.id.const_progress).getHeight());

        // Moving the seekbar during a run retunes the playing tone and updates the header at once,
        // without idling.
        seekBar.setProgress(700 - ManualFragment.MIN_FREQUENCY);
        assertEquals(700, manual.getTone().getFrequency());
        assertEquals("700 Hz", header());
    }

    @Test
    public void testSoundButtonPlaysAtOnceAndNoResetsTheHeader() {
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).select();
        // The test-sound button opens the dialog and starts playing straight away, so the speaker
        // icon is hidden and its animation shown.
        view(R.id.btn_test_sound).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_dialog_speaker).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_dialog_speaker_lottie).getVisibility());
        // Host.start makes every sound last one second, so 1.1 s is past the end of playback.
        Host.idle(1100);
        // the sound has played to its end: the speaker comes back for another tap
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_dialog_speaker).getVisibility());
        dialog.findViewById(R.id.iv_dialog_speaker).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_dialog_speaker_lottie).getVisibility());

        // Saying no closes the dialog, hides the test-sound panel again, brings back the tips and
        // starts no activity.
        dialog.findViewById(R.id.btn_no_test).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, view(R.id.const_test_sound).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.const_bulb_tips).getVisibility());
        assertNull(Host.nextStarted(main));
    }

    @Test
    public void testSoundYesOpensTheRatePrompt() {
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).select();
        view(R.id.btn_test_sound).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saying yes closes the dialog and opens GreateActivity, the rate prompt.
        dialog.findViewById(R.id.btn_yes_test).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(GreateActivity.class.getName(), Host.nextStarted(main).getClassName());
    }

    @Test
    public void earSwitchIsKeptAndRoutesTheTestSound() {
        view(R.id.switchEarMode).performClick();
        assertEquals(View.VISIBLE, view(R.id.iv_mode_ear_speaker).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_mode_speaker).getVisibility());

        // A new MainActivity still shows the ear icon, so the switch state outlives the first
        // activity.
        MainActivity again = Host.main();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_mode_ear_speaker).getVisibility());
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        again.findViewById(R.id.btn_test_sound).performClick();
        // In ear mode the test sound uses communication mode with the speakerphone off.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        // closing the dialog gives the device its routing back
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_test).performClick();
        Host.idle();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());

        again.findViewById(R.id.switchEarMode).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_mode_speaker).getVisibility());
        again.findViewById(R.id.btn_test_sound).performClick();
        // In speaker mode the audio mode stays normal and the speakerphone is turned on.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
    }

    @Test
    public void headerFollowsTheModeOfEachProgressAndSelection() {
        String auto = main.getString(R.string.auto_mode);
        String manual = main.getString(R.string.manual_mode);
        String vibration = main.getString(R.string.vibration_mode);
        // Each mode styles the header its own way. Vibration shows the progress animation and
        // blue_dark text, manual hides the animation and uses blur_black text, and auto shows the
        // animation and hides the mode switch.
        main.onModeProgress("10%", vibration);
        assertEquals(View.VISIBLE, view(R.id.lottie_progress).getVisibility());
        assertEquals(main.getColor(R.color.blue_dark), ((TextView) view(R.id.tv_mode_progress)).getCurrentTextColor());
        main.onModeProgress("300 Hz", manual);
        assertEquals(View.GONE, view(R.id.lottie_progress).getVisibility());
        assertEquals(main.getColor(R.color.blur_black), ((TextView) view(R.id.tv_mode_progress)).getCurrentTextColor());
        main.onModeProgress("20%", auto);
        assertEquals(View.VISIBLE, view(R.id.lottie_progress).getVisibility());
        assertEquals(View.GONE, view(R.id.const_switch_mode).getVisibility());

        // Selecting manual swaps the progress area for the test-sound panel; selecting vibration
        // hides that panel and shows the tips.
        main.onModeSelected(manual);
        assertEquals(View.VISIBLE, view(R.id.const_test_sound).getVisibility());
        assertEquals(View.GONE, view(R.id.const_progress).getVisibility());
        main.onModeSelected(vibration);
        assertEquals(View.GONE, view(R.id.const_test_sound).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.const_bulb_tips).getVisibility());
    }

    @Test
    public void ratePromptOpensTheMarketOrToastsAndCloses() {
        GreateActivity great = Robolectric.buildActivity(GreateActivity.class).setup().get();
        great.findViewById(R.id.btnRate).performClick();
        Intent market = shadowOf(great).getNextStartedActivity();
        assertEquals("market://details?id=" + great.getPackageName(), market.getDataString());

        // checkActivities(true) makes Robolectric refuse to start an activity that nothing
        // resolves. The second tap therefore takes the failure path and shows a toast instead.
        shadowOf(Host.app()).checkActivities(true);
        great.findViewById(R.id.btnRate).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(great.isFinishing());

        // Only the close icon finishes the activity; the failed market launch left it open.
        great.findViewById(R.id.iv_great_close).performClick();
        assertTrue(great.isFinishing());
    }
}
