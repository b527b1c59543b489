/*
 * Applies mute and volume to whichever player the provider returns at call time, and logs each
 * call with the session id. Muting saves the current nonzero volume in lastVolume and then sets
 * zero. Unmuting restores that saved volume, or the maximum if none was kept. setMuted always
 * finishes by calling setVolume, so both paths share the same player lookup and result.
 */
package com.evtetec.dmp.media3

import android.media.AudioTrack
import androidx.media3.common.Player
import com.evtetec.dmp.AudioControl
import javax.inject.Provider
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

internal class ExoAudioControl(
    private val playbackSessionId: String,
    private val playerProvider: Provider<Player?>,
    private val getMaxVolume: () -> Float = { AudioTrack.getMaxVolume() },
) : AudioControl {
    // Starts at the maximum, so setMuted(false) with no earlier mute raises the volume to the
    // maximum even if it was lower.
    private var lastVolume: Float = getMaxVolume()

    override val muted: Boolean
        get() = playerProvider.get()?.let { it.volume == 0f } ?: false

    override val volume: Float
        get() = playerProvider.get()?.volume ?: 0f

    override fun setMuted(muted: Boolean): Boolean {
        // Log through every installed logger that accepts this priority and tag
        val priority = LogLevel2.INFO
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(priority, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "[$playbackSessionId] setMuted $muted"
                loggers.forEach { it.log(priority, tag, message) }
            }
        }
        val newVolume = if (muted) {
            val volume = this.volume
            // A zero volume is never stored, so muting twice keeps the earlier level: at 0.6,
            // mute, mute, then unmute gives 0.6 again.
            if (volume > 0f) lastVolume = volume
            0f
        } else {
            if (lastVolume > 0f) {
                lastVolume
            } else {
                getMaxVolume()
            }
        }
        return setVolume(newVolume)
    }

    // Returns true even when the provider yields no player; in that case the requested volume is
    // simply dropped.
    override fun setVolume(volume: Float): Boolean = playerProvider.get()?.let { player ->
        // Log through every installed logger that accepts this priority and tag
        val priority = LogLevel2.DEBUG
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(priority, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "[$playbackSessionId] setVolume $volume"
                loggers.forEach { it.log(priority, tag, message) }
            }
        }
        player.volume = volume
        true
    } ?: true
}
