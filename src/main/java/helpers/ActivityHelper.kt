package helpers

import android.app.Activity

/**
 * The activity a base activity's helpers work on.
 */
class ActivityHelper(val activity: Activity)
