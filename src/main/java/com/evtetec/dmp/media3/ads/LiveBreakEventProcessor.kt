/*
 * Tracks live server-guided ad break sessions arriving on a flow and turns them into break info
 * and break state for the break-event handling in the base class. Each incoming session is stored,
 * replaced or removed, and the matching break info is updated in step; a negative end position
 * withdraws the break and tells the session to skip. When the player enters an ad group,
 * initBreakState builds state from the stored session for that group index, and later updates to
 * that break refresh the current state's assets and skipped duration. Progress, asset lookup and
 * passthrough duration all read the stored session for the current group index.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import com.evtetec.dmp.PlaybackSessionEvent
import logcat.LogPriority
import logcat.logcat

class LiveBreakEventProcessor(
    player: Player,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
    mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
    breakSessionFlow: Flow<SgaiBreakSession>,
    reportProgressDelayMs: Long
) : BreakEventProcessor(player, sessionScope, events, mediaAvailabilityInfoProvider, reportProgressDelayMs) {

    /**
     * Sessions received from breakSessionFlow, changed only by the collector below and cleared on
     * release.
     */
    private val breakSessions = mutableListOf<SgaiBreakSession>()

    /**
     * Returns the first stored session whose groupIndex matches, or null when none does.
     */
    private fun getBreakSession(adGroupIndex: Int) = breakSessions.find { it.groupIndex == adGroupIndex }

    init {
        sessionScope.launch {
            breakSessionFlow.filterIsInstance<SgaiBreakSession>().collect { session ->
                val endPositionMs = session.breakData.endPositionMs
                if (endPositionMs != null) {
                    // A negative end position withdraws the break, so both the stored session and
                    // its break info are removed.
                    if (endPositionMs < 0) {
                        breakSessions.removeBreakSession(session)
                        removeBreakInfo(session.toBreakInfo())

                        // We don't send an event, instead we inform the session that the break ended.
                        session.skipBreak()
                    } else {
                        // A zero or positive end position is a break with a known end: store it,
                        // refresh its break info, and sync the current state if this break is the
                        // one playing.
                        breakSessions.addOrReplace(session)
                        addOrUpdateBreakInfo(session.toBreakInfo())
                        maybeUpdateCurrentBreakState(session)
                    }
                } else {
                    // No end position yet means the break is still open; it is handled like a
                    // known end, and toBreakInfo sets hasEnd to false for it.
                    breakSessions.addOrReplace(session)
                    addOrUpdateBreakInfo(session.toBreakInfo())
                    maybeUpdateCurrentBreakState(session)
                }
            }
        }
    }

    /**
     * Keep the currentBreakState in sync with new values from [breakSession]. The
     * [BreakState] properties updated here are:
     * - [BreakState.assetSessions]
     * - [BreakState.skippedDurationAtStartMs]
     */
    private fun maybeUpdateCurrentBreakState(breakSession: SgaiBreakSession) {
        // Only update the currentBreakState if it matches the incoming break.
        currentBreakState?.let {
            // Matched by break id, not group index; updates for any other break leave the current
            // state untouched.
            if (breakSession.id == it.breakInfo.id) {
                val newSkippedDurationAtStart = breakSession.durationOfAssetsSkippedAtStart
                val newAssetSessions = breakSession.assetSessions

                var updatedState = it

                if (newSkippedDurationAtStart != it.skippedDurationAtStartMs) {
                    logcat(LogPriority.DEBUG) { "maybeUpdateCurrentBreakState: updating skippedDurationAtStartMs from ${it.skippedDurationAtStartMs} to $newSkippedDurationAtStart" }
                    updatedState = updatedState.copy(skippedDurationAtStartMs = newSkippedDurationAtStart)
                }

                // A null asset list from the session never clears the assets the state already
                // holds.
                if (newAssetSessions != null && newAssetSessions != it.assetSessions) {
                    logcat(LogPriority.DEBUG) { "maybeUpdateCurrentBreakState: updating assetSessions" }
                    updatedState = updatedState.copy(assetSessions = newAssetSessions)
                }

                // When neither value changed this reassigns the same instance.
                currentBreakState = updatedState
            }
        }
    }

    /**
     * Returns null when no session has this group index, the session has no id, or no stored break
     * info has that id; otherwise the break info's duration is first refreshed from the break
     * data.
     */
    override fun initBreakState(adGroupIndex: Int): BreakState? {
        getBreakSession(adGroupIndex)?.let { breakSession ->
            breakSession.id?.let { id ->
                val breakDuration = breakSession.breakData.getDurationMs()
                val assetSessions = breakSession.assetSessions

                val updatedBreakInfo = breaks.find { it.id == id }?.copy(duration = breakDuration)
                if (updatedBreakInfo != null) {
                    addOrUpdateBreakInfo(updatedBreakInfo)

                    val skipped = breakSession.durationOfAssetsSkippedAtStart

                    return BreakState(
                        index = adGroupIndex,
                        assetSessions = assetSessions,
                        breakInfo = updatedBreakInfo,
                        skippedDurationAtStartMs = skipped
                    )
                } else {
                    logcat(LogPriority.ERROR) { "breakStarted failed to locate BreakInfo data for id=$id" }
                    return null
                }
            }
        }

        return null
    }

    override fun onBreakStarted() {
        // On each progress tick the break duration is replaced by the session's effective resume
        // offset when it gives one, and the given resume offset is recorded as break progress.
        breakProgressDelegate.scheduleBreakProgressEvent(
            { currentBreakState },
            { state, resumeOffsetMs ->
                val resumeDuration = getBreakSession(state.index)?.effectiveResumeOffsetMs()
                currentBreakState = state.copy(
                    breakInfo = if (resumeDuration != null) state.breakInfo.copy(duration = resumeDuration) else state.breakInfo,
                    breakProgressMs = resumeOffsetMs
                )
            }
        )
    }

    override fun onBreakContentEnded(breakState: BreakState, breakContentInfo: BreakContentInfo) {
        // no op
    }

    override fun resolveAssetForAdIndex(adIndexInAdGroup: Int, breakState: BreakState): Asset? {
        // If the state has no asset at this index, the state's asset list is replaced with the
        // session's (which may be null) and the asset is read from it; an index past the end
        // yields null.
        var asset = breakState.assetForIndex(adIndexInAdGroup)
        if (asset == null) {
            val assetSessions = getBreakSession(breakState.index)?.assetSessions
            val updatedState = breakState.copy(assetSessions = assetSessions)
            currentBreakState = updatedState

            // Grab asset from live ad group asset sessions
            asset = assetSessions?.getOrNull(adIndexInAdGroup)?.asset
        }
        return asset
    }

    override fun onRelease() {
        // Only the stored sessions are dropped here.
        breakSessions.clear()
    }

    override fun onBeforeBreakContentStarted(breakState: BreakState, breakContentInfo: BreakContentInfo, previousBreakContentInfo: BreakContentInfo?) {
        if (previousBreakContentInfo == null) {
            // This must be the first asset, set the passthrough duration time for first asset.
            maybeSetPassthroughTimeForFirstAsset(breakState)
        }
    }

    /**
     * Runs only for the first asset, as called from onBeforeBreakContentStarted, and needs both a
     * stored session and an insertion opportunity.
     */
    private fun maybeSetPassthroughTimeForFirstAsset(breakState: BreakState) {
        getBreakSession(breakState.index)?.let { session ->
            session.insertionOpportunity?.let { opportunity ->
                val breakStartPositionMs = session.breakData.startPositionMs
                val opportunityStartPositionMs = opportunity.startPositionMs
                // Content between the start of the break and the first insertion opportunity.
                val positionDiff = opportunityStartPositionMs - breakStartPositionMs
                // For example, a break starting at 10000 ms with its opportunity at 12500 ms gives
                // a passthrough of 2500 ms; an opportunity at or before the break start leaves the
                // state unchanged.
                if (positionDiff > 0) {
                    logcat(LogPriority.DEBUG) { "Live break has passthrough content of duration $positionDiff ms before the first insertion." }

                    currentBreakState = breakState.copy(passthroughDurationMs = positionDiff)
                }
            }
        }
    }
}

/**
 * Every session maps to a Range break; hasEnd is true whenever any end position is present, and
 * the pod position falls back to mid-roll when the chain yields null, as when there is no
 * insertion opportunity.
 */
fun SgaiBreakSession.toBreakInfo(): BreakInfo {
    return BreakInfo(
        id = this.breakData.id,
        type = BreakType.Range,
        subType = toSubType(this.breakData.contentType),
        startPosition = this.breakData.startPositionMs,
        duration = this.breakData.getDurationMs(),
        hasEnd = this.breakData.endPositionMs != null,
        podPosition = this.insertionOpportunity?.getPodPosition() ?: PodPosition.MID_ROLL,
    )
}

private fun toSubType(contentType: ContentType): BreakContentSubtype =
    when (contentType) {
        ContentType.PassthroughAds -> BreakContentSubtype.PassthroughAds
        ContentType.Slate -> BreakContentSubtype.Slate
        ContentType.PassthroughContent -> BreakContentSubtype.PassthroughContent
        // Dynamic ads map to VideoCreative, and any content type not listed maps to Unknown.
        ContentType.DynamicAds -> BreakContentSubtype.VideoCreative
        else -> BreakContentSubtype.Unknown
    }
