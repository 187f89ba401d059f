/*
 * Reports whether the device is online by handing the context to NetworkChecker.isConnected.
 */
package utils

import android.content.Context
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.NetworkChecker

object ConnectivityChecker {
    fun isOnline(context: Context): Boolean = NetworkChecker.isConnected(context)
}
