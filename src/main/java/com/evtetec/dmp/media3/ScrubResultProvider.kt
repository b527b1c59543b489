/*
 * Turns a user scrub into a seek result. On live streams the program-boundary checker adjusts the
 * target and may block it. Otherwise the ad helper's scrubbing session decides whether an ad break
 * must play first, and that break defers the seek. Marker tracking is then reset, the player is
 * paused if asked, and a seek-started event is emitted for analytics.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.LogLevel2
import unnamed.Logger2
import unnamed.LogTags

class ScrubResultProvider(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val programBoundarySeekChecker: ProgramBoundarySeekChecker,
    private val sgaiPlayerHelperProvider: Provider<SgaiPlayerHelper?>,
    private val isLiveProvider: Provider<Boolean>,
    private val playerProvider: Provider<ExoPlayer?>,
    private val sdkMarkerManager: SdkMarkerManager,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
) {
    /**
     * Finds the break that must play before the seek. An interstitial about to be invoked takes
     * priority over the break being scrubbed within. The result is null when neither is a session
     * of the expected type, or when no listed break has that id.
     */
    private fun ScrubbingResult.toExpectedBreak(
        breaks: List<BreakInfo>?,
    ): BreakInfo? = when (val interstitial = interstitialToBeInvoked) {
        is SgaiInterstitialSession -> interstitial.id
        else -> (withinBreak as? SgaiBreakSession)?.id
    }?.let { breakId ->
        breaks?.firstOrNull { it.id == breakId }
    }

    fun scrub(
        position: Long,
        pause: Boolean,
    ): ScrubResultInfo {
        val isLive = isLiveProvider.get()
        val timelineInfo = timelineInfoProvider.get()
        // Without a player, the scrub is treated as starting from 0. The window offset is added,
        // as in the target position.
        val currentPosition = playerProvider.get()?.let { it.contentPosition + (timelineInfo.windowPosition ?: 0L) } ?: 0L
        var seekPosition = position

        if (isLive) {
            // Only live targets are adjusted; otherwise the requested position is used unchanged.
            seekPosition = programBoundarySeekChecker.calculatePosition(
                SeekCause.Scrub,
                timelineInfo,
                position,
            )
        }

        // Uses the adjusted target, and runs even when the seek is later blocked.
        val scrubbingResult = sgaiPlayerHelperProvider.get()?.sgaiPlaybackSession?.scrubbing(
            currentPosition,
            seekPosition,
        )

        val scrubResultInfo = if (isLive && !programBoundarySeekChecker.canSeek(timelineInfo, seekPosition)) {
            val level = LogLevel2.DEBUG
            if (Logger2.isEnabled()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "scrub blocked position=$seekPosition pause=$pause"
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
            ScrubResultInfo(SeekResult.Blocked, null)
        } else {
            // Uses the raw requested position, so the next reached-markers check counts only
            // markers after it.
            sdkMarkerManager.onSeek(position)

            val scrubResult = scrubbingResult?.toExpectedBreak(
                breaks = sgaiPlayerHelperProvider.get()?.breaks,
            )

            // A matching break makes the result Deferred until it plays; otherwise it is Applied.
            ScrubResultInfo(
                if (scrubResult != null) SeekResult.Deferred else SeekResult.Applied,
                scrubResult,
            )
        }

        if (pause) {
            playerProvider.get()?.pause()
        }

        // Reports the requested position; tryEmit never suspends and drops the event if the flow
        // cannot take it.
        convivaEventFlow.tryEmit(
            ConvivaEvent.OnSeekStarted(
                position,
                scrubResultInfo.expectedSeekResult,
                true,
            ),
        )

        return scrubResultInfo
    }
}
