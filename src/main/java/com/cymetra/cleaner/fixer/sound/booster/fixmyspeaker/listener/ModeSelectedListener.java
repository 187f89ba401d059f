/*
 * Callback naming the mode whose page has come into view.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface ModeSelectedListener {
    void onModeSelected(String mode);
}
