/*
 * Tone page whose frequency is a SeekBar position offset by a minimum, giving a range of 50 to
 * 1000 Hz. Moving the bar during a run restarts the tone at the new pitch and updates the header.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R

/**
 * Manual mode: the user picks the tone's frequency on the SeekBar; the header shows it in Hz.
 */
class ManualFragment : ToneFragment(R.layout.fragment_manual, R.string.manual_mode) {
    private lateinit var seekBar: SeekBar

    /**
     * The bar counts from 0, so progress 115 gives 50 + 115 = 165 Hz. This is valid only after
     * onViewCreated has set seekBar.
     */
    override fun frequency(): Int = MIN_FREQUENCY + seekBar.progress

    override fun progressText(millisUntilFinished: Long): String = frequency().toString() + " Hz"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekBar = view.findViewById(R.id.sb_frequency)
        seekBar.max = MAX_FREQUENCY - MIN_FREQUENCY
        // The bar starts at the auto page's tone: 165 - 50 = 115.
        seekBar.progress = AutoFragment.FREQUENCY - MIN_FREQUENCY
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Moves outside a run only change the bar; frequency() reads it when the next run
                // starts.
                if (!isCleaning) return
                retune()
                mainActivity.onModeProgress(progressText(0), mode)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    companion object {
        const val MIN_FREQUENCY = 50
        const val MAX_FREQUENCY = 1000
    }
}
