package utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks within a second of the last accepted one.
 */
abstract class ClickHandler : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (lastClickTime != 0L && SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        handleClick(v)
    }

    abstract fun handleClick(v: View)
}
