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
        // 16-bit little-endian PCM, mono
        val pcm = ByteArray(SAMPLE_RATE * 2)
        for (i in 0 until SAMPLE_RATE) {
            val sample = (sin(2 * PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE).toInt()
            pcm[2 * i] = sample.toByte()
            pcm[2 * i + 1] = (sample shr 8).toByte()
        }
        track = AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, pcm.size, AudioTrack.MODE_STATIC
        ).apply {
            write(pcm, 0, pcm.size)
            setLoopPoints(0, SAMPLE_RATE, -1)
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
