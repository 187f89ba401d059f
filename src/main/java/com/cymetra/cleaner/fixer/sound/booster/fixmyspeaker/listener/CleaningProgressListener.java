/*
 * Callback with the progress value when a cleaning run starts.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface CleaningProgressListener {
    void onCleaningStarted(int progress);
}
