package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.TonePlayer

/**
 * A mode page that cleans by playing a tone for a timed run. The start button toggles the run;
 * MainActivity hears of it through its listener callbacks: started and stopped (the ongoing
 * notification), progress, done when the run ends by itself, reset when it is stopped.
 */
abstract class ToneFragment(layoutId: Int, private val modeId: Int) : Fragment(layoutId) {
    val tone = TonePlayer()
    private var timer: CountDownTimer? = null
    private lateinit var tvStart: TextView

    var isCleaning = false
        private set

    protected val mainActivity: MainActivity
        get() = activity as MainActivity

    protected val mode: String
        get() = getString(modeId)

    /** The frequency the tone plays at. */
    abstract fun frequency(): Int

    /** The header text for a tick, with millisUntilFinished of RUN_MILLIS left. */
    abstract fun progressText(millisUntilFinished: Long): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvStart = view.findViewById(R.id.tv_start)
        view.findViewById<ImageView>(R.id.iv_start).setOnClickListener {
            if (isCleaning) stopCleaning() else startCleaning()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tab and ear-mode changes call the listener; only the page that shows answers, so the
        // header keeps its mode.
        mainActivity.modeChangeListener = object : MainActivity.ModeChangeListener {
            override fun onChanged() {
                if (isResumed) onResume()
            }
        }
        mainActivity.onModeSelected(mode)
    }

    override fun onPause() {
        super.onPause()
        if (isCleaning) stopCleaning()
    }

    private fun startCleaning() {
        isCleaning = true
        tvStart.setText(R.string.stop)
        mainActivity.onCleaningStarted(0)
        tone.play(frequency())
        timer = object : CountDownTimer(RUN_MILLIS, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                mainActivity.onModeProgress(progressText(millisUntilFinished), mode)
            }

            override fun onFinish() {
                endRun()
                mainActivity.onCleaningStopped(100)
                mainActivity.onModeDone(mode)
            }
        }.start()
    }

    private fun stopCleaning() {
        endRun()
        mainActivity.onCleaningStopped(0)
        mainActivity.onModeReset(mode)
    }

    private fun endRun() {
        timer?.cancel()
        tone.stop()
        isCleaning = false
        tvStart.setText(R.string.start_cleaning)
    }

    /** Plays the tone again at the current frequency, when a run is going on. */
    protected fun retune() {
        if (isCleaning) tone.play(frequency())
    }

    companion object {
        const val RUN_MILLIS = 60000L
        const val TICK_MILLIS = 500L
    }
}
