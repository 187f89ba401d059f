package prefs

import android.content.Context

/**
 * Counters kept in the default preferences of the app.
 */
object PrefsStore {
    private fun prefs(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun readInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    /** The stored count, 0 when none is stored. */
    fun readCount(context: Context, key: String): Int = readInt(context, key, 0)

    fun writeInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
}
