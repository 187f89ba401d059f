/*
 * Static helpers for the app's alert dialogs, plus small checks they rely on: network state
 * through NetworkChecker and the ads-removed flag through PrefsHelper. Each dialog uses the same
 * style. Its buttons dismiss it, start the rate screen, or finish the whole task.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.GreateActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.NetworkChecker;

import unnamed.CommonExtensionsKt;

/**
 * The app's dialogs and the state they depend on.
 */
public final class ExitDialogHelper {
    /** Set by the application's process lifecycle observer. */
    public static boolean isAppForeground;

    private ExitDialogHelper() {
    }

    /**
     * Delegates to NetworkChecker, so the dialogs use the same network rule as the rest of the
     * app.
     */
    public static boolean isConnected(Context context) {
        return NetworkChecker.isConnected(context);
    }

    public static boolean isAdsRemoved(Context context) {
        // Returns false until the key is stored, since PrefsHelper.getBoolean defaults to false.
        return PrefsHelper.getBoolean(context, "IS_ADS_REMOVED");
    }

    public static void showInfoDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Rate opens the rate prompt; Later closes the dialog. */
    public static void showRateDialog(Activity activity) {
        // AlertDialog buttons dismiss the dialog after their listener runs, so Rate needs no
        // explicit dismiss.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.app_name)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate, (dialog, which) ->
                        CommonExtensionsKt.launchActivity(activity, GreateActivity.class))
                .setNegativeButton(R.string.later, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Yes leaves the app; No stays. An empty message shows the default question. */
    public static void showExitDialog(Activity activity, String message) {
        // Yes calls finishAffinity, which closes this activity and those below it in the same
        // task. The message must be non-null; an empty one selects exit_msg instead.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.app_name)
                .setMessage(message.isEmpty() ? activity.getString(R.string.exit_msg) : message)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
