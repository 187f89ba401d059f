/*
 * Callback naming the mode whose run was stopped and reset.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface ModeResetListener {
    void onModeReset(String mode);
}
