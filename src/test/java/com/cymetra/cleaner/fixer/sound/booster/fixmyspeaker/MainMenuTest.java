/*
 * Checks MainActivity's menu actions and back handling. The remove-ads icon asks before purchasing
 * and stays visible while unpaid, and a purchase callback hides it and stores IS_ADS_REMOVED. More
 * apps opens the app center. Back asks before leaving, and once five launches are counted, the
 * first back asks for a rating instead. Each test starts from Host.start, a fresh MainActivity and
 * a second of idle time, and reads dialogs through Robolectric's latest alert.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity.SplashscreenActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper;
import com.drum.appcenter.activity.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.start();
        main = Host.main();
        // the user looks at the screen for a second before the first tap
        Host.idle(1000);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void removeAdsAsksThenPurchaseStaysUnpaid() {
        View icon = main.findViewById(R.id.iv_remove_ads);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Host.idle(150);
        AlertDialog confirm = latestAlert();
        assertEquals(main.getString(R.string.remove_ad_msg), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // Confirming does not complete a purchase here, so the flag stays false and the icon stays
        // visible.
        assertFalse(PrefsHelper.getBoolean(main, "IS_ADS_REMOVED"));
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Waits a second after the first tap, so the second tap does not fall inside the
        // one-second click window.
        Host.idle(1000);
        icon.performClick();
        Host.idle(150);
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(latestAlert().isShowing());
    }

    @Test
    public void aPurchaseRemovesTheIconAndTheNextLaunchTakesThePurchasedPath() {
        // Calls the purchase callback directly, with the ads product key and no purchase details,
        // as a completed purchase would.
        main.onProductPurchased(main.getString(R.string.ads_product_key), null);
        assertTrue(PrefsHelper.getBoolean(main, "IS_ADS_REMOVED"));
        assertEquals(main.getString(R.string.remove_ads_msg), message(latestAlert()));
        assertEquals(View.GONE, main.findViewById(R.id.iv_remove_ads).getVisibility());

        Host.online(true);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // With ads removed, MainActivity opens within 1.1 s, well before the 5 s an online launch
        // with ads waits for its interstitial.
        Host.idle(1100);
        assertEquals(MainActivity.class.getName(), Host.nextStarted(splash).getClassName());
    }

    @Test
    public void moreAppsOpensTheAppCenter() {
        main.findViewById(R.id.iv_more_apps).performClick();
        Host.idle(150);
        assertEquals(HomePageActivity.class.getName(), Host.nextStarted(main).getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        main.onBackPressed();
        AlertDialog exit = latestAlert();
        assertEquals(main.getString(R.string.exit_msg), message(exit));
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterFiveLaunchesTheFirstBackAsksForARating() {
        // Each splash setup counts one launch into KEY_COUNT, so five launches bring it to 5 for
        // the main activity created in setUp.
        for (int launch = 0; launch < 5; launch++) {
            Robolectric.buildActivity(SplashscreenActivity.class).setup();
        }
        assertEquals(5, PrefsHelper.getInt(main, PrefsHelper.KEY_COUNT));
        main.onBackPressed();
        assertEquals(main.getString(R.string.rate_msg), message(latestAlert()));
        // The rating prompt appears only on the first back press; a second press gets the exit
        // question.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_msg), message(latestAlert()));

        // The count is set to 4 after this activity is created, so it is read when back is
        // pressed. Asking to exit at 4 shows that 5 is the lowest count that brings up the rating
        // prompt.
        MainActivity fourLaunches = Host.main();
        PrefsHelper.putInt(main, PrefsHelper.KEY_COUNT, 4);
        fourLaunches.onBackPressed();
        assertEquals(main.getString(R.string.exit_msg), message(latestAlert()));
    }
}
