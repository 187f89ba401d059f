/*
 * Boolean preferences accessor over PrefsHelper that, unlike PrefsHelper, returns the caller's
 * default when the key is absent.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils

import android.content.Context

/**
 * The ear / loudspeaker choice, kept in the app's preferences.
 */
class SpHelper(private val context: Context) {
    fun prefKey(): String = "is_ear_mode"

    /**
     * Checks for the key first, because PrefsHelper.getBoolean alone would return false.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if (PrefsHelper.contains(context, key)) PrefsHelper.getBoolean(context, key) else defaultValue

    fun putBoolean(key: String, value: Boolean) = PrefsHelper.putBoolean(context, key, value)
}
