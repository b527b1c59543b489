/*
 * Represents one interstitial as an InterstitialSession driven from the MediaX AdServer side: each
 * @Keep method republishes an AdServer callback on the matching event stream of the base class.
 * Asset sessions are created through createAssetSession and kept in an internal list read through
 * assetSessions. Canceling, an asset error and ending all empty that list before their event is
 * emitted. The timeline manager sent with started defaults to one that queries the native player
 * by the interstitial's id.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalvivik.nve.player.ext.emptyAdPlaybackEndedEvent
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXAsset

import unnamed.Asset
import unnamed.AssetSession
import unnamed.Interstitial
import unnamed.InterstitialSession
import unnamed.InterstitialTimelineManager

/**
 * Implementation of InterstitialSession for MediaX AdServer.
 *
 * @param interstitial Data object used to describe the interstitial.  Provided from MediaX AdServer
 * event.
 * @param interstitialTimelineManager Exposes the interstitial duration and position.
 */
class MediaXInterstitialSession constructor(
    override val interstitial: Interstitial,
    private val interstitialTimelineManager: InterstitialTimelineManager =
        MediaXInterstitialTimelineManager(interstitial.id),
) : InterstitialSession() {

    /**
     * Only createAssetSession adds to this list and clearAssets empties it; the assetSessions
     * getter returns this same list, not a copy, so a caller holding it sees later additions and
     * clears.
     */
    private val _assetSessions: MutableList<AssetSession> = mutableListOf()

    //region overrides

    override fun endAt(maxDurationMs: Long, resumePositionMs: Long) {
        TODO("Not yet implemented")
    }

    override var assetSessions: List<AssetSession>
        get() = _assetSessions
        // Assigned lists are ignored; sessions are added through createAssetSession.
        set(value) {}

    override fun clearAssets() {
        _assetSessions.clear()
    }

    override fun notifyBeginResolve(adPodRequestedEvent: AdPodRequestedEvent) {
        TODO("Not yet implemented")
    }

    override fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEvent: AdPodFetchedEvent?,
    ): List<AssetSession> {
        TODO("Not yet implemented")
    }

    override fun notifyAssetsError(adPlaybackEndedEvent: AdPlaybackEndedEvent) {
        TODO("Not yet implemented")
    }

    override fun setResumePosition(resumePositionMs: Long) {
        TODO("Not yet implemented")
    }

    override var isEnabled: Boolean = false

    override var areAssetsReady: Boolean = false

    // endregion

    // region platform

    @Keep
    fun onStarted() =
        started.onNext(interstitialTimelineManager)

    @VisibleForTesting
    fun createAssetSession(asset: Asset): MediaXAssetSession {
        // Each call appends a new session in creation order, so passing the same asset twice
        // leaves two distinct sessions in the list.
        return MediaXAssetSession(asset).also {
            _assetSessions += it
        }
    }

    /**
     * Converts the adapter with into() and reuses the Asset overload, so these sessions land in
     * the same list.
     */
    @Keep
    fun createAssetSession(
        assetAdapter: MediaXAsset,
    ): MediaXAssetSession = createAssetSession(assetAdapter.into())

    @Keep
    fun onCountdownStart(durationMs: Int) {
        // The countdown event carries a separate timeline manager built from durationMs, not
        // interstitialTimelineManager.
        countdownStarted.onNext(CountDownStartedInterstitialTimelineManager(durationMs))
    }

    @Keep
    fun onCountdownEnd() = countdownEnded.onNext(Unit)

    @Keep
    fun onBeginResolve() = beginResolve.onNext(Unit)

    @Keep
    fun onAssetsReady(adapter: MediaXAdServerRequest) =
        assetsReady.onNext(adapter.into())

    @Keep
    fun onCanceled() {
        // Clearing first means subscribers to canceled already see an empty assetSessions list.
        clearAssets()
        canceled.onNext(Unit)
    }

    @Keep
    fun onAssetsError(adapter: MediaXAdServerRequest) {
        // Assets are dropped before the error is emitted; the event sent is the one built by
        // emptyAdPlaybackEndedEvent.
        clearAssets()
        assetsError.onNext(emptyAdPlaybackEndedEvent())
    }

    @Keep
    fun onEnded() {
        clearAssets()
        ended.onNext(Unit)
    }

    @Keep
    fun onIsEnabledChanged() =
        isEnabledChanged.onNext(Unit)

    // endregion
}
