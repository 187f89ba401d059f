/*
 * Callback without arguments, signalling that the tabs were unlocked.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener;

public interface TabsUnlockListener {
    void onTabsUnlocked();
}
