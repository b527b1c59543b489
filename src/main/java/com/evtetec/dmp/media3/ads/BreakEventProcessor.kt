package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakContentEndedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakContentStartedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakEndedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreakStartedEvent
import com.evtetec.dmp.PlaybackSessionEvent.BreaksChangedEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.isAd
import com.evtetec.dmp.sgai.amp.isBrandBumper
import com.evtetec.dmp.sgai.amp.isContentPromo
import com.evtetec.dmp.sgai.util.AdsLogger
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Processes break events for the current break. [addOrUpdateBreakInfo], [breakStarted],
 * [breakContentStarted], [breakContentEnded], [breakEnded], and [removeBreakInfo] are called
 * when such events occur and emit the corresponding [PlaybackSessionEvent]s to [events].
 * [breaks] holds the known breaks; changes to it are announced via the
 * [PlaybackSessionEvent.BreaksChangedEvent] event.
 */
abstract class BreakEventProcessor(
    private val player: Player,
    sessionScope: CoroutineScope,
    val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val mediaAvailabilityProvider: MediaAvailabilityInfoProvider,
    delayMs: Long,
) {
    /**
     * Additional information being tracked for the current break.
     *
     * @param index the ad group index
     * @param assetSessions the list of asset sessions associated with the break
     * @param breakInfo information associated with the break we're currently in the process of
     *   playing through
     * @param skippedDurationAtStartMs the duration skipped at the start of the break
     * @param completedAssetsTimeMs the currently tracked completed assets time
     * @param lastPlayHeadPositionMs the last play head position
     * @param currentBreakContentInfo the break content information for the current content. It
     *   is updated via the [breakContentStarted] method.
     * @param breakContentSequenceInfo the break content sequence information
     * @param breakContentSequenceEnded a value indicating whether or not the break content
     *   sequence has ended.
     * @param breakProgressMs the break progress last reported
     * @param passthroughDurationMs the content of a live break before its first insertion
     */
    data class BreakState(
        val index: Int,
        val assetSessions: List<AssetSession>?,
        val breakInfo: BreakInfo,
        val skippedDurationAtStartMs: Long = 0,
        val completedAssetsTimeMs: Long = 0,
        val lastPlayHeadPositionMs: Long = 0,
        val currentBreakContentInfo: BreakContentInfo? = null,
        val breakContentSequenceInfo: BreakContentSequenceInfo? = null,
        val breakContentSequenceEnded: Boolean = false,
        val breakProgressMs: Long = 0,
        val passthroughDurationMs: Long = 0,
    ) {
        /** The total duration of the ad assets in [assetSessions]. */
        val breakContentSequenceDuration: Long? =
            (assetSessions?.filter { it.asset.isAd }?.map { it.asset.durationMs }?.sum())

        /** Index of the last ad in the ad group derived from [assetSessions] when available. */
        val lastAdIndexInAdGroup: Int? =
            (assetSessions?.reversed()?.firstOrNull { it.asset.isAd }?.asset?.index)

        /**
         * The duration consumed for the [currentBreakContentInfo] if there is one, otherwise
         * zero.
         */
        private fun consumedDurationForCurrentBreakContent(): Long {
            // Worked example: play head 35000, 5000 skipped at start, so 30000 into the break;
            // minus 20000 of completed assets leaves 10000. That is capped at the content's
            // durationMs, so a 15000 ms item reports 10000. Both steps floor at 0, and the result
            // is 0 when there is no current content.
            return currentBreakContentInfo?.let {
                val lastPlayHeadPositionInBreakMs =
                    (lastPlayHeadPositionMs - skippedDurationAtStartMs).coerceAtLeast(0)
                val adjustedCurrentTimeMs =
                    (lastPlayHeadPositionInBreakMs - completedAssetsTimeMs).coerceAtLeast(0)
                adjustedCurrentTimeMs.coerceAtMost(it.durationMs)
            } ?: 0
        }

        /**
         * Returns the asset with the given [adIndexInAdGroup] from [assetSessions], or null if
         * there is none.
         */
        fun assetForIndex(adIndexInAdGroup: Int) = assetSessions
            ?.find { it.asset.index == adIndexInAdGroup }
            ?.asset

        /**
         * Updates break state when a break content has started.
         *
         * @param breakContentInfo break content information for the break content that has started.
         */
        fun breakContentStarted(
            breakContentInfo: BreakContentInfo,
        ): BreakContentStartedResult {
            // This must be computed on the old state, before the copy replaces
            // currentBreakContentInfo. It adds the consumed part of the outgoing content to the
            // running total. For the first content in a break it adds 0.
            val completedAssetsTimeMs =
                completedAssetsTimeMs + consumedDurationForCurrentBreakContent()
            // The break's subtype follows whichever content started most recently.
            val updatedState = copy(
                breakInfo = breakInfo.copy(subType = breakContentInfo.subtype),
                completedAssetsTimeMs = completedAssetsTimeMs,
                currentBreakContentInfo = breakContentInfo,
            )
            // The previous content is read from this (the old state), not from updatedState.
            return BreakContentStartedResult(this.currentBreakContentInfo, updatedState)
        }
    }

    /**
     * BreakState is immutable, so the outgoing content has to be returned alongside the new state.
     */
    data class BreakContentStartedResult(
        val previousBreakContentInfo: BreakContentInfo?,
        val newState: BreakState,
    )

    /** The current list of [BreakInfo] for the stream. */
    val breaks: MutableList<BreakInfo> = Collections.synchronizedList(mutableListOf<BreakInfo>())

    internal val breakProgressDelegate = DmpBreakProgressDelegate(
        player,
        sessionScope,
        events,
        delayMs
    )

    /** Information related to the current break we're playing through. */
    internal var currentBreakState: BreakState? = null

    /**
     * Initializes break state for the provided [adGroupIndex].  Null should be returned
     * if break state cannot be initialized and should not be tracked.
     */
    abstract fun initBreakState(adGroupIndex: Int): BreakState?

    /**
     * Use this method to perform cleanup for [release] method calls.
     */
    abstract fun onRelease()

    /**
     * Use this method to resolve the asset for the given [adIndexInAdGroup] based on the provided
     * [breakState]. Return null if the asset cannot be resolved.
     */
    abstract fun resolveAssetForAdIndex(
        adIndexInAdGroup: Int,
        breakState: BreakState,
    ): Asset?

    /**
     * Invoked after [breakContentInfo] has been assigned as the
     * [BreakState.currentBreakContentInfo] of [breakState] and before
     * [PlaybackSessionEvent.BreakContentStartedEvent] is emitted. [previousBreakContentInfo] is
     * the break content that was current before.
     */
    abstract fun onBeforeBreakContentStarted(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo,
        previousBreakContentInfo: BreakContentInfo?,
    )

    /**
     * Invoked when [breakContentInfo] has ended, immediately before
     * [PlaybackSessionEvent.BreakContentEndedEvent] is emitted.
     * [breakState] is current break state during method execution.
     */
    abstract fun onBreakContentEnded(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo,
    )

    /**
     * Called when the break has started.
     */
    abstract fun onBreakStarted()

    /**
     * Adds or updates the uniquely identified break and notifies clients of the break change via
     * the [PlaybackSessionEvent.BreaksChangedEvent] event.
     *
     * @param breakInfo The break information for the break to be added or modified.
     */
    fun addOrUpdateBreakInfo(breakInfo: BreakInfo) {
        AdsLogger.d { "addOrUpdateBreakInfo $breakInfo" }
        breaks.addOrReplace(breakInfo)
        // The result of tryEmit is ignored. If the flow cannot take the event without suspending,
        // it is dropped.
        events.tryEmit(BreaksChangedEvent)
    }

    /**
     * Removes the provided [breakInfo] from [breaks] collection and notifies clients of the
     * break change via the [PlaybackSessionEvent.BreaksChangedEvent] event.
     *
     * @param breakInfo The break information for the break to be removed.
     */
    fun removeBreakInfo(breakInfo: BreakInfo) {
        breaks.removeBreakInfo(breakInfo)
        events.tryEmit(BreaksChangedEvent)
    }

    /**
     * Should be used to notify the event processor that the break at [index] has started.
     */
    fun breakStarted(index: Int) {
        AdsLogger.d { "breakStarted index=$index" }

        // Initialize break state; the break is not tracked if this fails
        val breakState = when (val value = initBreakState(index)) {
            // No event is emitted, and currentBreakState is left as it was.
            null -> return
            else -> value
        }

        // Emit break started message
        val position = breakState.skippedDurationAtStartMs + when (player.isPlayingInsertion()) {
            true -> player.currentPosition
            else -> 0
        }

        // The start position is skippedDurationAtStartMs, plus the player position only while an
        // insertion is playing. For example, 5000 skipped and 2000 into the insertion gives 7000;
        // with no insertion playing it is just 5000.
        events.tryEmit(BreakStartedEvent(breakState.breakInfo, position))

        // Update break state
        currentBreakState = breakState
        // This is called after currentBreakState is assigned, so the subclass sees the new break.
        onBreakStarted()
    }

    /**
     * Should be used to notify the processor that a break content item has started.
     * [adIndexInAdGroup] provides the index of the break content within the break.
     */
    fun breakContentStarted(adIndexInAdGroup: Int) {
        AdsLogger.d { "breakContentStarted $adIndexInAdGroup" }
        val breakState = currentBreakState
        // Content events that arrive before breakStarted, or after breakEnded cleared the state,
        // are logged and dropped.
        if (breakState == null) {
            AdsLogger.e { "breakContentStarted called but missing current break state" }
            return
        }

        // Resolve the break content and update the break state
        val breakContentInfo = getBreakContentInfo(adIndexInAdGroup, breakState) ?: return
        val result = breakState.breakContentStarted(breakContentInfo)
        // The new state is stored before the hook runs, as onBeforeBreakContentStarted's contract
        // requires.
        currentBreakState = result.newState
        onBeforeBreakContentStarted(
            result.newState,
            breakContentInfo,
            result.previousBreakContentInfo
        )
        events.tryEmit(BreakContentStartedEvent(breakContentInfo))
    }

    /**
     * Should be used to notify the processor that the current break content item has ended.
     * [adIndexInAdGroup] provides the index of the break content within the break.
     */
    fun breakContentEnded(adIndexInAdGroup: Int) {
        AdsLogger.d { "breakContentEnded $adIndexInAdGroup" }
        val breakState = currentBreakState
        if (breakState == null) {
            AdsLogger.e { "breakContentEnded called but missing current break state" }
            return
        }

        // Use the current break content if it matches the index, otherwise resolve it
        val breakContentInfo = breakState.currentBreakContentInfo?.takeIf {
            // Reusing the current content keeps the BreakContentInfo, including its media
            // availability snapshot, that was emitted at start. Only a mismatched index resolves
            // the asset again.
            it.index == adIndexInAdGroup
        } ?: getBreakContentInfo(adIndexInAdGroup, breakState) ?: return

        // Ending content neither clears currentBreakContentInfo nor updates completedAssetsTimeMs.
        // That accounting happens on the next breakContentStarted.
        onBreakContentEnded(breakState, breakContentInfo)

        // Emit completed event
        events.tryEmit(BreakContentEndedEvent(breakContentInfo))
    }

    /**
     * Should be used to notify the processor that break sequence has ended. Emits
     * [BreakEndedEvent]
     */
    fun breakEnded() {
        AdsLogger.d { "breakEnded" }
        val breakState = currentBreakState
        if (breakState == null) {
            AdsLogger.e { "breakEnded called but missing current break state" }
            return
        }

        // Progress tracking is stopped before the end event is emitted and the state is cleared.
        breakProgressDelegate.stop()

        breakState.let {
            // The reported duration is replaced by how far the play head got, not the planned
            // break duration.
            events.tryEmit(
                BreakEndedEvent(
                    it.breakInfo.copy(duration = it.lastPlayHeadPositionMs),
                    it.lastPlayHeadPositionMs
                )
            )
        }
        // After this, content and end calls log an error and return until the next breakStarted.
        currentBreakState = null
    }

    /**
     * Should be used when break processing is no longer required. It should release any associated
     * resources and no longer attempt to process any break events or send any more event messages.
     */
    fun release() {
        breakProgressDelegate.stop()
        breaks.clear()
        // Breaks are already cleared and progress stopped when onRelease runs, but
        // currentBreakState is still set.
        onRelease()
        // clear currentBreakState reference after onRelease()
        // so that subclasses can still reference it in onRelease()
        currentBreakState = null
    }

    /**
     * Get the break content info for the given [adIndexInAdGroup] based on the provided
     * [breakState]. [resolveAssetForAdIndex] which is provided by the subclass
     * resolves the asset. If the asset cannot be resolved, return null. Otherwise wrap the
     * asset in its corresponding [BreakContentInfo] and return it.
     */
    private fun getBreakContentInfo(
        adIndexInAdGroup: Int,
        breakState: BreakState,
    ): BreakContentInfo? {
        return resolveAssetForAdIndex(adIndexInAdGroup, breakState)
            ?.let {
                // This return exits getBreakContentInfo directly, so the run block only executes
                // when the asset cannot be resolved. Media availability is passed as a lambda and
                // read while the info is built.
                return it.toBreakContentInfo(breakState.breakInfo.podPosition) {
                    this@BreakEventProcessor.currentMediaAvailabilityInfo
                }
            } ?: run {
            AdsLogger.e { "Failed to locate asset for adIndexInAdGroup=$adIndexInAdGroup" }
            return null
        }
    }

    private fun Asset.toBreakContentInfo(
        podPosition: PodPosition,
        mediaAvailabilityProvider: (() -> MediaAvailabilityInfo?) = { null },
    ) = BreakContentInfo(
        id = id ?: "00000000-0000-0000-0000-000000000000",
        type = toBreakContentType(),
        subtype = resolveBreakContentSubtype(),
        index = index,
        durationMs = durationMs,
        mediaAvailability = mediaAvailabilityProvider.invoke(),
        actions = listOf(),
        playoutRequired = playoutRequired,
        visuals = visuals ?: listOf(),
        clickUrl = clickUrl,
        openMeasurementAsset = OpenMeasurementAsset(
            openMeasurementVendors ?: listOf(),
            podPosition,
            durationMs,
        ),
        assetUrl = stream.toString(),
        creativeId = creativeId,
        creativeFormat = format
    )

    private fun Asset.toBreakContentType(): BreakContentType = when {
        // Brand bumpers and content promos are auxiliary. Every other asset, ads included, is
        // treated as ad service content.
        isBrandBumper || isContentPromo -> BreakContentType.AuxiliaryContent
        else -> BreakContentType.AdServiceContent
    }

    /**
     * The media availability info from [mediaAvailabilityProvider] while an insertion is
     * playing, otherwise null.
     */
    private val currentMediaAvailabilityInfo: MediaAvailabilityInfo?
        get() = if (player.isPlayingInsertion()) {
            // The provider is only consulted while an insertion is playing, so content built
            // outside one carries null availability.
            mediaAvailabilityProvider.get()
        } else {
            null
        }
}
