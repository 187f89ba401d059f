/*
 * Shows a short toast with the given text, and lets an activity start another activity from just
 * its class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun Activity.launchActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass))
}
