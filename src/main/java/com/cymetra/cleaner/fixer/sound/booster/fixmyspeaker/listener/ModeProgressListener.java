/*
 * Callback passing a mode's header text and the mode's name.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface ModeProgressListener {
    void onModeProgress(String str, String mode);
}
