package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.sin

/**
 * Plays a sine tone on the music stream until it is stopped.
 */
class TonePlayer {
    private var track: AudioTrack? = null

    var frequency = 0
        private set

    val isPlaying: Boolean
        get() = track?.playState == AudioTrack.PLAYSTATE_PLAYING

    /** Starts the tone, replacing one that is playing. One second of a whole number of Hz loops without a seam. */
    fun play(frequency: Int) {
        stop()
        this.frequency = frequency
        val samples = ShortArray(SAMPLE_RATE) { i ->
            (sin(2 * PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE).toInt().toShort()
        }
        track = AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, samples.size * 2, AudioTrack.MODE_STATIC
        ).apply {
            write(samples, 0, samples.size)
            setLoopPoints(0, samples.size, -1)
            play()
        }
    }

    fun stop() {
        track?.run {
            stop()
            release()
        }
        track = null
    }

    companion object {
        const val SAMPLE_RATE = 44100
    }
}
