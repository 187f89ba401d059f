package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

/**
 * The app as Robolectric installs it (it takes a class named "Test" + the application's name):
 * the package is signed, as every installed package is on a device.
 */
public class TestSpeakerCleanerUtils extends SpeakerCleanerUtils {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        super.onCreate();
    }
}
