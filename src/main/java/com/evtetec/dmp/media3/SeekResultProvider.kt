/*
 * Decides whether a requested seek is applied, deferred or blocked, then moves the ExoPlayer and
 * reports the seek. Positions are handled as the player's content position plus the timeline's
 * window offset, and they are converted back before calling seekTo. seek() clamps the target near
 * the end of the content. It then picks live or VOD rules, which consult the program boundary
 * checker and the SGAI playback session. Only an Applied result with a position moves the player
 * and emits PQoE, marker, Conviva and session events. onSeekCompleted must follow each applied
 * seek, or later seeks keep reporting a stale start position.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.toAmpSeekCause
import com.evtetec.dmp.sgai.amp.SeekResultType

import javax.inject.Provider

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.MutableSharedFlow

import unnamed.LogLevel2 as LogLevel
import unnamed.Logger

internal class SeekResultProvider(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val programBoundarySeekChecker: ProgramBoundarySeekChecker,
    private val sgaiPlayerHelperProvider: Provider<SgaiPlayerHelper?>,
    private val isLiveProvider: Provider<Boolean>,
    private val playerProvider: Provider<ExoPlayer?>,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val pqoeEventHelper: PqoeEventHelper,
    private val sdkMarkerManager: SdkMarkerManager,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
) {
  /**
   * Used as the "from" position of PQoE seek events. It is refreshed only while no seek is in
   * flight, so chained seeks report the position before the first one.
   */
  private var lastStableContentPositionInPeriod: Long = 0L
  /**
   * Set only when a seek is applied, and cleared only by onSeekCompleted.
   */
  private var isSeeking = false
    private set

  /**
   * Read through the provider on every access, so it is null whenever the provider has no player.
   */
  private val player: ExoPlayer?
    get() = playerProvider.get()

  /**
   * Clears the in-flight flag and re-bases the stable position on the player plus the window
   * offset. If there is no player, only the flag is cleared.
   */
  fun onSeekCompleted() {
    isSeeking = false
    val windowPosition = timelineInfoProvider.get().windowPosition ?: 0L
    player?.apply {
      lastStableContentPositionInPeriod = contentPosition + windowPosition
    }
  }

  /**
   * Determines the seek capability using the appropriate logic and manages player state accordingly.
   *
   * @param positionInPeriod The position to seek in the current period.
   * @param cause The reason for the seek operation.
   * @param resume True if the player should resume playback.
   * @see calculateLiveSeekResult
   */
  fun seek(
    positionInPeriod: Long,
    cause: SeekCause,
    resume: Boolean,
  ): SeekResult {
    // Special handling for SkipInsertedContent since it has specific logic
    if (cause == SeekCause.SkipInsertedContent) {
      val sgaiHelper = sgaiPlayerHelperProvider.get()
      // When there is no helper, or the helper declines the skip, the result is Blocked and no
      // event is emitted.
      if (sgaiHelper != null && sgaiHelper.skipInsertedContent()) {
        val currentPosition =
          player?.let { playerInstance ->
            val windowPosition =
              timelineInfoProvider.get().windowPosition ?: 0L
            windowPosition + playerInstance.contentPosition
          } ?: 0L

        // Start and target are both the current position, because the helper performs the skip and
        // the player is not sought here.
        pqoeEventHelper.emitOnScope(
          PqoeEventData.OnPlaybackSeekStarted(cause, currentPosition, currentPosition, resume),
        )

        if (resume) {
          player?.play()
        }
        return SeekResult.Applied
      }
      return SeekResult.Blocked
    }

    // This local shadows the property, so the rest of the method uses one player instance.
    val player = player ?: return SeekResult.Blocked
    val timeline = timelineInfoProvider.get()
    val currentPositionInPeriod = player.contentPosition
    val windowPosition = timeline.windowPosition ?: 0L
    // For example, a player content position of 30000 with a window offset of 120000 gives 150000.
    val contentPosition = currentPositionInPeriod + windowPosition
    if (!isSeeking) {
      lastStableContentPositionInPeriod = contentPosition
    }

    Logger.log(LogLevel.INFO, this) {
      "seek: contentPosition=$contentPosition previousPosition=$lastStableContentPositionInPeriod targetPosition=$positionInPeriod cause=$cause isSeeking=$isSeeking"
    }

    val targetPosition = calculateTargetPosition(timeline, positionInPeriod)

    val (result, calculatedTargetPosition) =
      if (isLiveProvider.get()) {
        calculateLiveSeekResult(timeline, contentPosition, targetPosition, cause)
      } else {
        calculateVodSeekResult(contentPosition, targetPosition, cause)
      }

    // Deferred and Blocked results skip every player move and event, but the resume handling below
    // still runs.
    if (result == SeekResult.Applied && calculatedTargetPosition != null) {
      isSeeking = true

      pqoeEventHelper.emitOnScope(
        PqoeEventData.OnPlaybackSeekStarted(
          cause,
          lastStableContentPositionInPeriod,
          calculatedTargetPosition,
          resume,
        ),
      )

      if (cause == SeekCause.GoToLive) {
        // GoToLive ignores the computed target and uses the player's default position.
        player.seekToDefaultPosition()
      } else {
        // Subtracts the window offset to return to the player's own coordinates. For example, a
        // target of 150000 with an offset of 120000 seeks to 30000.
        player.seekTo((calculatedTargetPosition - windowPosition))
      }

      sdkMarkerManager.onSeek(calculatedTargetPosition)
      convivaEventFlow.tryEmit(
        ConvivaEvent.OnSeekStarted(calculatedTargetPosition, result),
      )

      val duration = timeline.duration
      // This tests the unclamped request. With a duration of 60000, a request of 60000 seeks to
      // 55000 but still emits SeekToLiveEvent.
      if (
        (resume && cause == SeekCause.GoToLive) || (duration != null && positionInPeriod >= duration)
      ) {
        events.tryEmit(
          PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekToLiveEvent,
        )
      } else {
        events.tryEmit(PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekEvent)
      }
    }

    // Playback resumes whatever the result, including Blocked and Deferred.
    if (resume) {
      player.play()
    }

    return result
  }

  @Suppress("SwallowedException")
  private fun calculateTargetPosition(
    timeline: TimelineInfo,
    positionInPeriod: Long,
  ): Long {
    // The target is capped at duration minus the threshold. For example, a duration of 60000 and a
    // request of 58000 give 55000. A null duration passes the request through unchanged.
    return timeline.duration?.let { duration ->
      val maxPosition = END_OF_VIDEO_SAFE_SEEK_THRESHOLD
      val adjustedPosition = positionInPeriod.coerceAtMost(duration - maxPosition)
      if (adjustedPosition < positionInPeriod) {
        Logger.log(LogLevel.DEBUG, this) {
          "attempted to seek too close to video end threshold (${maxPosition.milliseconds.inWholeSeconds}s), seek bounced back to: $adjustedPosition"
        }
      }
      adjustedPosition
    } ?: positionInPeriod
  }

  /**
   * Calculates the seek result for live content.
   *
   * @param timeline The current timeline.
   * @param currentPosition The current position in the timeline.
   * @param targetPosition The target position to seek to.
   * @param cause The reason for the seek operation.
   * @return A SeekResultInfo containing the result of the calculation and the calculated target
   * position.
   */
  private fun calculateLiveSeekResult(
    timeline: TimelineInfo,
    currentPosition: Long,
    targetPosition: Long,
    cause: SeekCause,
  ): SeekResultInfo {
    // Seeking ahead while the playhead is already live is blocked. GoToLive otherwise targets the
    // timeline duration.
    val calculatedTargetPosition =
      if (timeline.playheadIsLive == true && targetPosition > currentPosition) {
        return SeekResultInfo(SeekResult.Blocked, null)
      } else if (cause == SeekCause.GoToLive && timeline.duration != null) {
        timeline.duration!!
      } else {
        targetPosition
      }

    val programBoundaryPosition =
      programBoundarySeekChecker.calculatePosition(
        cause = cause,
        timeline = timeline,
        seekPosition = calculatedTargetPosition,
      )

    // GoToLive skips the program boundary check; every other cause must pass canSeek at the
    // adjusted position.
    if (
      cause != SeekCause.GoToLive &&
        !programBoundarySeekChecker.canSeek(timeline, programBoundaryPosition)
    ) {
      Logger.log(LogLevel.DEBUG, this) {
        "seek blocked position=$programBoundaryPosition cause=$cause"
      }
      return SeekResultInfo(SeekResult.Blocked, null)
    }

    // Without a helper or a session, the seek counts as Allowed.
    val internalSeekResultType =
      sgaiPlayerHelperProvider.get()?.sgaiPlaybackSession?.seekRequested(
        from = timeline.playheadPosition,
        to = programBoundaryPosition,
        cause = cause.toAmpSeekCause(),
      )?.resultType
        ?: SeekResultType.Allowed

    // Blocked still carries a position, but seek() acts only on Applied.
    return when (internalSeekResultType) {
      SeekResultType.Allowed -> SeekResultInfo(SeekResult.Applied, programBoundaryPosition)
      SeekResultType.Deferred -> SeekResultInfo(SeekResult.Deferred, programBoundaryPosition)
      else -> SeekResultInfo(SeekResult.Blocked, programBoundaryPosition)
    }
  }

  private fun calculateVodSeekResult(
    currentPosition: Long,
    targetPosition: Long,
    cause: SeekCause,
  ): SeekResultInfo {
    val sgaiHelper = sgaiPlayerHelperProvider.get()
    val internalSeekResultType =
      sgaiHelper?.sgaiPlaybackSession?.seekRequested(
        from = currentPosition,
        to = targetPosition,
        cause = cause.toAmpSeekCause(),
      )?.resultType ?: SeekResultType.Allowed

    // An Allowed seek is applied unless consumeAllowedSkip returns true for the current ad group.
    // In that case the when below yields Blocked, since Allowed is not Deferred.
    if (internalSeekResultType == SeekResultType.Allowed) {
      if (
        sgaiHelper
          ?.interstitialController
          ?.consumeAllowedSkip(player?.currentAdGroupIndex) != true
      ) {
        return SeekResultInfo(SeekResult.Applied, targetPosition)
      }
    }

    return when (internalSeekResultType) {
      SeekResultType.Deferred -> SeekResultInfo(SeekResult.Deferred, null)
      else -> SeekResultInfo(SeekResult.Blocked, null)
    }
  }

  private companion object {
    /**
     * A distance in milliseconds from the content end that seeks may not pass.
     */
    const val END_OF_VIDEO_SAFE_SEEK_THRESHOLD: Long = 5000L
  }
}
