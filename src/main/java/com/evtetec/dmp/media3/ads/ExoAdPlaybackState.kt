/*
 * Keeps one media3 AdPlaybackState for the player and rebuilds it as immutable copies while ad
 * groups, assets, durations and playback outcomes arrive, then hands each result to the
 * AdsLoader.EventListener. Each mutator replaces adPlaybackState with a derived copy and usually
 * calls publishAdPlaybackState, which only signals a conflated shared flow. A coroutine started in
 * init debounces those signals and delivers whatever state is current when it fires, so a burst of
 * edits reaches the listener as one update. setAdsId must come first, because both asset setters
 * leave the state alone while it is NONE. Live content also switches the debounce to 100 ms and
 * appends a postroll placeholder, and reset returns everything to NONE.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.sgai.util.AdsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * The collector launched in init runs in the supplied scope, so cancelling that scope stops all
 * debounced delivery while publishAdPlaybackStateImmediate keeps working.
 */
class ExoAdPlaybackState(
    private val assetIndexMap: AssetIndexMap,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    /**
     * The debounce lambda reads this field for every signal, so a change made by
     * initializeLiveContent or reset applies from the next signal on; a value of 0 lets each
     * signal through at once.
     */
    private var adPlaybackStateUpdateDebounceMs = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD
    /**
     * While this is null, every published state is dropped without notice.
     */
    var eventListener: AdsLoader.EventListener? = null
    /**
     * Only read for currentPosition in isAfterCurrentPlayhead; with no player the playhead counts
     * as 0.
     */
    var player: Player? = null
    /**
     * Captured into each MediaItem tag when the item is built, so replacing it later does not
     * touch items already in the state.
     */
    var pqoeEventHelper: PqoeEventHelper? = null
    /**
     * NONE works as the "no media yet" marker that setAssets and setAssetsForLive check before
     * they change anything.
     */
    private var adPlaybackState = AdPlaybackState.NONE

    /**
     * One extra slot with DROP_OLDEST makes tryEmit always succeed and merges pending signals; the
     * Unit payload loses nothing because the collector reads the field itself. Having no replay,
     * signals sent before the collector subscribes are dropped.
     */
    private val adPlaybackStateUpdateFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST);


    companion object {
        // Debounce values for publishing ad playback state updates
        private const val DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD = 0L
        private const val DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_LIVE = 100L
    }

    init {
        scope.launch {
            // The state is read when the debounce fires, not when the signal was sent, so the
            // listener always sees the latest copy.
            adPlaybackStateUpdateFlow.debounce { adPlaybackStateUpdateDebounceMs }.collect {
                AdsLogger.d { "ExoPlaybackState publishAdPlaybackState() " + adPlaybackState }
                eventListener?.onAdPlaybackState(adPlaybackState)
            }
        }
    }

    /**
     * getNextAdIndexToPlay(-1) scans from index 0 and returns count when no ad is left to play;
     * e.g. states [played, skipped, available] give 2 < 3, so true. An invalid group index makes
     * getAdGroup return null, which gives false.
     */
    fun hasPlayableInsertions(adGroupIndex: Int): Boolean {
        return getAdGroup(adGroupIndex)?.let {
            it.getNextAdIndexToPlay(-1) < it.count
        } ?: false
    }

    /**
     * Strictly greater, so a start equal to the playhead is treated as already reached.
     */
    private fun isAfterCurrentPlayhead(startPositionMs: Long): Boolean {
        val playerTime = player?.currentPosition ?: 0L
        return startPositionMs > playerTime
    }

    /**
     * The InsertionTag travels with the MediaItem, so code that handles the ad item can recover
     * the asset and the helper that was in use when the item was built.
     */
    private fun makeMediaItem(insertion: InsertionAsset, pqoeEventHelper: PqoeEventHelper?): MediaItem {
        return MediaItem.Builder().setUri(insertion.uri)
            .setTag(InsertionTag(insertion, pqoeEventHelper) )
            .build()
    }

    /**
     * Catches only Exception, logs it as a warning and returns null; because it is inline, the
     * lambda may return from the calling function.
     */
    private inline fun <T> tryCatch(action: () -> T): T? {
        try {
            return action.invoke()
        } catch (e: Exception) {
            AdsLogger.w { e }
            return null
        }
    }

    fun getAdGroup(adGroupIndex: Int) = tryCatch {
        adPlaybackState.getAdGroup(adGroupIndex)
    }

    /**
     * Returns true only when the id differs (by equals); in that case the index map is emptied and
     * the state restarts with no ad groups. It does not publish, so the listener sees the new
     * state with the next publish.
     */
    fun setAdsId(adsId: Any): Boolean {
        AdsLogger.d { "ExoPlaybackState setAdsId() adsId:" + adsId }
        if (adPlaybackState.adsId != adsId) {
            assetIndexMap.clear()
            adPlaybackState = AdPlaybackState(adsId)
            return true
        }

        return false
    }

    @OptIn(UnstableApi::class)
    fun initializeLiveContent() {
        // The placeholder check makes repeat calls harmless, because the placeholder is already
        // the last group after the first call. Both steps publish, and the live debounce set just
        // before merges the two signals.
        if (!adPlaybackState.endsWithLivePostrollPlaceHolder()) {
            adPlaybackStateUpdateDebounceMs = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_LIVE
            // Live content has no known duration, hence TIME_UNSET.
            withContentDurationUs(C.TIME_UNSET)
            withLivePostrollPlaceholder()
        }
    }

    fun insertNewLiveBreakInsertion(adGroupTimeMS: Long): Int {
        // Expects at least the postroll placeholder to exist. The new group takes the
        // placeholder's slot and pushes it to the end, e.g. [A, placeholder] gives lastIndex 1 and
        // then [A, new, placeholder].
        val lastIndex = adPlaybackState.adGroupCount - 1
        val adPlaybackStateWithNewGroup = adPlaybackState.withNewAdGroup(lastIndex, Util.msToUs(adGroupTimeMS));
        // The new group starts out skipped, and setAssetsForLive later resets it when its assets
        // arrive.
        val adPlaybackStateWithSkip = adPlaybackStateWithNewGroup.withSkippedAdGroup(lastIndex)

        adPlaybackState = adPlaybackStateWithSkip
        AdsLogger.d(lastIndex) { "ExoPlaybackState insertNewLiveBreakInsertion(adGroupTimeMS: " + adGroupTimeMS.toHHmmss() + "), adGroupCount: " + adPlaybackState.adGroupCount }

        publishAdPlaybackState()
        return lastIndex
    }

    @OptIn(UnstableApi::class)
    private fun resolveAssetCount(previousAdCount: Int, insertions: List<InsertionAsset>): Int {
        // The group never shrinks: 3 existing slots and 2 assets stay at 3.
        return maxOf(previousAdCount, insertions.size)
    }

    @OptIn(UnstableApi::class)
    private fun resolveDurationsUs(totalAdSlots: Int, insertions: List<InsertionAsset>): LongArray {
        // Durations are placed by insertion.index, and slots with no asset keep TIME_UNSET. With 3
        // slots and assets at index 0 (15000 ms) and 2 (30000 ms), the result is [15000000, UNSET,
        // 30000000]; indexes out of range are ignored.
        val newDurationsUs = LongArray(totalAdSlots) { C.TIME_UNSET }

        insertions.forEach { insertion ->
            if (insertion.index in 0..<totalAdSlots) {
                newDurationsUs[insertion.index] = Util.msToUs(insertion.durationMs)
            }
        }

        return newDurationsUs
    }

    @OptIn(UnstableApi::class)
    private fun skipMissingAdIndexes(adGroupIndex: Int, totalAdSlots: Int, insertions: List<InsertionAsset>){
        val insertionIndexes = mutableSetOf<Int>().apply {
            insertions.forEach { add(it.index) }
        }
        // Marks every slot that has no asset as skipped so the group can still complete; e.g. 4
        // slots with indexes {0, 2} skip slots 1 and 3.
        val missingIndexes = (0 until totalAdSlots).filterNot { it in insertionIndexes }

        AdsLogger.d { "ExoPlaybackState skipMissingAdIndexes called" }
        missingIndexes.forEach{
            AdsLogger.w { "ExoPlaybackState skipMissingAdIndexes skipping at group: " + adGroupIndex + ", and index: " + it }
            adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, it)
        }
    }

    @OptIn(UnstableApi::class)
    private fun typeOf(adGroupIndex: Int, adIndexInAdGroup: Int): String? = assetIndexMap.getType(adGroupIndex, adIndexInAdGroup)?.name

    // Our canonical source of truth is adPlaybackState
    @OptIn(UnstableApi::class)
    fun setAssets(adGroupIndex: Int, assets: List<InsertionAsset>) {
        AdsLogger.d(adGroupIndex) { "ExoPlaybackState addAssets - size:" + assets.size }
        // The index map is updated even when the method returns early below.
        assetIndexMap.addAll(adGroupIndex, assets)

        // Returns without publishing, so these assets reach the state only if setAssets is called
        // again after setAdsId.
        if (adPlaybackState == AdPlaybackState.NONE) {
            AdsLogger.e(adGroupIndex) { "Updated assets before media started" }
            return
        }

        if (assets.isEmpty()) {
            AdsLogger.w { "no assets" }
            return
        }

        val adGroup = adPlaybackState.getAdGroup(adGroupIndex)

        // Keep the larger of the current ad count and the new asset count
        val totalAdSlots = maxOf(adGroup.count, assets.size)

        adPlaybackState = adPlaybackState.withAdCount(adGroupIndex, totalAdSlots)
        // Durations are collected in list order, so entry k goes to slot k whatever
        // insertion.index says, unlike setAssetsForLive, which places them by index.
        val durationsUs = mutableListOf<Long>()

        assets.forEach { insertion ->
            durationsUs.add(Util.msToUs(insertion.durationMs))

            // An empty URI marks a broken asset, which is skipped
            val assetIsBroken: Boolean = insertion.uri == Uri.EMPTY

            if (assetIsBroken) {
                // Broken assets are placed by insertion.index, and their durations are still added
                // above.
                adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, insertion.index)
                AdsLogger.e(adGroupIndex, insertion.index) { "Asset " + insertion.type + " URI is EMPTY" }
            } else {
                adPlaybackState = adPlaybackState.withAvailableAdMediaItem(adGroupIndex, insertion.index, (makeMediaItem(insertion, pqoeEventHelper)))
            }
        }

        adPlaybackState = adPlaybackState.withAdDurationsUs(adGroupIndex, *durationsUs.toLongArray())
        publishAdPlaybackState()
    }

    /**
     * Sets the assets of a live ad group, skipping the assets whose time range the playhead has already passed.
     * Returns the total duration in milliseconds of the skipped assets.
     */
    @OptIn(UnstableApi::class)
    fun setAssetsForLive(adGroupIndex: Int, assets: List<InsertionAsset>, positionInPeriod: Long, publishImmediate: Boolean = false): Long {
        // Returns the milliseconds of ads the playhead has fully passed, so the caller can offset
        // content by that much; every early exit returns 0.
        AdsLogger.d(adGroupIndex) { "ExoPlaybackState setAssetsForLive - size:" + assets.size}

        assetIndexMap.addAll(adGroupIndex, assets)

        if (adPlaybackState == AdPlaybackState.NONE) {
            AdsLogger.e(adGroupIndex) { "Updated assets before media started" }
            return 0L
        }

        // The reset returns every ad to unavailable, undoing the skip set by
        // insertNewLiveBreakInsertion or earlier outcomes, so the assets can be assigned again.
        adPlaybackState = adPlaybackState.withResetAdGroup(adGroupIndex)

        val adGroup: AdPlaybackState.AdGroup = adPlaybackState.getAdGroup(adGroupIndex)
        val groupStartTimeMs = Util.usToMs(adGroup.timeUs)
        // The group occupies content time [timeUs, timeUs + contentResumeOffsetUs], e.g. 60000000
        // µs with a 30000000 µs offset gives 60000 to 90000 ms.
        val groupEndTimeMs = Util.usToMs(adGroup.timeUs + adGroup.contentResumeOffsetUs)

        // Strictly greater, so a playhead sitting exactly on the end still goes through the
        // per-asset checks.
        if (positionInPeriod > groupEndTimeMs) {
            adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex)
            AdsLogger.d(adGroupIndex) { "Ad group skipped as current content position (" + positionInPeriod + ") is after ad group time + resume offset, " + groupStartTimeMs + ", " + groupEndTimeMs}
            publishAdPlaybackState()
            return 0L
        }

        // With no assets the group stays reset and nothing is published.
        if (assets.isEmpty()) {
            AdsLogger.w { "no assets" }
            return 0L
        }

        val totalAdSlots = resolveAssetCount(adGroup.count, assets)
        adPlaybackState = adPlaybackState.withAdCount(adGroupIndex, totalAdSlots)

        var offsetDurationMs = 0L
        // Each asset starts where the one before it in the list ends, so the list order must be
        // the play order. With start 60000, assets of 10000 and 20000 ms and the playhead at
        // 75000, the first is skipped (offset 10000) and the second resumes at 5000 ms.
        var currentAssetStartTime = groupStartTimeMs

        skipMissingAdIndexes(adGroupIndex, totalAdSlots, assets)

        assets.forEach { insertion ->

            // An empty URI marks a broken asset, which is skipped
            val assetIsBroken: Boolean = insertion.uri == Uri.EMPTY
            // A broken asset is not counted in the offset, but its duration still advances
            // currentAssetStartTime.
            if (assetIsBroken) {
                adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, insertion.index)
                AdsLogger.e(adGroupIndex, insertion.index) { "Asset " + insertion.type + " URI is EMPTY" }
            } else if (positionInPeriod < currentAssetStartTime) {
                // No startPosition as playhead is before this asset time
                AdsLogger.d(adGroupIndex, insertion.index) { "Asset " + insertion.type + " at index " + insertion.index + " will PLAY from start as current playhead ("+ positionInPeriod +") is before ad group start time" }
                adPlaybackState = adPlaybackState.withAvailableAdMediaItem(adGroupIndex, insertion.index, (makeMediaItem(insertion, pqoeEventHelper)))
            } else if (positionInPeriod >= currentAssetStartTime + insertion.durationMs) {
                // Don't set ad start position - IT WILL BE SKIPPED
                offsetDurationMs += insertion.durationMs
                AdsLogger.d(adGroupIndex, insertion.index) { "Asset " + insertion.type + " at index " + insertion.index + " will be SKIPPED as current playhead ("+ positionInPeriod +") is after its end time" }
                adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, insertion.index)
            } else {
                // set the ad resume position so the ad plays from the correct position
                val startPosition = positionInPeriod - currentAssetStartTime
                AdsLogger.d(adGroupIndex, insertion.index) { "Asset " + insertion.type + " at index " + insertion.index + " will PLAY from startPosition (" + startPosition + ") as current playhead (" + positionInPeriod + ") is within its time range" }

                // adResumePositionUs is a single value for the whole state. Asset windows do not
                // overlap, so at most one asset reaches this branch, and
                // maybeCleanUpAdResumePosition clears the value after the group ends.
                adPlaybackState = adPlaybackState.withAdResumePositionUs(Util.msToUs(startPosition))
                adPlaybackState = adPlaybackState.withAvailableAdMediaItem(adGroupIndex, insertion.index, (makeMediaItem(insertion, pqoeEventHelper)))
            }
            currentAssetStartTime += insertion.durationMs
        }

        // Unlike setAssets, durations are placed by index and padded to totalAdSlots.
        adPlaybackState = adPlaybackState.withAdDurationsUs(adGroupIndex, *resolveDurationsUs(totalAdSlots, assets))

        if (publishImmediate) {
            // Bypasses the debounce. A signal that is already pending still fires later and
            // delivers the same state again.
            publishAdPlaybackStateImmediate()
        } else {
            publishAdPlaybackState()
        }

        return offsetDurationMs
    }

    fun resetAdGroup(adGroupIndex: Int, startPositionMs: Long) {
        AdsLogger.d(adGroupIndex) { "ExoPlaybackState resetAdGroup()" }

        // A reset only happens while the group start is still ahead of the playhead; otherwise the
        // group keeps its state.
        if (isAfterCurrentPlayhead(startPositionMs)) {
            adPlaybackState = adPlaybackState.withResetAdGroup(adGroupIndex)
            publishAdPlaybackState()
        } else {
            AdsLogger.w(adGroupIndex) { "Reset adgroup ignored as current play position is BEFORE startPositionMs:" + startPositionMs }
        }
    }

    fun updateAdDuration(adGroupIndex: Int, adIndexInAdGroup: Int, durationMs: Long) {

        // An invalid group returns quietly after tryCatch logs it.
        val adGroup = getAdGroup(adGroupIndex) ?: return
        if (adIndexInAdGroup < 0 || adIndexInAdGroup >= adGroup.count) {
            AdsLogger.w(adGroupIndex, adIndexInAdGroup) {
                "ExoPlaybackState updateAdDuration() ignored, " + adPlaybackState }
            return
        }

        // Copies the durations padded to count with TIME_UNSET, so the index is always valid when
        // it is written below.
        val resolvedDurationsUs = LongArray(adGroup.count) { index ->
            adGroup.durationsUs.getOrNull(index) ?: C.TIME_UNSET
        }

        val currentDurationMillis = resolvedDurationsUs[adIndexInAdGroup]
            .takeIf { it != C.TIME_UNSET }
            ?.let(Util::usToMs)

        // A duration can only shrink: if the current one is 30000 ms, a request of 45000 gives
        // 30000, 12000 stays 12000 and -5 gives 0. When the current duration is unknown, only the
        // floor of 0 applies.
        var clampedDurationMillis = durationMs.coerceAtLeast(0L)

        if (currentDurationMillis != null) {
            clampedDurationMillis = clampedDurationMillis.coerceAtMost(currentDurationMillis)
        }

        AdsLogger.d(adGroupIndex, adIndexInAdGroup) {
            "ExoPlaybackState updateAdDuration(durationMs: " + clampedDurationMillis + ")"
        }

        resolvedDurationsUs[adIndexInAdGroup] = Util.msToUs(clampedDurationMillis)
        adPlaybackState = adPlaybackState.withAdDurationsUs(adGroupIndex, *resolvedDurationsUs)

        publishAdPlaybackState()
    }

    fun setResumeOffset(adGroupIndex: Int, contentResumeOffsetMs: Long) {
        // Rejects indexes at or beyond adGroupCount.
        if (adGroupIndex + 1 > adPlaybackState.adGroupCount) {
            AdsLogger.w(adGroupIndex) { "ExoPlaybackState setResumeOffset() ignored, " + adPlaybackState }
        } else {
            AdsLogger.d(adGroupIndex) { "ExoPlaybackState setResumeOffset(contentResumeOffsetMs: " + contentResumeOffsetMs + ")" }
            adPlaybackState = adPlaybackState.withContentResumeOffsetUs(adGroupIndex, Util.msToUs(contentResumeOffsetMs))
            publishAdPlaybackState()
        }
    }

    fun skipGroup(adGroupIndex: Int) {
        if (adGroupIndex + 1 > adPlaybackState.adGroupCount) {
            AdsLogger.w(adGroupIndex) { "ExoPlaybackState skipAdGroup() ignored, " + adPlaybackState }
        } else {
            AdsLogger.d(adGroupIndex) { "ExoAdPlaybackState skipGroup()" }
            adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex)
            // The resume position is shared across the whole state, so it is zeroed here to stop a
            // partial start from carrying over to another group.
            adPlaybackState = adPlaybackState.withAdResumePositionUs(0L)
            // Published immediately, without the debounce
            publishAdPlaybackStateImmediate()
        }
    }

    @OptIn(UnstableApi::class)
    fun insertionError(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.w(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState insertionError() [" + typeOf(adGroupIndex, adIndexInAdGroup) + "]" }
        try {
            // media3 throws IllegalArgumentException for invalid state changes. The assignment
            // then never happens, so the state stays unchanged; other exception types propagate.
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup)
            publishAdPlaybackState()
        } catch (e: IllegalArgumentException) {
            AdsLogger.e(e, adGroupIndex, adIndexInAdGroup) { "Exception during adPlaybackState.withAdLoadError() [" + typeOf(adGroupIndex, adIndexInAdGroup) + "]" }
        }
    }

    @OptIn(UnstableApi::class)
    fun onInsertionPlayed(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.v(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState onInsertionPlayed() [" + typeOf(adGroupIndex, adIndexInAdGroup) + "]" }
        try {
            adPlaybackState = adPlaybackState.withPlayedAd(adGroupIndex, adIndexInAdGroup)

            // Runs only after withPlayedAd succeeded, so it sees the ad as already played.
            maybeCleanUpAdResumePosition(adGroupIndex, adIndexInAdGroup)
            publishAdPlaybackState()
        } catch (e: IllegalArgumentException) {
            AdsLogger.e(e, adGroupIndex, adIndexInAdGroup) { "Exception during adPlaybackState.withPlayedAd() [" + typeOf(adGroupIndex, adIndexInAdGroup) + "]" }
        }
    }

    @OptIn(UnstableApi::class)
    private fun maybeCleanUpAdResumePosition(adGroupIndex: Int, adIndexInAdGroup: Int) {
        val adGroup = adPlaybackState.getAdGroup(adGroupIndex)
        // Returns count when no later ad in the group is left to play; e.g. playing index 2 of 3
        // gives 3, which clears the resume position.
        val nextAdToPlay = adGroup.getNextAdIndexToPlay(adIndexInAdGroup)

        if (nextAdToPlay == adGroup.count && adPlaybackState.adResumePositionUs != 0L) {
            AdsLogger.d { "ExoPlaybackState cleaning adResumePosition"};
            adPlaybackState = adPlaybackState.withAdResumePositionUs(0L)
        }
    }

    @OptIn(UnstableApi::class)
    private fun withLivePostrollPlaceholder() {
        AdsLogger.d { "ExoPlaybackState withLivePostrollPlaceholder()" }
        adPlaybackState = adPlaybackState.withLivePostrollPlaceholderAppended(false)
        publishAdPlaybackState()
    }

    @OptIn(UnstableApi::class)
    fun createAdGroupForIndex(adGroupIndex: Int, adGroupTimeMS: Long) {
        AdsLogger.d(adGroupIndex) { "ExoPlaybackState createAdGroupForIndex(adGroupTimeMS: " + adGroupTimeMS.toHHmmss() + ")" }
        adPlaybackState = adPlaybackState.withNewAdGroup(adGroupIndex, Util.msToUs(adGroupTimeMS))
        publishAdPlaybackState()
    }

    @OptIn(UnstableApi::class)
    fun withContentDurationUs(durationUs: Long) {
        // An unchanged duration neither copies the state nor publishes.
        if (durationUs == adPlaybackState.contentDurationUs) {
            return
        }

        AdsLogger.d { "ExoPlaybackState withContentDurationUs() durationUs:" + durationUs };
        adPlaybackState = adPlaybackState.withContentDurationUs(durationUs)
        publishAdPlaybackState()
    }

    fun publishAdPlaybackState() {
        // Never blocks or fails, because of the one-slot DROP_OLDEST buffer.
        adPlaybackStateUpdateFlow.tryEmit(Unit)
    }

    fun publishAdPlaybackStateImmediate() {
        AdsLogger.d { "ExoPlaybackState publishAdPlaybackStateImmediate() " + adPlaybackState }
        // Calls the listener synchronously on the caller's thread.
        eventListener?.onAdPlaybackState(adPlaybackState)
    }

    /**
     * Neither publishes nor clears eventListener or assetIndexMap; a debounced signal still
     * pending at this point delivers NONE to the listener.
     */
    fun reset() {
        AdsLogger.d { "ExoPlaybackState ExoPlaybackState reset()" }
        adPlaybackState = AdPlaybackState.NONE
        adPlaybackStateUpdateDebounceMs = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD
        player = null
        pqoeEventHelper = null
    }

    fun skipInsertion(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.d(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState skipInsertion() [" + typeOf(adGroupIndex, adIndexInAdGroup) + "]" }

        // Unlike insertionError, nothing is caught here, so an invalid index throws to the caller.
        adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, adIndexInAdGroup)
        publishAdPlaybackState()
    }
}
