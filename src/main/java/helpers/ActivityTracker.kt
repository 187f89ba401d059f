package helpers

import android.app.Activity

/**
 * Remembers the activity that came to the foreground last.
 */
object ActivityTracker {
    var lastActivityName: String? = null
        private set

    fun track(activity: Activity) {
        lastActivityName = activity.javaClass.name
    }
}
