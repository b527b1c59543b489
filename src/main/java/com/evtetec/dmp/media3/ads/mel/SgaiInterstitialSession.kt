package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.media3.ads.getPodDurationMs
import com.evtetec.dmp.media3.ads.groupIndex
import com.evtetec.dmp.media3.ads.toDmpInsertionAssets
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An interstitial of the server-guided ads on ExoPlayer (a VOD pod): its ad group of the ad playback
 * state is made at the interstitial's start when it is scheduled, at the index of its order, and
 * takes the assets once they are fetched. Written as [SgaiBreakSession] is, from the controller
 * that makes it and the event handler and break processor that read it.
 */
class SgaiInterstitialSession(
    override val interstitial: Interstitial,
    private val adPlaybackStateManager: ExoAdPlaybackState,
    sessionScope: CoroutineScope,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val emitPqoeEvent: (PqoeEventData) -> Unit,
    private val onResolvingPreRoll: (() -> Unit)?,
) : InterstitialSession() {

    init {
        adPlaybackStateManager.createAdGroupForIndex(groupIndex, interstitial.startPositionMs)
    }

    val id: String
        get() = interstitial.id

    var adPodFetchedEventArgs: AdPodFetchedEventArgs? = null
        private set

    /** The longest the pod may play, as [endAt] sets it; 0 when no limit was set. */
    var maxDurationMs: Long = 0L
        private set

    /** The content position playback resumes at after the interstitial. */
    var resumePositionMs: Long = interstitial.endPositionMs ?: interstitial.startPositionMs
        private set

    /** The duration of the pod's ads. */
    val totalDurationMs: Long
        get() = getPodDurationMs()

    override var isEnabled: Boolean = true

    override var areAssetsReady: Boolean = false

    override var assetSessions: List<AssetSession> = emptyList()

    override fun endAt(maxDurationMs: Long, resumePositionMs: Long) {
        this.maxDurationMs = maxDurationMs
        this.resumePositionMs = resumePositionMs
        adPlaybackStateManager.setResumeOffset(groupIndex, resumePositionMs - interstitial.startPositionMs)
    }

    override fun setResumePosition(resumePositionMs: Long) {
        this.resumePositionMs = resumePositionMs
    }

    override fun notifyBeginResolve(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        onResolvingPreRoll?.invoke()
        emitPqoeEvent(PqoeEventData.AdEvent.OnAdPodRequested(adPodRequestedEventArgs))
        beginResolve.onNext(adPodRequestedEventArgs)
    }

    override fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<AssetSession> {
        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        emitPqoeEvent(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        adPlaybackStateManager.setAssets(groupIndex, assets.toDmpInsertionAssets(groupIndex))
        val sessions = assets.map { SgaiAssetSession(groupIndex, it) }
        assetSessions = sessions
        areAssetsReady = true
        assetsReady.onNext(sessions)
        sgaiEventFlow.tryEmit(SgaiEvent.InsertionAssetsReadyEvent(sessions))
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
        sgaiEventFlow.tryEmit(SgaiEvent.InsertionAssetFetchErrorEvent(resumePositionMs))
    }

    override fun clearAssets() {
        assetSessions = emptyList()
        areAssetsReady = false
    }

    /** Skips the interstitial's ad group; the skip is told to the SGAI event flow. */
    fun skipInterstitial() {
        AdsLogger.d(groupIndex) { "SgaiInterstitialSession skipInterstitial() ${interstitial.id}" }
        adPlaybackStateManager.skipGroup(groupIndex)
        sgaiEventFlow.tryEmit(SgaiEvent.BreakSkipEvent(groupIndex))
    }

    /** Makes the ad group playable again while its start is still ahead of the playhead. */
    fun reset() {
        adPlaybackStateManager.resetAdGroup(groupIndex, interstitial.startPositionMs)
    }

    fun start(timelineManager: com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager) {
        started.onNext(timelineManager)
    }

    fun end() {
        ended.onNext(resumePositionMs)
    }

    fun cancel() {
        canceled.onNext(Unit)
    }

    override fun toString(): String =
        "SgaiInterstitialSession id:${interstitial.id} groupIndex:$groupIndex assets:${assetSessions.size}"
}
