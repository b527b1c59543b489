/*
 * Tracks VOD ad breaks by matching player ad group indices to interstitial sessions that arrive on
 * a flow, and emits break-content-sequence start and end events around each run of ad content.
 * Each collected session is stored in a list and registered as a BreakInfo. When a break begins,
 * initBreakState looks up the session for that ad group and the BreakInfo with the same id. The
 * content hooks open a sequence on a switch from non-ad to ad, schedule progress updates, and
 * close the sequence once. currentBreakState is the shared state, and every step replaces it with
 * an updated copy.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.Asset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

internal class VodBreakEventProcessor(
    player: Player,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
    interstitialSessionFlow: Flow<SgaiInterstitialSession>,
    mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
    delayMs: Long,
) : BreakEventProcessor(player, sessionScope, events, mediaAvailabilityInfoProvider, delayMs) {

    /**
     * Filled only by the collector in init and emptied in onRelease. Lookups use firstOrNull on
     * groupIndex, so if two sessions share a group index, the one added first is used.
     */
    private val interstitialSessions = mutableListOf<SgaiInterstitialSession>()

    override fun onBreakStarted() {
        // no-op
    }

    override fun initBreakState(adGroupIndex: Int): BreakState? {
        // Yields no break state when no session for this ad group has arrived yet, when the
        // session has no id, or when no known BreakInfo carries that id.
        val interstitialSession = getInterstitialSession(adGroupIndex) ?: return null
        val id = interstitialSession.id ?: return null
        val totalDurationMs = interstitialSession.totalDurationMs
        val assetSessions = interstitialSession.assetSessions

        // The stored BreakInfo is replaced by a copy whose duration is the session's
        // totalDurationMs. For example, a break registered with a planned 30000 ms becomes 28500
        // ms if its assets total 28500 ms.
        val breakInfo = breaks.firstOrNull { it.id == id }?.copy(duration = totalDurationMs)
        if (breakInfo == null) {
            val priority = LogLevel2.ERROR
            if (Logger2.isInstalled()) {
                val tag = LogTags.tag(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "breakStarted failed to locate BreakInfo data for id=$id"
                    loggers.forEach { it.log(priority, tag, message) }
                }
            }
            return null
        }
        addOrUpdateBreakInfo(breakInfo)
        return BreakState(
            index = adGroupIndex,
            assetSessions = assetSessions,
            breakInfo = breakInfo,
        )
    }

    override fun onBeforeBreakContentStarted(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo,
        previousBreakContentInfo: BreakContentInfo?,
    ) {
        // A missing previous content counts as non-ad, so the first ad of a break opens a
        // sequence.
        val isPrevAd = previousBreakContentInfo?.isAd() ?: false
        val isCurrentAd = breakContentInfo.isAd()
        val isCurrentContentPromo = breakContentInfo.isContentPromo()

        // A sequence opens only on a non-ad to ad transition, so back-to-back ads share one
        // sequence.
        if (!isPrevAd && isCurrentAd) {
            breakContentSequenceStarted(breakState)
        }

        // start tracking break progress on ad & content promo only
        if (isCurrentAd || isCurrentContentPromo) {
            // The lambdas read and write currentBreakState, not the breakState argument. Progress
            // therefore follows the latest copy, including the one breakContentSequenceStarted has
            // just stored.
            breakProgressDelegate.scheduleBreakProgressEvent(
                breakStateProvider = { currentBreakState },
                onProgressUpdate = { state, progressMs ->
                    currentBreakState = state.copy(breakProgressMs = progressMs)
                },
            )
        }

        // assertion regarding ad sequences, check whether the BCSE has been omitted
        // in the affirmative, then dispatch it now
        if (isPrevAd && !isCurrentAd && !breakState.breakContentSequenceEnded) {
            // Closes a run of ads that was followed by non-ad content before onBreakContentEnded
            // saw the group's last ad index.
            breakContentSequenceEnded()
        }
    }

    /**
     * Ends the sequence after the ad whose index equals lastAdIndexInAdGroup. Because the flag is
     * checked both here and in onBeforeBreakContentStarted, the end event goes out at most once
     * for each break state.
     */
    override fun onBreakContentEnded(breakState: BreakState, breakContentInfo: BreakContentInfo) {
        // detect the final ad in the ad group
        if (breakState.lastAdIndexInAdGroup != null) {
            if (breakContentInfo.index == breakState.lastAdIndexInAdGroup) {
                // and if its BCSE has not been dispatched yet, then dispatch it now
                if (!breakState.breakContentSequenceEnded) {
                    breakContentSequenceEnded()
                }
            }
        }
    }

    private fun breakContentSequenceStarted(breakState: BreakState) {
        val priority = LogLevel2.DEBUG
        if (Logger2.isInstalled()) {
            val tag = LogTags.tag(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                loggers.forEach { it.log(priority, tag, "breakContentSequenceStarted") }
            }
        }
        // Positions the sequence at breakState.completedAssetsTimeMs and sizes it with
        // breakContentSequenceDuration, both taken from the break state as it stands when the
        // first ad starts.
        val breakContentSequenceInfo = BreakContentSequenceInfo(
            type = BreakContentType.AdServiceContent,
            contextStartPosition = breakState.completedAssetsTimeMs,
            duration = breakState.breakContentSequenceDuration,
            hasEnd = true,
        )
        // Stored before the event is emitted, so breakContentSequenceEnded can later read the same
        // info back from currentBreakState.
        currentBreakState = breakState.copy(
            breakContentSequenceInfo = breakContentSequenceInfo,
        )
        events.tryEmit(
            PlaybackSessionEvent.BreakContentSequenceStartedEvent(
                breakContentSequenceInfo,
            ),
        )
    }

    private fun breakContentSequenceEnded() {
        val debugPriority = LogLevel2.DEBUG
        if (Logger2.isInstalled()) {
            val tag = LogTags.tag(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(debugPriority, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                loggers.forEach { it.log(debugPriority, tag, "breakContentSequenceEnded") }
            }
        }
        // Ending requires a sequence to have been started in the current state. Otherwise this
        // only logs, without stopping progress or emitting an event.
        val currentState = currentBreakState
        val breakContentSequenceInfo = currentState?.breakContentSequenceInfo
        if (currentState == null || breakContentSequenceInfo == null) {
            val errorPriority = LogLevel2.ERROR
            if (Logger2.isInstalled()) {
                val tag = LogTags.tag(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(errorPriority, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    loggers.forEach {
                        it.log(errorPriority, tag, "breakContentSequenceEnded called but missing breakContentSequenceInfo ")
                    }
                }
            }
            return
        }
        // Setting the flag before stopping progress and emitting keeps both callers from sending a
        // second end event.
        currentBreakState = currentBreakState?.copy(
            breakContentSequenceEnded = true,
        )

        breakProgressDelegate.stop()
        events.tryEmit(PlaybackSessionEvent.BreakContentSequenceEndedEvent(breakContentSequenceInfo))
    }

    override fun resolveAssetForAdIndex(adIndexInAdGroup: Int, breakState: BreakState): Asset? {
        // An asset already on the break state is used first. Otherwise assetSessions are reloaded
        // from the group's session and stored in currentBreakState, even when null. An index past
        // the end gives null through getOrNull.
        breakState.assetForIndex(adIndexInAdGroup)?.let { return it }

        val interstitialSession = getInterstitialSession(breakState.index)
        val assetSessions = interstitialSession?.assetSessions
        currentBreakState = breakState.copy(assetSessions = assetSessions)
        val assetSession = assetSessions?.getOrNull(adIndexInAdGroup)

        return assetSession?.asset
    }

    private fun getInterstitialSession(adGroupIndex: Int): SgaiInterstitialSession? {
        // Linear scan over every session collected so far.
        return interstitialSessions.firstOrNull { it.groupIndex == adGroupIndex }
    }

    private fun BreakContentInfo.isAd(): Boolean {
        return type == BreakContentType.AdServiceContent
    }

    /**
     * A content promo is not an ad, yet it still gets break progress tracking in
     * onBeforeBreakContentStarted.
     */
    private fun BreakContentInfo.isContentPromo(): Boolean {
        return subtype == BreakContentSubtype.ContentPromo
    }

    override fun onRelease() {
        // Only the list is emptied. The collector launched in init keeps running as long as
        // sessionScope does.
        interstitialSessions.clear()
    }

    init {
        // Each session is appended and registered as a BreakInfo as soon as it arrives, so breaks
        // can contain it before playback reaches its ad group. filterIsInstance passes every
        // non-null element of this flow.
        sessionScope.launch {
            interstitialSessionFlow
                .filterIsInstance<SgaiInterstitialSession>()
                .collect { session ->
                    interstitialSessions.add(session)
                    val priority = LogLevel2.DEBUG
                    if (Logger2.isInstalled()) {
                        val tag = LogTags.tag(this)
                        val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                        if (loggers.isNotEmpty()) {
                            Logger2.beforeLog()
                            val message = "$session"
                            loggers.forEach { it.log(priority, tag, message) }
                        }
                    }
                    addOrUpdateBreakInfo(session.toBreakInfo())
                }
        }
    }
}

/**
 * Builds a point break for the session. Its subtype comes from the first asset, its start comes
 * from the interstitial, and its duration is the planned duration when present, otherwise the sum
 * of the assets.
 */
internal fun SgaiInterstitialSession.toBreakInfo(): BreakInfo =
    BreakInfo(
        id = id,
        type = BreakType.Point,
        subType = assetSessions?.firstOrNull()?.asset.resolveBreakContentSubtype(),
        startPosition = interstitial.startPositionMs,
        duration = interstitial.plannedDurationMs ?: totalDurationMs,
        hasEnd = true,
        podPosition = interstitial.getPodPosition(),
    )
