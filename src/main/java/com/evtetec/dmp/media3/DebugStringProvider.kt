/*
 * Builds a multi-line debug text for one playback session, reading fresh values from the injected
 * providers on every get call. Each section comes from a helper or a provider and may be an empty
 * string. The template's indentation is trimmed and then blank lines are removed, so missing
 * sections leave no gaps.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.pqoe.getPQoeFormattedError
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DebugStringProvider(
    private val playerVersion: String,
    private val exoPlaybackService: ExoPlaybackService,
    private val playbackSessionId: String,
    private val sessionIndex: Int,
    private val sessionStateProvider: Provider<PlaybackSessionState?>,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val playerProvider: Provider<ExoPlayer?>,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val isLiveProvider: () -> Boolean,
    private val livePointProvider: Provider<Boolean>,
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val mediaItemPayloadProvider: Provider<MediaItemPayload?>,
    private val errorInfoProvider: () -> ErrorInfo?,
) : Provider<String> {

    private fun debugEventsInBuffer(): String {
        // Counts the events still held in the flow's replay cache. A count of 0 or 1 gives an
        // empty line, which trimEmptyLines later removes.
        val bufferedEventsCount = events.replayCache.size
        // Only show this if buffer is greater than 1.
        return if (bufferedEventsCount < 2) "" else "Buffered Events: $bufferedEventsCount"
    }

    public override fun get(): String {
        val player = playerProvider.get()
        val playerTypeAndVersion = exoPlaybackService.debugString()
        val currentViewState = sessionStateProvider.get()
        val bufferedEventsCountDebugString = debugEventsInBuffer()
        val debugStringTimelineType = timelineInfoProvider.get().type
        // The player may be null here, and these two calls take it as a nullable receiver.
        val debugStringPlaybackType = player.debugPlaybackType(debugStringTimelineType, sgaiInsertionManager.assetCountForAdGroup())
        val debugStringPlayerInfo = player.debugString()
        // The live and live-point providers are queried only when a player exists.
        val debugIsAtLivePoint = if (player != null) {
            val isLive = isLiveProvider()
            val livePoint = livePointProvider.get()
            player.debugIsAtLivePoint(isLive, livePoint)
        } else {
            ""
        }
        val debugScreenResolution = DisplayResolutionEvaluator.currentDisplayResolution
            ?.displayResolutionDebugString
            ?: ""
        val status =
            if (mediaItemPayloadProvider.get()?.isOffline == true) {
                "Offline"
            } else {
                ""
            }
        // Only the first 200 characters of the formatted error are kept.
        val lastErrorDetails = errorInfoProvider()?.getPQoeFormattedError()?.take(200) ?: ""

        // The session id is cut to its first 8 characters, and a sessionIndex of -1 omits the
        // index. All template lines share one indent, so trimIndent removes it before blank lines
        // are dropped.
        return """
        $playerVersion
        $playerTypeAndVersion
        PlaybackSessionId: ${playbackSessionId.take(8)}... ${if (sessionIndex != -1) ", SessionIndex: $sessionIndex" else ""}
        PlaybackSessionState: $currentViewState
        $bufferedEventsCountDebugString
        $debugStringPlaybackType 
        $debugStringPlayerInfo
        $debugIsAtLivePoint
        $debugScreenResolution
        $status
        $lastErrorDetails
        """.trimIndent().trimEmptyLines()
    }
}
