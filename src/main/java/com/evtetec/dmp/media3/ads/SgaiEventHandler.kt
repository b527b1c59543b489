/*
 * Drives ad-session lifecycles on an ExoPlayer. Two coroutines started in init collect SGAI events
 * and playback-session events, and each event is routed to handlers that start, end, cancel or
 * skip interstitial, break and asset sessions. The handlers share mutable state: the current
 * interstitial, break and asset sessions, the asset list and index for the active group, a
 * per-asset progress map for play-out limits, queues of skipped groups and a timed-out break
 * index. Each handler therefore acts on what earlier events left behind. A group change is handled
 * before its asset change, assets may arrive before or after the group starts, and when content
 * resumes the handler ends sessions, may seek to correct the resume position and clears per-group
 * state.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.ads.mel.AssetTimelineManager
import com.evtetec.dmp.media3.ads.mel.InterstitialTimelineManager
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.util.AdsLogger
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The fields below are plain mutable state without synchronization, and both collectors launched
 * in init read and write them.
 */
internal class SgaiEventHandler(
    private val videoPlayer: ExoPlayer,
    sessionScope: CoroutineScope,
    private val events: Flow<PlaybackSessionEvent>,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
    private val interstitialController: SgaiInterstitialController
) {

    /**
     * Interstitial group currently playing; it is assigned only through setActiveSession, which
     * also updates the controller and emits the change event.
     */
    @VisibleForTesting
    internal var currentInterstitialSession: SgaiInterstitialSession? = null
    /**
     * Break currently playing; it is replaced in onBreakSessionPlaying and cleared by
     * endBreakSession before the session's endBreak() runs.
     */
    @VisibleForTesting
    internal var currentBreakSession: SgaiBreakSession? = null
    /**
     * Asset being played; startAsset sets it before calling start(), and endAsset, cancelAsset and
     * release clear it.
     */
    @VisibleForTesting
    internal var currentAssetSession: SgaiAssetSession? = null

    /**
     * Interstitials skipped over; each is held until onTimeChanged sees the playhead at or past
     * its start, and is then started and ended back to back.
     */
    @VisibleForTesting
    internal val skippedInterstitials = mutableListOf<SgaiInterstitialSession>()
    /**
     * Skipped breaks; each is ended once the playhead is outside its resolution range.
     */
    internal val skippedBreaks = mutableListOf<SgaiBreakSession>()

    /**
     * Asset sessions for the active group, indexed by adIndexInAdGroup; assetsReady appends to it
     * and contentResumed clears it.
     */
    @VisibleForTesting
    internal val currentAssets = mutableListOf<SgaiAssetSession>()
    /**
     * Index from the last play event, or NOT_SET. It may point past currentAssets while assets are
     * still loading, in which case assetsReady starts that asset later.
     */
    @VisibleForTesting
    internal var currentAssetIndex = NOT_SET

    // Map to keep track of total playtime for each asset for parallel processing
    @VisibleForTesting
    internal var assetProgressMap: MutableMap<Int, Long>? = null
    /**
     * Group index from a live-break buffering timeout; the next break resume reads it, clears it
     * and, on a match, applies a clamped resume seek.
     */
    @VisibleForTesting
    internal var timedOutLiveBreakGroupIndex: Int? = null

    /**
     * Each flow gets its own coroutine in sessionScope, so collection lasts as long as that scope.
     */
    init {
        sessionScope.launch {
            sgaiEventFlow.collect(::onSgAiEvent)
        }

        sessionScope.launch {
            events.collect(::onPlaybackSessionEvent)
        }
    }

    /**
     * An interstitial lookup wins over a break lookup for the same index. The first match starts
     * its session and returns, and an index matching neither is ignored. Break lookups use the
     * insertion index for events from ExoPlayer.
     */
    private fun adGroupChanged(adGroupIndex: Int, fromExoPlayer: Boolean) {
        interstitialController.getInterstitialSession(adGroupIndex)?.let { interstitialSession ->
            onInterstitialSessionPlaying(adGroupIndex, interstitialSession)
            return
        }
        getBreakSession(adGroupIndex, fromExoPlayer)?.let { breakSession ->
            onBreakSessionPlaying(adGroupIndex, breakSession)
            return
        }
    }

    /**
     * Skipped groups are only queued here; their start and end callbacks fire later from
     * onTimeChanged, once playback passes them.
     */
    private fun adGroupSkipped(adGroupIndex: Int, fromExoPlayer: Boolean) {
        AdsLogger.d { adGroupSkippedMessage(adGroupIndex, fromExoPlayer) }
        interstitialController.getInterstitialSession(adGroupIndex)?.let { interstitialSession ->
            AdsLogger.i {
                "SgaiEventHandler added adGroupIndex: $adGroupIndex at time: ${interstitialSession.interstitial.startPositionMs.toHHmmss()}"
            }
            skippedInterstitials.add(interstitialSession)
            return
        }

        getBreakSession(adGroupIndex, fromExoPlayer)?.let { breakSession ->
            AdsLogger.i {
                "SgaiEventHandler added break adGroupIndex: $adGroupIndex at time: ${breakSession.breakData.startPositionMs.toHHmmss()}"
            }
            skippedBreaks.add(breakSession)
            return
        }
    }

    private fun adjustResumePositionAfterExcessiveBufferingTimeout(
        resumedPositionMs: Long,
        breakSession: SgaiBreakSession
    ) {
        // The stored index is cleared before the check, so it affects one resume at most. The
        // resume position is shifted by the window's first-period offset and clamped to the
        // window. Example: resumePositionMs 130000, positionInFirstPeriodMs 100000 and
        // defaultPositionMs 25000 give 30000, which is clamped to 25000.
        val didTimeoutForBreak = timedOutLiveBreakGroupIndex == breakSession.groupIndex
        timedOutLiveBreakGroupIndex = null
        if (!didTimeoutForBreak) {
            return
        }

        val window = videoPlayer.getWindow()
        val playbackPositionMs = breakSession.resumePositionMs - window.positionInFirstPeriodMs
        checkResumePosition(
            currentResumedPositionMs = resumedPositionMs,
            intendedResumePositionMs = playbackPositionMs.coerceIn(0L, window.defaultPositionMs)
        )
    }

    private fun assetChanged(adIndexInAdGroup: Int) {
        // Nothing happens when the index is unchanged, so repeated play events for the same ad do
        // nothing. The old asset is ended before the new one starts. If the index has no session
        // yet, only the index is stored.
        if (currentAssetIndex != adIndexInAdGroup) {
            AdsLogger.d { adChangedMessage(adIndexInAdGroup) }
            currentAssetIndex = adIndexInAdGroup
            val newSession = currentAssets.getOrNull(currentAssetIndex)
            if (currentAssetSession != newSession) {
                // Current asset session finished, but end() not called yet
                endAsset()
            }

            if (newSession != null) {
                startAsset(newSession)
            }
        }
    }

    private fun assetFailed(adError: AdError) {
        AdsLogger.e(adError.exception) { assetFailedMessage(adError) }
        // For the break that owns the failed ad, the failed index is credited with the player
        // position if it is the active asset, otherwise with 0.
        currentBreakSession?.run {
            if (groupIndex == adError.adGroupIndex) {
                val durationMs = failedBreakAssetConsumedDurationMs(adError)
                updateAssetConsumedDuration(
                    index = adError.adIndexInAdGroup,
                    durationMs = durationMs
                )
            }
        }
        // The current asset session is failed whichever index the error names.
        currentAssetSession?.run {
            AdsLogger.i { "SgaiEventHandler current asset failed()" }
            failed(adError.exception)
        }
        // tryEmit never suspends, so the error reaches collectors of convivaEventFlow only if the
        // flow can take it without waiting.
        convivaEventFlow.tryEmit(
            ConvivaEvent.OnInsertionError(
                ErrorInfo(
                    ErrorType.AD_ASSET_LOAD_ERR.category,
                    CauseCode(adError.cause).value,
                    "AD_ASSET_LOAD_ERR",
                    adError.exception.stackTraceToString(),
                    "",
                    "",
                    false,
                    adError.exception
                )
            )
        )
    }

    /**
     * Runs on each break progress event with the player position. Both play-out checks share
     * assetProgressMap, so once either check nulls it, both stop until a new group creates a map.
     */
    private fun assetProgress(assetProgressMs: Long) {
        currentAssetSession?.let { assetSession ->
            checkAssetMarkerProgress(assetSession, assetProgressMs)

            val interstitialSession = currentInterstitialSession
            val map = assetProgressMap
            if (interstitialSession != null && map != null) {
                checkMaxPlayOutDuration(
                    interstitialSession,
                    assetSession,
                    map,
                    assetProgressMs
                )
            }

            val breakSession = currentBreakSession
            val breakProgressMap = assetProgressMap
            if (breakSession != null && breakProgressMap != null) {
                checkMaxPlayoutDuration(
                    breakSession,
                    assetSession,
                    breakProgressMap,
                    assetProgressMs
                )
            }
        }
    }

    private fun assetsReady(assets: List<AssetSession>) {
        AdsLogger.d { assetsReadyMessage(assets) }
        // Only SgaiAssetSession entries are kept, and the list is appended to, not replaced.
        currentAssets.addAll(assets.filterIsInstance<SgaiAssetSession>())
        // This covers the deferred start: the group may already be active and an index already
        // reported when assets arrive. The asset at that index is started unless it is already
        // current.
        currentInterstitialSession?.let(::startInterstitialSession)
        currentAssets.getOrNull(currentAssetIndex)?.takeIf { it != currentAssetSession }?.let(::startAsset)
    }

    /**
     * Unlike endAsset, this calls cancel() rather than end(); both leave no current asset.
     */
    private fun cancelAsset() {
        AdsLogger.d { cancelAssetMessage(this) }
        val session = currentAssetSession
        if (session != null) {
            AdsLogger.i { "current asset cancel()" }
            session.cancel()
        }
        currentAssetSession = null
    }

    private fun checkAssetMarkerProgress(assetSession: SgaiAssetSession, timeMS: Long) {
        // lastOrNull takes the last marker in list order whose time is at or before timeMS; for
        // markers at 0, 5000 and 10000 and timeMS 7000, that is 5000. markerReached is called
        // again on later ticks until another marker qualifies.
        val reachedMarker = assetSession.markers.lastOrNull { it.time <= timeMS }
        if (reachedMarker != null) {
            AdsLogger.i { "SgaiEventHandler marker reached $reachedMarker" }
            assetSession.markerReached(reachedMarker)
        }
    }

    private fun checkMaxPlayOutDuration(
        interstitialSession: SgaiInterstitialSession,
        assetSession: SgaiAssetSession,
        assetProgress: MutableMap<Int, Long>,
        timeMS: Long
    ) {
        // Keeps the furthest position seen per asset index, so a lower position after a seek does
        // not reduce the total.
        val storedTime = assetProgress[assetSession.index]
        if (storedTime != null) {
            // Update map only if played further
            if (timeMS > storedTime) assetProgress[assetSession.index] = timeMS
        } else {
            // Add time as this hasn't been initialized yet
            assetProgress[assetSession.index] = timeMS
        }

        val duration = assetProgress.values.sum()
        AdsLogger.d { assetProgressSumMessage(assetProgress, duration) }

        // Example: asset 0 at 15000 and asset 1 at 10000 sum to 25000, which meets a maxDurationMs
        // of 25000 and skips the interstitial. Nulling the map first stops later ticks from
        // skipping again.
        if (duration >= interstitialSession.maxDurationMs) {
            AdsLogger.w { maxDurationReachedMessage(interstitialSession) }
            assetProgressMap = null
            interstitialSession.skipInterstitial()
        }
    }

    private fun checkMaxPlayoutDuration(
        breakSession: SgaiBreakSession,
        assetSession: SgaiAssetSession,
        assetProgress: MutableMap<Int, Long>,
        timeMS: Long
    ) {
        val storedTime = assetProgress[assetSession.index]
        if (storedTime != null) {
            if (timeMS > storedTime) {
                assetProgress[assetSession.index] = timeMS
            }
        } else {
            assetProgress[assetSession.index] = timeMS
        }

        val duration = assetProgress.values.sum()
        // Break length falls back from the break data to the planned opportunity duration and
        // finally to the sum itself; in that last case the check below can never pass.
        val durationMs = breakSession.breakData.getDurationMs()
            ?: breakSession.insertionOpportunity?.plannedDurationMs
            ?: duration

        // Example: durationMs 30000 allows up to 30500. A sum of 30600 stores breakStart + 30000
        // as the seek target and skips the break, and handleContentResumeAfterBreak later applies
        // that target.
        if (duration > durationMs + LIVE_MAX_PLAYOUT_OFFSET_MS) {
            AdsLogger.w { maxPlayoutReachedMessage(durationMs, duration, breakSession) }
            assetProgressMap = null
            val targetPosition = breakSession.breakData.startPositionMs + durationMs
            breakSession.pendingSeekTarget = targetPosition
            breakSession.skipBreak()
        }
    }

    private fun checkResumePosition(currentResumedPositionMs: Long, intendedResumePositionMs: Long) {
        AdsLogger.d {
            contentPositionMessage(
                currentResumedPositionMs = currentResumedPositionMs,
                intendedResumePositionMs = intendedResumePositionMs
            )
        }
        // Small mismatches are tolerated. Resumed at 10300 with 10000 intended differs by 300, so
        // no seek happens; 10600 differs by 600 and seeks to 10000.
        if (abs(currentResumedPositionMs - intendedResumePositionMs) >= MIN_RESUME_POSITION_DIFFERENCE_MS) {
            AdsLogger.i { seekToResumePositionMessage() }
            videoPlayer.seekTo(intendedResumePositionMs)
        }
    }

    private fun contentResumed(resumedPositionMs: Long) {
        val interstitialSession = currentInterstitialSession
        val breakSession = currentBreakSession

        AdsLogger.d { contentResumedMessage(resumedPositionMs, this) }

        // The asset ends first, so its end() fires before the group's end callbacks.
        endAsset()

        // An interstitial takes precedence; the break path runs only when no interstitial is
        // current.
        if (interstitialSession != null) {
            endInterstitialSession(interstitialSession)
            checkResumePosition(resumedPositionMs, interstitialSession.resumePositionMs)
        } else if (breakSession != null) {
            handleContentResumeAfterBreak(resumedPositionMs, breakSession)
        }

        // setActiveSession(null) resets the finished interstitial and emits the change. Asset
        // state is then cleared, so the next group starts from an empty list and NOT_SET.
        setActiveSession(null)
        currentAssets.clear()
        currentAssetIndex = NOT_SET
        assetProgressMap = null
    }

    /**
     * Reports the interstitial group if one is current, else the break group; either value may
     * print as null.
     */
    private fun debugString(): String {
        val groupIndex = currentInterstitialSession?.groupIndex
            ?: currentBreakSession?.groupIndex

        return "Current sessionIndex:$groupIndex assetIndex:${currentAssetSession?.index}"
    }

    private fun endAsset() {
        AdsLogger.d { endAssetMessage(this) }
        val session = currentAssetSession
        if (session != null) {
            AdsLogger.i { "SgaiEventHandler Current $session end()" }
            session.end()
        }
        currentAssetSession = null
    }

    /**
     * The controller and local references are cleared before endBreak() runs, so the break is no
     * longer marked active while it ends.
     */
    private fun endBreakSession(breakSession: SgaiBreakSession) {
        AdsLogger.i { breakSessionEndMessage(breakSession) }
        interstitialController.activeBreak = null
        currentBreakSession = null
        breakSession.endBreak()
    }

    private fun endInterstitialSession(interstitialSession: SgaiInterstitialSession) {
        AdsLogger.i { interstitialSessionEndMessage(interstitialSession) }
        interstitialSession.end()
    }

    /**
     * The player position, floored at 0, is used only when the failed ad is the one playing. That
     * is judged by the asset session's index or, without a session, the last reported index. Any
     * other failed ad counts as 0 ms.
     */
    private fun failedBreakAssetConsumedDurationMs(adError: AdError): Long {
        val activeAssetIndex = currentAssetSession?.index
            ?: currentAssetIndex.takeIf { it != NOT_SET }

        return if (activeAssetIndex == adError.adIndexInAdGroup) {
            videoPlayer.currentPosition.coerceAtLeast(0L)
        } else {
            0L
        }
    }

    private fun getBreakSession(adGroupIndex: Int, fromExoPlayer: Boolean): SgaiBreakSession? {
        return if (fromExoPlayer) interstitialController.getBreakSessionByInsertionIndex(adGroupIndex)
        else interstitialController.getBreakSession(adGroupIndex)
    }

    private fun handleContentResumeAfterBreak(
        resumedPositionMs: Long,
        breakSession: SgaiBreakSession
    ) {
        // A pending target exists when checkMaxPlayoutDuration cut an overrunning break short.
        val pendingSeekTarget = breakSession.consumePendingSeekTarget()
        if (pendingSeekTarget != null) {
            val targetPosition = pendingSeekTarget
            val isWithinBreak = breakSession.isPositionWithinBreak(targetPosition)
            // A target outside the break ends it now. A target inside leaves it current unless the
            // window check below ends it.
            if (!isWithinBreak) {
                endBreakSession(breakSession)
            }
            // A target before the break start is dropped without any seek.
            if (targetPosition < breakSession.breakData.startPositionMs) {
                AdsLogger.w {
                    "SgaiEventHandler ignoring pending live break seek target behind current break targetPosition:$targetPosition breakStart:${breakSession.breakData.startPositionMs}"
                }
                return
            }

            // The target is converted to a window position. A negative value means the target is
            // no longer in the window, so no seek is made. Example: target 95000 with
            // positionInFirstPeriodMs 100000 gives -5000.
            val playbackPosition = targetPosition - videoPlayer.getWindow().positionInFirstPeriodMs
            if (playbackPosition < 0L) {
                if (isWithinBreak) {
                    endBreakSession(breakSession)
                }
                AdsLogger.w {
                    "SgaiEventHandler ignoring pending live break seek target outside current window targetPosition:$targetPosition adjustedPosition:$playbackPosition"
                }
                return
            }

            checkResumePosition(
                currentResumedPositionMs = resumedPositionMs,
                intendedResumePositionMs = playbackPosition
            )
            return
        }

        // Normal completion: correct the position, end the break, then apply any timeout
        // correction. Both corrections may call seekTo, and the timeout one runs last.
        maybeCorrectResumePositionForBreakCompletion(resumedPositionMs, breakSession)
        endBreakSession(breakSession)
        adjustResumePositionAfterExcessiveBufferingTimeout(resumedPositionMs, breakSession)
    }

    private fun maybeCorrectResumePositionForBreakCompletion(
        resumedPositionMs: Long,
        breakSession: SgaiBreakSession
    ) {
        // A null expectation skips correction; otherwise the expected position is shifted by the
        // window's first-period offset before comparing.
        val expectedResumePosition = breakSession.effectiveResumePositionMs()
        if (expectedResumePosition != null) {
            val playbackPosition = expectedResumePosition - videoPlayer.getWindow().positionInFirstPeriodMs
            AdsLogger.d {
                breakCompletionCorrectionMessage(
                    currentResumedPositionMs = resumedPositionMs,
                    intendedResumePositionMs = playbackPosition
                )
            }
            checkResumePosition(
                currentResumedPositionMs = resumedPositionMs,
                intendedResumePositionMs = playbackPosition
            )
        }
    }

    private fun onBreakSessionPlaying(adGroupIndex: Int, breakSession: SgaiBreakSession) {
        // Repeated start events for the same break are ignored.
        if (breakSession == currentBreakSession) return
        AdsLogger.d(adGroupIndex) { breakSessionChangedMessage(breakSession) }
        // The old asset is ended before the old break, so asset callbacks precede break callbacks.
        currentBreakSession?.run {
            // Previous asset session might still be active when the break ends (e.g. skipped)
            endAsset()
            endBreakSession(this)
        }

        // Used for sum tracking of parallel ads
        if (breakSession.insertionOpportunity != null) {
            // Only breaks with an insertion opportunity get a fresh progress map; otherwise the
            // map keeps whatever value it already had.
            assetProgressMap = mutableMapOf()
        }
        interstitialController.activeBreak = breakSession
        currentBreakSession = breakSession
    }

    /**
     * resumePositionMs is only logged. The emitted error always reports a network cause with a
     * new, message-less Exception.
     */
    private fun onFetchAssetsError(resumePositionMs: Long) {
        AdsLogger.w { fetchAssetsErrorMessage(resumePositionMs) }
        convivaEventFlow.tryEmit(
            ConvivaEvent.OnInsertionError(
                ErrorInfo(
                    ErrorType.AD_POD_LOAD_ERR.category,
                    CauseCode(Cause.NETWORK_ERROR).value,
                    "AD_POD_LOAD_ERR",
                    "Failed to load ad pod",
                    "",
                    "",
                    false,
                    Exception()
                )
            )
        )
    }

    private fun onInsertionTimeout() {
        // The group comes from the interstitial or else the break, and the ad from the asset
        // session or else the last reported index. The AdError only fills the error report; no
        // session is failed here.
        val adGroupIndex = currentInterstitialSession?.groupIndex
            ?: currentBreakSession?.groupIndex
        val adIndexInAdGroup = currentAssetSession?.index
            ?: currentAssetIndex.takeIf { it != NOT_SET }

        // Both indices must be known for the timeout to be reported; otherwise it is only logged.
        if (adGroupIndex != null && adIndexInAdGroup != null) {
            val adError = AdError.AdPlaybackError(
                adGroupIndex = adGroupIndex,
                adIndexInAdGroup = adIndexInAdGroup,
                exception = Exception("Excessive ad buffering timeout"),
                cause = Cause.REQUEST_TIMEOUT
            )
            convivaEventFlow.tryEmit(
                ConvivaEvent.OnInsertionError(
                    ErrorInfo(
                        ErrorType.AD_ASSET_LOAD_ERR.category,
                        CauseCode(adError.cause).value,
                        "AD_ASSET_LOAD_ERR",
                        adError.exception.stackTraceToString(),
                        "",
                        "",
                        false,
                        adError.exception
                    )
                )
            )
            return
        }

        AdsLogger.w {
            insertionTimeoutIgnoredMessage(adGroupIndex, adIndexInAdGroup)
        }
    }

    private fun onInterstitialSessionPlaying(adGroupIndex: Int, interstitialSession: SgaiInterstitialSession) {
        // Only a different interstitial triggers the switch; the old one ends with its asset
        // before the new one is made active.
        if (interstitialSession != currentInterstitialSession) {
            AdsLogger.d(adGroupIndex) { adGroupChangedMessage() }
            // Previous asset session might still be active when an interstitial (e.g.) ends
            currentInterstitialSession?.run {
                endAsset()

                endInterstitialSession(this)
            }

            // A new progress map is created only when the limit is positive.
            if (interstitialSession.maxDurationMs > 0L) {
                assetProgressMap = mutableMapOf()
            }

            AdsLogger.d { currentInterstitialStartMessage(interstitialSession) }
            // Set next active session before calling start()
            setActiveSession(interstitialSession)

            if (currentAssets.isEmpty()) {
                // Wait for assetsReady() next
            } else {
                startInterstitialSession(interstitialSession)
            }
        }
    }

    private fun onPlaybackSessionEvent(playbackSessionEvent: PlaybackSessionEvent) {
        when (playbackSessionEvent) {
            is PlaybackSessionEvent.TimelineProgressEvent -> {
                // Skipped groups are processed only while content, not an ad, plays in STATE_READY
                // and something is queued.
                if (videoPlayer.playbackState == Player.STATE_READY && !videoPlayer.isPlayingAd &&
                    (skippedInterstitials.isNotEmpty() || skippedBreaks.isNotEmpty())) {
                    onTimeChanged(playbackSessionEvent.timeline.playheadPosition)
                }
            }
            is PlaybackSessionEvent.BreakProgressEvent -> {
                assetProgress(videoPlayer.currentPosition)
            }

            else -> {}
        }
    }

    private fun onSgAiEvent(event: SgaiEvent) {
        AdsLogger.d { onSgaiEventMessage(event) }
        // InterstitialSessionChangedEvent, which setActiveSession emits into this same flow, falls
        // to the else branch and is ignored here.
        when (event) {
            is SgaiEvent.BreakCompletedEvent -> contentResumed(event.resumePositionMs)
            is SgaiEvent.LiveBreakExcessiveAdBufferTimeoutEvent -> {
                // The timeout is only recorded here; it takes effect when the break's content
                // resume runs.
                timedOutLiveBreakGroupIndex = event.adGroupIndex
            }
            is SgaiEvent.BreakSkipEvent -> adGroupSkipped(event.adGroupIndex, event.fromExoPlayer)
            is SgaiEvent.BreakAssetsReadyEvent -> assetsReady(event.assetSessionList)
            is SgaiEvent.InsertionAssetsReadyEvent -> assetsReady(event.assetSessionList)
            is SgaiEvent.InsertionFailedEvent -> assetFailed(event.error)
            is SgaiEvent.InsertionTimeoutEvent -> onInsertionTimeout()
            is SgaiEvent.BreakAssetFetchErrorEvent -> onFetchAssetsError(event.resumePositionMs)
            is SgaiEvent.InsertionAssetFetchErrorEvent -> onFetchAssetsError(event.resumePositionMs)
            is SgaiEvent.InsertionPlayEvent -> {
                // The group is handled before the asset, because adGroupChanged may end the
                // previous asset and set the active group before assetChanged resolves the index
                // against currentAssets.
                adGroupChanged(event.adGroupIndex, event.fromExoPlayer)
                assetChanged(event.adIndexInAdGroup)
            }
            is SgaiEvent.LiveBreakStartedEvent -> adGroupChanged(event.adGroupIndex, event.fromExoPlayer)
            is SgaiEvent.InsertionSkipEvent,
            is SgaiEvent.InsertionCancelEvent -> cancelAsset()
            is SgaiEvent.InsertionEndedEvent,
            is SgaiEvent.AllInsertionsCompletedEvent -> endAsset()

            else -> {}
        }
    }

    private fun onTimeChanged(timeMs: Long) {
        // Handle skipped interstitials and breaks once playback has moved past them
        val skippedInterstitialsEnding = skippedInterstitials.filter {
            it.interstitial.startPositionMs <= timeMs
        }
        // Filtering into new lists first lets the loops remove entries from the queues without
        // changing a list during iteration.
        for (interstitialSession in skippedInterstitialsEnding) {
            AdsLogger.i { "SgaiEventHandler skipped interstitial events triggered $interstitialSession" }
            skippedInterstitials.remove(interstitialSession)

            // Start and end the skipped interstitial so its start/end callbacks still fire
            interstitialSession.start(timelineManager = InterstitialTimelineManager(videoPlayer))
            interstitialSession.end()
        }

        // A break fires once the playhead is outside its resolution range.
        val finishedSkippedBreaks = skippedBreaks.filter { !it.isPositionInResolutionRange(timeMs) }
        for (breakSession in finishedSkippedBreaks) {
            AdsLogger.i { "SgaiEventHandler skipped break events triggered $breakSession" }
            skippedBreaks.remove(breakSession)
            breakSession.endBreak()
        }
    }

    private fun setActiveSession(interstitialSession: SgaiInterstitialSession?) {
        AdsLogger.d { setActiveSessionMessage(interstitialSession) }
        // Reset remaining session
        currentInterstitialSession?.reset()

        // True unless old and new are both null, so setting, clearing or replacing a session all
        // emit.
        val didActiveSessionChange = (interstitialSession == null && currentInterstitialSession == null).not()
        currentInterstitialSession = interstitialSession
        if (didActiveSessionChange) {
            sgaiEventFlow.tryEmit(SgaiEvent.InterstitialSessionChangedEvent(interstitialSession))
        }
        // The controller's active interstitial is updated last, after the change event.
        interstitialController.activeInterstitial = interstitialSession
    }

    private fun startAsset(newSession: SgaiAssetSession) {
        AdsLogger.i { newAssetStartMessage(newSession) }
        currentAssetSession = newSession
        // Each start gets a fresh AssetTimelineManager bound to the player.
        newSession.start(timelineManager = AssetTimelineManager(videoPlayer))
    }

    private fun startInterstitialSession(interstitialSession: SgaiInterstitialSession) {
        AdsLogger.i { interstitialSessionStartMessage(interstitialSession) }
        interstitialSession.start(timelineManager = InterstitialTimelineManager(videoPlayer))
    }

    /// Cancel active sessions and reset the current session state.
    fun release() {
        AdsLogger.d { lifecycleStopMessage() }
        currentInterstitialSession?.run {
            AdsLogger.d { "SgaiEventHandler InterstitialSession cancel()" }
            cancel()
        }
        currentAssetSession?.run {
            AdsLogger.d { "SgaiEventHandler AssetSession cancel()" }
            cancel()
        }
        // Only session references and progress tracking are cleared; the asset list, index and
        // skipped queues keep their contents.
        assetProgressMap = null
        timedOutLiveBreakGroupIndex = null
        currentInterstitialSession = null
        currentBreakSession = null
        currentAssetSession = null
    }

    private companion object {
        /**
         * Both thresholds are in milliseconds. A resume mismatch of 500 ms or more triggers a
         * seek, and a break may overrun its duration by up to 500 ms before it is cut.
         */
        const val MIN_RESUME_POSITION_DIFFERENCE_MS = 500
        const val LIVE_MAX_PLAYOUT_OFFSET_MS = 500
        /**
         * Marks that no asset index has been reported; it is never a valid list position.
         */
        const val NOT_SET = -1

        /**
         * Message builders are used only from logger lambdas; contentResumedMessage,
         * endAssetMessage and cancelAssetMessage read handler state through debugString().
         */
        fun assetsReadyMessage(assets: List<AssetSession>) =
            "SgaiEventHandler assetsReady() $assets"

        fun adGroupSkippedMessage(adGroupIndex: Int, fromExoPlayer: Boolean) =
            "SgaiEventHandler adGroupSkipped() adGroupIndex: $adGroupIndex fromExoPlayer: $fromExoPlayer"

        fun breakSessionEndMessage(breakSession: SgaiBreakSession) =
            "SgaiEventHandler BreakSession end() $breakSession"

        fun seekToResumePositionMessage() =
            "SgaiEventHandler performing seek to apply intended resume position"

        fun maxDurationReachedMessage(interstitialSession: SgaiInterstitialSession) =
            "SgaiEventHandler Max play-out duration reached ${interstitialSession.maxDurationMs}"

        fun assetProgressSumMessage(assetProgress: Map<Int, Long>, duration: Long) =
            "$assetProgress sum $duration"

        fun maxPlayoutReachedMessage(
            durationMs: Long,
            playoutDurationMs: Long,
            breakSession: SgaiBreakSession
        ) =
            "SgaiEventHandler Max play-out duration reached $durationMs, breakPlayDuration: $playoutDurationMs for ${breakSession.id}"

        fun interstitialSessionEndMessage(interstitialSession: SgaiInterstitialSession) =
            "SgaiEventHandler InterstitialSession end() $interstitialSession"

        fun contentResumedMessage(resumedPositionMs: Long, eventHandler: SgaiEventHandler) =
            "SgaiEventHandler contentResumed() at:$resumedPositionMs ${eventHandler.debugString()}"

        fun endAssetMessage(eventHandler: SgaiEventHandler) =
            "SgaiEventHandler endAsset() ${eventHandler.debugString()}"

        fun contentPositionMessage(currentResumedPositionMs: Long, intendedResumePositionMs: Long) =
            "SgaiEventHandler content position currentResumedPositionMs:$currentResumedPositionMs / intendedResumePositionMs:$intendedResumePositionMs"

        fun cancelAssetMessage(eventHandler: SgaiEventHandler) =
            "SgaiEventHandler cancelAsset() ${eventHandler.debugString()}"

        fun fetchAssetsErrorMessage(resumePositionMs: Long) =
            "SgaiEventHandler onFetchAssetsError(), from asset at resume position: $resumePositionMs"

        fun adChangedMessage(adIndexInAdGroup: Int) =
            "SgaiEventHandler adChanged() adIndexInAdGroup:$adIndexInAdGroup"

        fun assetFailedMessage(adError: AdError) =
            "assetFailed() $adError"

        fun insertionTimeoutIgnoredMessage(adGroupIndex: Int?, adIndexInAdGroup: Int?) =
            "SgaiEventHandler onInsertionTimeout() ignored: missing active ad context " +
                "group:$adGroupIndex index:$adIndexInAdGroup"

        fun breakSessionChangedMessage(breakSession: SgaiBreakSession) =
            "SgaiEventHandler breakSessionChanged() breakSession:$breakSession"

        fun newAssetStartMessage(newSession: SgaiAssetSession) =
            "SgaiEventHandler new asset start() $newSession"

        fun currentInterstitialStartMessage(interstitialSession: SgaiInterstitialSession) =
            "SgaiEventHandler current InterstitialSession start() $interstitialSession"

        fun interstitialSessionStartMessage(interstitialSession: SgaiInterstitialSession) =
            "SgaiEventHandler InterstitialSession start() $interstitialSession"

        fun adGroupChangedMessage() =
            "SgaiEventHandler adGroupChanged()"

        fun setActiveSessionMessage(interstitialSession: SgaiInterstitialSession?) =
            "SgaiEventHandler setActiveSession() interstitialSession:$interstitialSession"

        fun breakCompletionCorrectionMessage(
            currentResumedPositionMs: Long,
            intendedResumePositionMs: Long
        ) =
            "SgaiEventHandler break completion correction current:$currentResumedPositionMs expected:$intendedResumePositionMs"

        fun lifecycleStopMessage() =
            "SgaiEventHandler onLifecycleStop()"

        fun onSgaiEventMessage(event: SgaiEvent) =
            "onSgaiEvent event: $event"
    }
}
