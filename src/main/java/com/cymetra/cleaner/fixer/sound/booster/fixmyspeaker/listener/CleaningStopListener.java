/*
 * Callback with the progress value when a cleaning run stops.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface CleaningStopListener {
    void onCleaningStopped(int progress);
}
