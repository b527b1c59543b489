package com.evtetec.abcnews.application

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The audio output's clock that Robolectric's audio track leaves out: its shadow reports all the audio
 * written as played at once, so a player runs ahead of its clock and rebuffers. Here, as on a phone, the
 * play head moves with the clock while the track plays, up to what was written.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    /** Frames played, and the clock (ms) they were counted to while the track plays (else -1). */
    private var played = 0L
    private var since = -1L

    private fun advance() {
        if (since < 0) return
        val now = SystemClock.uptimeMillis()
        played = minOf(played + (now - since) * track.sampleRate / 1000, super.getPlaybackHeadPosition().toLong())
        since = now
    }

    @Implementation
    override fun play() {
        super.play()
        if (since < 0) since = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        advance()
        since = -1
        Shadow.directlyOn<Any?, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        advance()
        return played.toInt()
    }
}
