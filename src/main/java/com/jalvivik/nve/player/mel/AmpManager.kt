/*
 * Bridges ad events from an AmpProvider into a MediaXPlayer by tracking the timeline manager of
 * the break or interstitial that is playing. It also reports position discontinuities and timeline
 * changes to the player. Construction subscribes to the provider's break and interstitial streams.
 * Each interstitial then gets a CompositeDisposable, keyed by its id, for its asset subscriptions,
 * and this container is replaced on every resolve. Asset start and end events become pairs of
 * Player.PositionInfo values that describe moving from content or a previous asset into an asset,
 * and from the last asset back to content.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import com.jalvivik.nve.player.MediaXPlayer
import io.reactivex.disposables.CompositeDisposable
import unnamed.AmpProvider
import unnamed.Asset
import unnamed.AssetSession
import unnamed.AssetTimelineManager
import unnamed.BreakSession
import unnamed.BreakTimelineManager
import unnamed.InterstitialTimelineManager
import unnamed.PlaybackEvents

class AmpManager(
    private val player: MediaXPlayer,
    ampProvider: AmpProvider,
) {
    /**
     * Holds the provider, break and interstitial subscriptions; asset subscriptions are kept
     * apart, per interstitial id, so they can be discarded on each resolve.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val assetDisposables: MutableMap<String, CompositeDisposable> = mutableMapOf()

    /**
     * This is set between a break's started and ended events, and both resolve methods read it.
     */
    private var breakTimelineManager: BreakTimelineManager? = null
    private var interstitialTimelineManager: InterstitialTimelineManager? = null

    /**
     * Prefers the break's relative duration, then the interstitial's duration, and returns
     * C.TIME_UNSET when neither manager is set or gives a value.
     */
    fun resolveInsertionDuration(): Long {
        return breakTimelineManager?.relativeDurationMs
            ?: interstitialTimelineManager?.durationMs
            ?: C.TIME_UNSET
    }

    /**
     * Uses the same precedence as the duration but falls back to 0 and clamps negative results, so
     * a position of -5 is reported as 0.
     */
    fun resolveInsertionPosition(): Long {
        return maxOf(
            breakTimelineManager?.relativePositionMs
                ?: interstitialTimelineManager?.positionMs
                ?: 0L,
            0L,
        )
    }

    /**
     * A break's manager replaces any earlier one on start, and any break's end clears the field,
     * even if another break has started since.
     */
    private fun subscribeOnBreakStarted(breakSession: BreakSession) {
        disposables.addAll(
            breakSession.started.subscribe { breakTimelineManager = it },
            breakSession.ended.subscribe { breakTimelineManager = null },
        )
    }

    @UnstableApi
    private fun subscribeOnInterstitialStarted(session: PlaybackEvents) {
        val interstitialId = session.interstitial.id
        disposables.apply {
            c(
                session.assetsReady.subscribe { onAssetsReady() },
            )
            c(
                session.beginResolve.subscribe {
                    assetDisposables[interstitialId]?.dispose()
                    assetDisposables[interstitialId] = CompositeDisposable()
                },
            )

            c(
                session.started.subscribe {
                    onInterstitialStarted(session, interstitialId, it)
                },
            )
            c(session.ended.subscribe { interstitialTimelineManager = null })
        }
    }

    /**
     * The manager is stored before the ad state update and the asset wiring, so the resolve
     * methods already see this interstitial.
     */
    private fun onInterstitialStarted(
        session: PlaybackEvents,
        interstitialId: String,
        interstitialTimelineManager: InterstitialTimelineManager,
    ) {
        this.interstitialTimelineManager = interstitialTimelineManager
        updateAdPlaybackState(session, interstitialTimelineManager)
        val assetDisposable = assetDisposables[interstitialId]
        val assets = session.assetSessions
        // Subscribe to the asset events only while this interstitial has no asset subscriptions yet
        if ((assetDisposable?.g() ?: 0) <= 0 && assets != null) {
            assets.forEach { asset ->
                subscribeOnAssetStarted(session, interstitialTimelineManager, asset)
                subscribeOnAssetEnded(session, interstitialTimelineManager, asset)
            }
        }
    }

    @UnstableApi
    private fun subscribeOnAssetStarted(
        session: PlaybackEvents,
        interstitialTimelineManager: InterstitialTimelineManager,
        assetSession: AssetSession,
    ) {
        val interstitialId = session.interstitial.id
        // firstElement means only the asset's first started event is handled.
        assetDisposables[interstitialId]?.c(
            assetSession.started.firstElement().O {
                onAssetStarted(session, assetSession, interstitialTimelineManager, it)
            },
        )
    }

    @UnstableApi
    private fun subscribeOnAssetEnded(
        session: PlaybackEvents,
        interstitialTimelineManager: InterstitialTimelineManager,
        assetSession: AssetSession,
    ) {
        val interstitialId = session.interstitial.id
        // Unlike the start handler, this one handles every ended event of the asset.
        assetDisposables[interstitialId]?.c(
            assetSession.ended.subscribe { onAssetEnded(session, assetSession, interstitialTimelineManager) },
        )
    }

    /**
     * Reports entry into this asset as a discontinuity. The target is the asset's URL at the
     * interstitial position, with the interstitial's ad group and the asset's ad index. The source
     * is the preceding asset or, for the first asset, the content item at the content position
     * with both ad indices unset.
     */
    private fun onAssetStarted(
        session: PlaybackEvents,
        assetSession: AssetSession,
        interstitialTimelineManager: InterstitialTimelineManager,
        assetTimelineManager: AssetTimelineManager,
    ) {
        val internalAssetSessions = session.assetSessions ?: return
        val asset = assetSession.asset

        val interstitial = session.interstitial

        val contentPositionMs = player.currentPosition
        // Both positions assume a single window and period at index 0.
        val windowUid = Timeline.Window.SINGLE_WINDOW_UID
        val currentMediaItemIndex = 0
        val currentPeriodIndex = 0

        val toPositionInfo = Player.PositionInfo(
            windowUid,
            currentMediaItemIndex,
            MediaItem.fromUri(asset.url),
            windowUid,
            currentPeriodIndex,
            interstitialTimelineManager.positionMs,
            contentPositionMs,
            interstitial.adGroupIndex,
            asset.adIndex,
        )
        var previousAsset: Asset? = null

        // The scan compares by identity and starts at 1, so i - 1 is always a valid index. For
        // sessions [A, B, C], starting C gives previous B, while starting A leaves previousAsset
        // null.
        for (i in 1 until internalAssetSessions.size) {
            if (internalAssetSessions[i].asset === asset) {
                previousAsset = internalAssetSessions[i - 1].asset
                break
            }
        }

        val fromPositionInfo = Player.PositionInfo(
            windowUid,
            currentMediaItemIndex,
            when (previousAsset) {
                null -> player.currentMediaItem
                else -> MediaItem.fromUri(previousAsset.url)
            },
            windowUid,
            currentPeriodIndex,
            previousAsset?.let { interstitialTimelineManager.positionMs } ?: contentPositionMs,
            contentPositionMs,
            previousAsset?.let { interstitial.adGroupIndex } ?: C.INDEX_UNSET,
            previousAsset?.adIndex ?: C.INDEX_UNSET,
        )
        // A start that happens while the player is seeking counts as a seek adjustment; otherwise
        // it counts as an automatic transition.
        val discontinuityReason = if (player.isSeeking) {
            Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT
        } else {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION
        }
        player.handleOnPositionDiscontinuity(fromPositionInfo, toPositionInfo, discontinuityReason)
    }

    /**
     * Only the end of the last asset, matched by identity, produces an event: a transition from
     * that asset back to the content item at the content position.
     */
    private fun onAssetEnded(
        session: PlaybackEvents,
        assetSession: AssetSession,
        interstitialTimelineManager: InterstitialTimelineManager,
    ) {
        val internalAssetSessions = session.assetSessions ?: return
        val asset = assetSession.asset
        if (asset === internalAssetSessions[internalAssetSessions.size - 1].asset) {
            val interstitial = session.interstitial

            val contentPositionMs = player.currentPosition
            val windowUid = Timeline.Window.SINGLE_WINDOW_UID
            val currentMediaItemIndex = 0
            val currentPeriodIndex = 0

            val toPositionInfo = Player.PositionInfo(
                windowUid,
                currentMediaItemIndex,
                player.currentMediaItem,
                windowUid,
                currentPeriodIndex,
                contentPositionMs,
                contentPositionMs,
                C.INDEX_UNSET,
                C.INDEX_UNSET,
            )

            val fromPositionInfo = Player.PositionInfo(
                windowUid,
                currentMediaItemIndex,
                MediaItem.fromUri(asset.url),
                windowUid,
                currentPeriodIndex,
                interstitialTimelineManager.positionMs,
                contentPositionMs,
                interstitial.adGroupIndex,
                asset.adIndex,
            )
            player.handleOnPositionDiscontinuity(
                fromPositionInfo,
                toPositionInfo,
                Player.DISCONTINUITY_REASON_AUTO_TRANSITION,
            )
        }
    }

    private fun updateAdPlaybackState(
        session: PlaybackEvents,
        interstitialTimelineManager: InterstitialTimelineManager,
    ) {
        val timeline = player.timeline
    }

    /**
     * Runs on each assetsReady event of an interstitial; it signals the source update before
     * asking the player to rebuild its timeline.
     */
    private fun onAssetsReady() {
        player.handleOnTimelineChanged(Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
        player.updateTimeline()
    }

    /**
     * Init blocks run in declaration order, so the fields above are initialised before any
     * subscription can call back into them.
     */
    init {
        subscribeOn(ampProvider)
    }

    @OptIn(UnstableApi::class)
    private fun subscribeOn(provider: AmpProvider) {
        with(provider) {
            disposables.apply {
                c(breakStarted.subscribe { subscribeOnBreakStarted(it) })
                c(interstitialStarted.subscribe { subscribeOnInterstitialStarted(it) })
            }
        }
    }
}
