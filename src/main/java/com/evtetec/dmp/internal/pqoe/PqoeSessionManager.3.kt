package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PqoeSessionManager(
    private val metadataProvider: MetadataProvider,
    private val platformMetricsProvider: PlatformMetricsProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val playbackSessionId: String,
    private val playbackConfigVersions: List<PlaybackConfigVersion>,
    private val pqoeSession: PqoeSession,
    private val pqoeScope: CoroutineScope
) : IPlaybackMetricsProvider {
    private var hasStartedPlaying: Boolean = false
    private var readyPlayerStartTime: Long = 0L
    private var encounteredBehindLiveWindowError = false
    private var pauseCause: PlaybackPausedCause? = null
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null

    private suspend fun determineResumeCause(): PlaybackResumedCause {
        val isLivePlayback = metadataProvider.isLivePlayback()

        // A resume counts as app-driven only on live playback after a behind-live-window error.
        // The flag is cleared here, so only the first resume after that error gets the app cause
        // and later ones fall back to user.
        return if (isLivePlayback && encounteredBehindLiveWindowError) {
            encounteredBehindLiveWindowError = false

            PlaybackResumedCause.app
        } else {
            PlaybackResumedCause.user
        }
    }

    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics {
        return metadataProvider.getPqoePlaybackMetrics()
    }

    private suspend fun getCommonPlaybackContextOnMain(): CommonPlaybackContext {
        return metadataProvider.getPqoeCommonPlaybackContext()
    }

    /**
     * pqmVersion falls back to "0.0.0" when the parameters leave it null.
     */
    private suspend fun getPqoeContext(pqoeParameters: PlaybackSession.PqoeParameters, isPreloaded: Boolean): PqoeContext {
        return PqoeContext(
            actionInfoBlock = pqoeParameters.actionInfoBlock,
            activitySessionId = pqoeParameters.activitySessionId,
            contentDurationMs = pqoeParameters.contentDurationMs,
            contentKeys = pqoeParameters.contentKeys,
            cpSessionId = pqoeParameters.cpSessionId,
            cpVideoIndex = pqoeParameters.cpVideoIndex,
            dictionaryVersion = pqoeParameters.dictionaryVersion,
            experimentKeys = pqoeParameters.experimentKeys,
            experiments = pqoeParameters.experiments,
            interactionId = pqoeParameters.interactionId,
            localMedia = pqoeParameters.localMedia,
            mediaPreBuffer = pqoeParameters.mediaPreBuffer,
            mediaTitle = pqoeParameters.mediaTitle,
            pageViewId = pqoeParameters.pageViewId,
            partner = pqoeParameters.partner,
            playerDetails = PlayerDetails("DMP Android", "3.0.31", null, null, null),
            playbackIntent = pqoeParameters.playbackIntent,
            playbackLocation = pqoeParameters.playbackLocation,
            playbackVersions = playbackConfigVersions,
            playbackSessionId = playbackSessionId,
            pqmGroupId = pqoeParameters.pqmGroupId,
            pqmVersion = pqoeParameters.pqmVersion ?: "0.0.0",
            preloaded = isPreloaded,
            productType = metadataProvider.productType(),
            subscriptionId = pqoeParameters.subscriptionId,
            viewingEnvironment = pqoeParameters.viewingEnvironment
        )
    }

    private fun getSelectedTracksHolder(): SelectedTracksHolder {
        return metadataProvider.getTracksDataProvider().selectedTracks
    }

    private fun getServerRequest(serverUrl: String): ServerRequest? {
        val okHttpEventListener = networkAnalyticsEventProvider.getListenerForUrl(serverUrl)
        val activeInterface = platformMetricsProvider.networkType()
        // Null until a tracking map is set or when the map has no cdnName entry.
        val cdnName = currentSourceConvivaTrackingMap?.get("cdnName")

        return okHttpEventListener.toServerRequest(activeInterface, cdnName)
    }

    suspend fun handleInternalEvent(event: PqoeEventData.Internal) {
        when (event) {
            is PqoeEventData.Internal.OnMediaLooped -> handleMediaLooped(event)
            is PqoeEventData.Internal.ReadyPlayerStartTime -> readyPlayerStartTime = event.timestamp
            is PqoeEventData.Internal.UpdateInteractionId -> updateInteractionId(event)
            is PqoeEventData.Internal.Release -> {
                // The session is destroyed before pqoeScope is cancelled, because cancelling stops
                // that scope's coroutines.
                pqoeSession.destroy()
                pqoeScope.cancel()
            }
        }
    }

    /**
     * A loop is reported as a player pause, a start-over seek, a seek end at 0 and a player
     * resume, in that order.
     */
    private suspend fun handleMediaLooped(event: PqoeEventData.Internal.OnMediaLooped) {
        val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
        // Pause metrics take their content duration from the loop event, not from the live
        // metrics.
        val pausedMetrics = playbackMetrics.copy(
            playbackState = PlaybackState.paused,
            playbackContext = playbackMetrics.playbackContext.copy(contentDuration = event.contentDuration)
        )
        mapToEvent(
            PqoeEventData.OnPlaybackPaused(
                cause = PlaybackPausedCause.player,
                metrics = pausedMetrics
            )
        )
        mapToEvent(
            PqoeEventData.OnPlaybackSeekStarted(
                cause = SeekCause.StartOver,
                destinationTime = event.contentDuration,
                seekShiftBack = 0,
                wasPlayingBeforeSeek = true,
                isBackgroundJob = true
            )
        )
        onSeekEndedEvent(0L)

        // Read again after the seek ends, so the resume carries post-seek metrics.
        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = PlaybackResumedCause.player,
                metrics = metrics,
                loopCount = event.loopCount
            )
        )
    }

    private suspend fun handlePausedState(previousState: PlaybackSessionState) {
        // The first pause straight out of a pre-playback state, before playing has started, is
        // reported as playback ready rather than as a pause. The return leaves pauseCause set for
        // the next real pause.
        if (previousState.isPrePlaybackState() && !hasStartedPlaying) {
            onPlaybackReady()

            return
        }

        val metrics = getPlaybackMetricsOnMain()
        // A cause recorded earlier wins over the one derived from the previous state.
        val cause = pauseCause ?: determinePauseCause(previousState)

        mapToEvent(PqoeEventData.OnPlaybackPaused(cause = cause, metrics = metrics))

        // Cleared so a recorded cause applies to a single pause only.
        pauseCause = null
    }
}
