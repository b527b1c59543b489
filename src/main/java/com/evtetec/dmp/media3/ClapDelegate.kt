/*
 * Turns video format changes into clean-aperture events on the session's shared event flow, and
 * replays the matching one after seeks. When a mapper is configured, the init block collects the
 * same flow it emits to, sending format changes to onVideoInputFormatChanged and position
 * discontinuities to onPositionDiscontinuity. Each mapped format becomes a ClapInterval kept in a
 * list sorted by start time. It is emitted at once if its start is not ahead of the player
 * position; otherwise a player message emits it when playback reaches that position. lastInterval
 * drops back-to-back duplicates, and clear resets both the list and that memory.
 */
package com.evtetec.dmp.media3

import android.os.Looper
import android.util.Rational
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ClapPayload
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LogLevel2 as LogLevel
import unnamed.log

/**
 * The default scheduler casts the player to ExoPlayer and sends a message for the given playback
 * position. The callback runs on the main looper, and the message is deleted after delivery.
 */
@PlaybackSessionScope
public class ClapDelegate(
    private val playbackSessionId: String,
    private val formatToClapPayload: ((Format) -> ClapPayload?)?,
    private val playerProvider: PlayerProvider,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    sessionScope: CoroutineScope,
    private val scheduleClapAtPositionMs: (player: Player, positionMs: Long, onMessage: () -> Unit) -> Unit =
        { player, positionMs, onMessage ->
            (player as ExoPlayer).createMessage { _, _ -> onMessage() }
                .setLooper(Looper.getMainLooper())
                .setPosition(positionMs)
                .setDeleteAfterDelivery(true)
                .send()
        },
) : PlaybackSessionDelegate {

    // Holds a payload together with the format's size and stereo mode, keyed by the media time it
    // starts at. Data-class equality over all five fields is what the duplicate check compares.
    public data class ClapInterval(
        val startTimeMs: Long,
        val clapPayload: ClapPayload,
        val width: Int,
        val height: Int,
        val stereo: Int,
    )

    // Holds the last emitted interval. It is null after construction and after clear, so the next
    // interval is always emitted.
    private var lastInterval: ClapInterval? = null

    // Takes the id string from PlaybackSessionId and the mapper from the configuration, and keeps
    // the default scheduler.
    public constructor(
        playbackSessionId: PlaybackSessionId,
        playerProvider: PlayerProvider,
        events: MutableSharedFlow<PlaybackSessionEvent>,
        sessionScope: CoroutineScope,
        playbackServiceConfiguration: ExoPlaybackServiceConfiguration,
    ) : this(
        playbackSessionId = playbackSessionId.id,
        formatToClapPayload = playbackServiceConfiguration.formatToClapPayload,
        playerProvider = playerProvider,
        events = events,
        sessionScope = sessionScope,
    )

    // Kept ascending by startTimeMs, so onPositionDiscontinuity can pick the last interval
    // starting at or before a position.
    private val intervals = mutableListOf<ClapInterval>()

    private fun emitClapPlaybackSessionEvent(interval: ClapInterval) {
        // The comparison is structural, so an interval with the same start, payload, size and
        // stereo mode as the previous emission is skipped.
        if (lastInterval == interval) {
            log(LogLevel.DEBUG) { "$playbackSessionId skipping clap update because the value is the same" }
            return
        }
        lastInterval = interval

        log(LogLevel.DEBUG) {
            val clapAspectRatio = with(interval.clapPayload) {
                // Computes (widthNum/widthDen) / (heightNum/heightDen) by cross-multiplying. For
                // example, width 16/1 and height 9/1 give 16*1 : 9*1, which logs as 16/9 and 1.78.
                val numerator = cleanApertureWidthNumerator * cleanApertureHeightDenominator
                val denominator = cleanApertureHeightNumerator * cleanApertureWidthDenominator
                Rational(numerator.toInt(), denominator.toInt())
            }
            ("$playbackSessionId post clapData:\n" +
                "|startPositionMs:${interval.startTimeMs}\n" +
                "|aspectRatio:$clapAspectRatio ${"%.2f".format(clapAspectRatio.toFloat())}\n" +
                "|video resolution:${interval.width}x${interval.height}\n" +
                "|stereoMode:${interval.stereo.stereoModeToString()}").trimMargin()
        }

        // tryEmit does not suspend, so it can run both from the collector and from the main-looper
        // message callback.
        events.tryEmit(
            PlaybackSessionEvent.ClapPayloadEvent(interval.clapPayload, interval.width, interval.height, interval.stereo)
        )
    }

    init {
        // With no mapper nothing is collected, so no interval is ever recorded or emitted.
        if (formatToClapPayload != null) {
            sessionScope.launch {
                events.collect { event ->
                    if (event is InternalPlaybackSessionEvent.VideoInputFormatChangedEvent) {
                        onVideoInputFormatChanged(event)
                    } else if (event is InternalPlaybackSessionEvent.PositionDiscontinuity) {
                        onPositionDiscontinuity(event)
                    }
                }
            }
        }
    }

    private fun onPositionDiscontinuity(event: InternalPlaybackSessionEvent.PositionDiscontinuity) {
        // Only seeks re-emit. Other discontinuity reasons leave the last emission as it is.
        if (event.reason == Player.DISCONTINUITY_REASON_SEEK ||
            event.reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT
        ) {
            val currentPosition = event.newPosition.positionMs
            // With intervals starting at 0, 5000 and 12000, a seek to 7000 picks the one starting
            // at 5000. A seek before the first start finds nothing and emits nothing.
            val intervalToFire = intervals.lastOrNull { it.startTimeMs <= currentPosition }

            intervalToFire?.let {
                emitClapPlaybackSessionEvent(it)
            }
        }
    }

    private fun onVideoInputFormatChanged(event: InternalPlaybackSessionEvent.VideoInputFormatChangedEvent) {
        val format = event.format
        // A format the mapper maps to null is ignored entirely.
        formatToClapPayload?.invoke(format)
            ?.let { clapPayload ->
                val player = playerProvider.get() ?: return
                // A payload media time of 2_500_000 µs becomes 2500 ms. When the media time is
                // absent or TIME_UNSET, the event's playback position is used instead.
                val clapMediaTimeMs = clapPayload.mediaTimeUs
                    ?.toLong()
                    ?.takeIf { it != C.TIME_UNSET }
                    ?.let(Util::usToMs)
                    ?: event.eventPlaybackPositionMs
                val currentPosition = player.currentPosition

                val newInterval =
                    ClapInterval(
                        startTimeMs = clapMediaTimeMs,
                        clapPayload = clapPayload,
                        width = format.width,
                        height = format.height,
                        stereo = format.stereoMode,
                    )
                intervals.add(newInterval)
                // The list is re-sorted after every add. sortBy is stable, so entries with equal
                // start times keep their insertion order.
                if (intervals.size > 1) {
                    intervals.sortBy { it.startTimeMs }
                }

                // Clap data ahead of the current position is delivered once playback reaches it.
                if (currentPosition == C.TIME_UNSET || clapMediaTimeMs <= currentPosition) {
                    // An unknown player position counts as already reached.
                    emitClapPlaybackSessionEvent(newInterval)
                } else {
                    // The interval is already in the list, so a seek past its start emits it
                    // before this message fires. If both happen with no other emission in between,
                    // the duplicate check drops the second one.
                    scheduleClapAtPositionMs(player, clapMediaTimeMs) {
                        emitClapPlaybackSessionEvent(newInterval)
                    }
                }
            }
    }

    // Used only in the debug log. Any other value, including Format.NO_VALUE (-1), prints UNKNOWN.
    private fun Int.stereoModeToString(): String = when (this) {
        0 -> "MONO"
        1 -> "TOP_BOTTOM"
        2 -> "LEFT_RIGHT"
        3 -> "STEREO_MESH"
        4 -> "INTERLEAVED_LEFT_PRIMARY"
        5 -> "INTERLEAVED_RIGHT_PRIMARY"
        else -> "UNKNOWN"
    }

    // Empties the intervals and forgets the last emission, so the next interval is emitted even if
    // it equals the previous one.
    override fun clear() {
        intervals.clear()
        lastInterval = null
    }
}
