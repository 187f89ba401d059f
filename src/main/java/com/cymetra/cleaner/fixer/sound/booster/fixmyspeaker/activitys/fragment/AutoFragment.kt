package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R

/**
 * Auto mode: a fixed cleaning tone, with the run's progress in percent.
 */
class AutoFragment : ToneFragment(R.layout.fragment_auto, R.string.auto_mode) {
    override fun frequency(): Int = FREQUENCY

    override fun progressText(millisUntilFinished: Long): String =
        (100 - millisUntilFinished * 100 / RUN_MILLIS).toString() + "%"

    companion object {
        const val FREQUENCY = 165
    }
}
