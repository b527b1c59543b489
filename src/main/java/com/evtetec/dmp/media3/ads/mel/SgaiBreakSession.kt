package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.toDmpInsertionAssets
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider

/**
 * A live ad break of the server-guided ads on ExoPlayer. Its assets become an ad group of the ad
 * playback state at the break's start position, replacing the content up to the break's end (the
 * group's content resume offset). [groupIndex] is the break's position among the scheduled breaks,
 * [insertionIndexInAdPlaybackState] the index of its ad group once the assets are inserted.
 */
class SgaiBreakSession(
    override val breakData: Break,
    adPosition: Int,
    private val adPlaybackStateManager: ExoAdPlaybackState,
    sessionScope: CoroutineScope,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val emitPqoeEvent: (PqoeEventData) -> Unit,
    private val startPositionProvider: Provider<Long?>,
) : BreakSession() {

    val id: String
        get() = breakData.id

    val groupIndex: Int = adPosition

    var insertionIndexInAdPlaybackState: Int? = null
        private set

    var adPodFetchedEventArgs: AdPodFetchedEventArgs? = null
        private set

    /** The duration of the assets the playhead had passed when the break's assets were set. */
    var durationOfAssetsSkippedAtStart: Long = 0L
        private set

    /** A seek target to apply once the break is left; taken by [consumePendingSeekTarget]. */
    var pendingSeekTarget: Long? = null

    override var assetSessions: List<AssetSession> = emptyList()

    override var insertionOpportunity: Interstitial? = null

    override var areAssetsReady: Boolean = false

    private var insertionAssets: List<InsertionAsset> = emptyList()

    /** The period position where content resumes after the break. */
    val resumePositionMs: Long
        get() = breakData.resolvedEndPosition()

    override fun setPendingSeekTarget(pendingSeekTarget: Long) {
        this.pendingSeekTarget = pendingSeekTarget
    }

    fun consumePendingSeekTarget(): Long? = pendingSeekTarget.also { pendingSeekTarget = null }

    /** The resume position once the break's end is known, else null. */
    fun effectiveResumePositionMs(): Long? = breakData.endPositionMs

    /** The span from the break's start to its known end, else null. */
    fun effectiveResumeOffsetMs(): Long? = effectiveResumePositionMs()?.minus(breakData.startPositionMs)

    /** Whether the break's ad group still has an insertion to play. */
    fun shouldEnterLiveBreakState(): Boolean =
        insertionIndexInAdPlaybackState?.let(adPlaybackStateManager::hasPlayableInsertions) ?: false

    /** Cuts the duration of the asset at [index] to what was played of it. */
    fun updateAssetConsumedDuration(index: Int, durationMs: Long) {
        val insertionIndex = insertionIndexInAdPlaybackState ?: return
        adPlaybackStateManager.updateAdDuration(insertionIndex, index, durationMs)
    }

    fun endBreak() {
        AdsLogger.d(groupIndex) { "SgaiBreakSession endBreak() ${breakData.id}" }
        ended.onNext(Unit)
    }

    override fun clearAssets() {
        assetSessions = emptyList()
        insertionAssets = emptyList()
        areAssetsReady = false
    }

    override fun endAt(maxDurationMs: Long) {
        breakData.endPositionMs = breakData.startPositionMs + maxDurationMs
        insertionIndexInAdPlaybackState?.let { adPlaybackStateManager.setResumeOffset(it, maxDurationMs) }
    }

    override fun updateInsertionStartingPointIfNeeded(targetStartPositionInPeriod: Long) {
        val insertionIndex = insertionIndexInAdPlaybackState ?: return
        if (targetStartPositionInPeriod <= breakData.startPositionMs) return
        durationOfAssetsSkippedAtStart = adPlaybackStateManager.setAssetsForLive(
            insertionIndex, insertionAssets, targetStartPositionInPeriod, publishImmediate = true
        )
    }

    override fun skipBreak(prepareForBeaconing: Boolean) {
        AdsLogger.d(groupIndex) { "SgaiBreakSession skipBreak() ${breakData.id}" }
        insertionIndexInAdPlaybackState?.let(adPlaybackStateManager::skipGroup)
        sgaiEventFlow.tryEmit(SgaiEvent.BreakSkipEvent(groupIndex))
    }

    override fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<AssetSession> {
        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        emitPqoeEvent(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))

        val insertionIndex = insertionIndexInAdPlaybackState
            ?: adPlaybackStateManager.insertNewLiveBreakInsertion(breakData.startPositionMs)
                .also { insertionIndexInAdPlaybackState = it }
        breakData.getDurationMs()?.let { adPlaybackStateManager.setResumeOffset(insertionIndex, it) }

        insertionAssets = assets.toDmpInsertionAssets(insertionIndex)
        val startPositionMs = startPositionProvider.get() ?: breakData.startPositionMs
        durationOfAssetsSkippedAtStart =
            adPlaybackStateManager.setAssetsForLive(insertionIndex, insertionAssets, startPositionMs)

        val sessions = assets.map { SgaiAssetSession(insertionIndex, it) }
        assetSessions = sessions
        areAssetsReady = true
        assetsReady.onNext(sessions)
        sgaiEventFlow.tryEmit(SgaiEvent.BreakAssetsReadyEvent(sessions))
        return sessions
    }

    override fun notifyAssetsError(
        adPodFetchedEventArgs: AdPodFetchedEventArgs,
        nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs
    ) {
        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        emitPqoeEvent(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        emitPqoeEvent(PqoeEventData.OnNonFatalPlaybackError(nonFatalPlaybackErrorEventArgs))
        assetsError.onNext(nonFatalPlaybackErrorEventArgs)
        sgaiEventFlow.tryEmit(SgaiEvent.BreakAssetFetchErrorEvent(resumePositionMs))
    }

    override fun notifyBeginResolve(aPodRequestedEventArgs: AdPodRequestedEventArgs) {
        emitPqoeEvent(PqoeEventData.AdEvent.OnAdPodRequested(aPodRequestedEventArgs))
        beginResolve.onNext(aPodRequestedEventArgs)
    }

    override fun toString(): String =
        "SgaiBreakSession id:${breakData.id} groupIndex:$groupIndex insertionIndex:$insertionIndexInAdPlaybackState assets:${assetSessions.size}"
}
