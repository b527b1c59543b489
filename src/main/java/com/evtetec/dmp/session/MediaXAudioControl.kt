/*
 * Implements AudioControl over a NativeAudioControl, emitting a VolumeEvent on the shared flow for
 * each setVolume call before applying it natively. Muting stores the last positive volume and sets
 * zero; unmuting restores that value.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.LogLevel2
import unnamed.Logger2
import unnamed.LogTags

class MediaXAudioControl(
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val nativeAudioControl: NativeAudioControl = NativeAudioControl(),
) : AudioControl {

    /**
     * True only when the native volume reads exactly 0.0f; it bypasses the logging volume getter.
     */
    override val muted: Boolean
        get() = nativeAudioControl.run { volume }.let {
            it == 0.0f
        }

    override fun setMuted(muted: Boolean): Boolean {
        logInfo { "setMuted $muted" }
        return if (muted) {
            val currentVolume = volume
            // Only a positive volume is stored, so muting twice keeps the earlier level rather
            // than zero. For example, volume 0.5 then mute twice, and unmute restores 0.5.
            if (currentVolume > 0.0f) {
                lastVolume = currentVolume
            }
            setVolume(0.0f)
        } else {
            setVolume(if (lastVolume > 0.0f) lastVolume else android.media.AudioTrack.getMaxVolume())
        }
    }

    override val volume: Float
        get() = nativeAudioControl.run { volume }.also {
            logInfo { "nativeVolume $it" }
        }

    override fun setVolume(volume: Float): Boolean {
        logInfo { "setVolume $volume" }
        // The event is emitted before, and regardless of, the native call's result.
        events.tryEmit(PlaybackSessionEvent.VolumeEvent(volume = volume))
        return nativeAudioControl.setVolume(volume)
    }

    /**
     * Starts at AudioTrack's maximum, so unmuting without any earlier mute restores full volume.
     */
    private var lastVolume = android.media.AudioTrack.getMaxVolume()

    // Sends the message at INFO level to every installed logger that accepts this class's tag.
    private inline fun logInfo(message: () -> String) {
        val level = LogLevel2.INFO
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.onLog()
                // The message lambda runs only when at least one logger accepts the tag.
                val text = message()
                loggers.forEach { it.log(level, tag, text) }
            }
        }
    }
}
