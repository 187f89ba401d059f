/*
 * Callback naming the mode whose cleaning run has finished.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface ModeDoneListener {
    void onModeDone(String mode);
}
