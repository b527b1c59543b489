/*
 * Translates player session events into PQoE events reported to a PqoeSession, and also serves as
 * that session's playback metrics provider. Construction initializes the session on a background
 * dispatcher; once its playhead flow starts collecting, two lazy jobs begin consuming the PQoE
 * event flow and the session event flow, and each playhead value is written into the local
 * bookmark. State fields such as hasStartedPlaying, the rebuffering pair and the seek fields
 * decide which ready, started, paused, resumed, rebuffering, seek and ended events get built.
 * Every event passes through mapToEvent, which drops ad events when none are required. Release
 * queues the ended event, then an internal Release that destroys the session.
 */
package com.evtetec.dmp.internal.pqoe

import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pbo.AdsSubscriptionType
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.firstSource
import com.evtetec.dmp.internal.pbo.adsQos
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.SkipType
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.logDebug
import unnamed.logInfo


/**
 * Renders only the event's argument object as text for debug logging; the when has no else branch,
 * so every new PqoeEventType subtype needs its own branch here for this to compile.
 */
private fun PqoeEventType.toReadableString(): String {
    val args = when (this) {
        is PqoeEventType.OnAdMultivariantFetched -> args
        is PqoeEventType.OnAdPlaybackEnded -> args
        is PqoeEventType.OnAdPlaybackStarted -> args
        is PqoeEventType.OnAdPodFetched -> args
        is PqoeEventType.OnAdPodRequested -> args
        is PqoeEventType.OnAdVariantFetched -> args
        is PqoeEventType.OnAudioBitrateChanged -> args
        is PqoeEventType.OnAudioChanged -> args
        is PqoeEventType.OnBitrateChanged -> args
        is PqoeEventType.OnDrmKeyFetched -> args
        is PqoeEventType.OnFetched -> args
        is PqoeEventType.OnInterstitialPlaybackEnded -> args
        is PqoeEventType.OnInterstitialPlaybackStarted -> args
        is PqoeEventType.OnMultivariantPlaylistFetched -> args
        is PqoeEventType.OnNonFatalPlaybackError -> args
        is PqoeEventType.OnPlaybackEnded -> args
        is PqoeEventType.OnPlaybackInitialized -> args
        is PqoeEventType.OnPlaybackModeChanged -> args
        is PqoeEventType.OnPlaybackPaused -> args
        is PqoeEventType.OnPlaybackReady -> args
        is PqoeEventType.OnPlaybackResumed -> args
        is PqoeEventType.OnPlaybackSeekEnded -> args
        is PqoeEventType.OnPlaybackSeekStarted -> args
        is PqoeEventType.OnPlaybackStarted -> args
        is PqoeEventType.OnPresentationTypeChanged -> args
        is PqoeEventType.OnProgramMetadataChanged -> args
        is PqoeEventType.OnReattempt -> args
        is PqoeEventType.OnRebufferingEnded -> args
        is PqoeEventType.OnRebufferingStarted -> args
        is PqoeEventType.OnScreenOrientationChanged -> args
        is PqoeEventType.OnSubtitleChanged -> args
        is PqoeEventType.OnVariantPlaylistFetched -> args
    }
    return args.toString()
}




/** This is the pqoe implementation of [IPlaybackMetricsProvider]. */
internal class PqoeSessionManager(
    eventSdk: EventsSdk,
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val pqoeScope: CoroutineScope,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val metadataProvider: MetadataProvider,
    private val pauseAdMetadataProvider: PauseAdMetadataProvider,
    val platformMetricsProvider: PlatformMetricsProvider,
    parameters: PlaybackSession.MediaParameters,
    private val pqoeParameters: PlaybackSession.PqoeParameters,
    private val bookmarksApi: BookmarksApi,
    private val events: Flow<PlaybackSessionEvent>,
    private val isSessionPreloading: Boolean,
    private val dataSourceProvider: Provider<PlaybackSessionDataSource>,
    private val pqoeConfig: PqoeConfig,
    private val playbackConfigVersions: List<PlaybackConfigVersion>
) : IPlaybackMetricsProvider {
    /**
     * Read by onPlaybackInitialized to pick the stream URL (forceSlide, playlist fallback) and by
     * updateLocalBookmarks to find the content identifier.
     */
    private var playbackParameters = parameters.playbackParameters
    /**
     * Null until the first OnFetched event; while it is null, mapToEvent does not filter out ad
     * events.
     */
    private var subscriptionType: AdsSubscriptionType? = null
    /**
     * Session id from the metadata provider, used in log lines and in the PQoE context.
     */
    private val playbackSessionId = metadataProvider.playbackSessionId
    /**
     * Set by the first ProfileEvent so that OnPlaybackInitialized is reported once per manager.
     */
    private var isInitialized: Boolean = false
    /**
     * One-shot override for the next paused event; handlePausedState uses it instead of the
     * derived cause and then clears it.
     */
    var pauseCause: PlaybackPausedCause? = null
    /**
     * One-shot override for the next resumed event, cleared by onPlaybackResumed after use.
     */
    var resumeCause: PlaybackResumedCause? = null
    /**
     * Becomes true once the started event is reported; it decides between ready/started and
     * paused/resumed, and gates the bitrate, audio and subtitle updates.
     */
    private var hasStartedPlaying: Boolean = false
    /**
     * Start of player initialization in epoch ms, assigned from outside; when it is null, the
     * initialize duration and start time are reported as 0. release clears it.
     */
    var initializePlayerStartTime: Long? = null
    /**
     * Defaults to construction time; an Internal.ReadyPlayerStartTime event can replace it before
     * onPlaybackReady measures the ready duration.
     */
    private var readyPlayerStartTime: Long = System.currentTimeMillis()
    /**
     * Assigned from outside; when live playback resumes with this flag set, the resume cause is
     * app and the flag is cleared.
     */
    var encounteredBehindLiveWindowError: Boolean = false
    /**
     * Guards onPlaybackEnded, so an Error or Complete state followed by release or another end
     * reports only one ended event.
     */
    private var endedEventEmitted: Boolean = false
    private var mediaPayload: MediaPayload? = null
    /**
     * Taken from the URL info of OnFetched; getServerRequest reads its cdnName entry, which is
     * null before OnFetched arrives.
     */
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null
    /**
     * Last reported bitrates; because they start at 0, the first profile event or positive audio
     * bitrate seen after playback starts is reported.
     */
    private var lastAudioBitrate: Long = 0
    private var lastAverageVideoBitrate: Long = 0
    private var lastVideoBitrate: Long = 0
    /**
     * Playhead where the current seek sequence began; it is kept across back-to-back seek starts
     * and cleared when the seek ends.
     */
    private var originalSeekStartPosition: Long? = null
    /**
     * Buffer type forced on the next rebuffering start (a seek start sets it to seeking);
     * onRebuffering consumes it.
     */
    var pendingBufferType: BufferType? = null
    /**
     * Skip type carried from a SkipInsertedContent seek start to its seek end; null for every
     * other seek.
     */
    private var pendingSkipType: SkipType? = null
    /**
     * Together with rebufferingStartTime, marks an open rebuffering period; both must be set for
     * an ended event to be reported.
     */
    private var rebufferingBufferType: BufferType? = null
    private var rebufferingStartTime: Long? = null
    /**
     * Cause of the seek in progress, reused by the seek-ended event; it falls back to seek when
     * none was recorded.
     */
    private var seekCause: PlaybackSeekCause? = null

    /**
     * Session built from the offline and custom-event switches of the config; every PQoE event and
     * the interaction id update go through it.
     */
    private val pqoeSession = PqoeSession(
        PqoeConfiguration(
            enableOfflineEvents = pqoeConfig.enableOfflineEvents,
            enablePlaybackCustomEvents = pqoeConfig.enablePlaybackCustomEvents
        ),
        eventSdk
    )

    /**
     * Stays complete until OnFetched provides the playlist's live type, which the multivariant
     * playlist event then reports.
     */
    private var playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete

    init {
        // Both jobs are created lazily so that neither flow is consumed before the PQoE session is
        // initialized and its playhead flow starts.
        val pqoeEventsCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            pqoeEventFlow.collect(
                PqoeEventsCollector(this@PqoeSessionManager)
            )
        }
        val sessionsEventCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            events.collect(
                PlaybackSessionEventCollector(
                    this@PqoeSessionManager
                )
            )
        }
        // initializeSession receives this manager as metrics provider and the built context;
        // collecting its returned flow both starts the collectors and keeps writing bookmarks
        // until the scope is cancelled.
        pqoeScope.launch(Dispatchers.Default) {
            // the lazy collectors are started once the playhead flow is collected
            val playheadFlow = pqoeSession.initializeSession(
                this@PqoeSessionManager,
                platformMetricsProvider,
                TimeProvider,
                getPqoeContext(pqoeParameters, isSessionPreloading)
            ).onStart {
                pqoeEventsCollectJob.start()
                sessionsEventCollectJob.start()
            }
            // The cast treats the session's playhead flow as PlayheadData; each value is passed to
            // updateLocalBookmarks.
            @Suppress("UNCHECKED_CAST")
            (playheadFlow as Flow<PlayheadData>).updateBookmarksWithPlayhead(this@PqoeSessionManager)
        }
    }

    /**
     * Last state seen from session events; onPlaybackStateChanged compares it with the new state,
     * and release uses it to avoid a second ended event after Complete or Error.
     */
    private var sessionState: PlaybackSessionState = PlaybackSessionState.Created

    /**
     * Direction of a move from currentPosition to targetPosition; equal positions give same.
     */
    private fun calculatePlayerSeekDirection(
        targetPosition: Long,
        currentPosition: Long
    ): PlayerSeekDirection =
        when {
            targetPosition > currentPosition -> PlayerSeekDirection.forward
            targetPosition < currentPosition -> PlayerSeekDirection.backward
            else -> PlayerSeekDirection.same
        }

    /**
     * Builds the seek-started event and prepares state for the rest of the seek: the next
     * rebuffering start is typed seeking, the first start position is kept, and the cause and skip
     * type are stored for onSeekEndedEvent.
     */
    private suspend fun buildSeekStartedEvent(eventData: PqoeEventData.OnPlaybackSeekStarted): PqoeEventType {
        pendingBufferType = BufferType.seeking
        // Keeps the earliest start across consecutive seeks: 10000→30000 followed by 30000→50000
        // keeps 10000 until the seek ends.
        originalSeekStartPosition = originalSeekStartPosition ?: eventData.previousPosition

        var commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext()

        // A looped restart reports the playhead at the old end position rather than the player's
        // current one.
        if (eventData.fakeSeekEventDueToMediaLoop) {
            commonPlaybackContext = commonPlaybackContext.copy(playheadPosition = eventData.previousPosition)
        }

        val isLiveMedia = metadataProvider.isLivePlayback()

        val playbackSeekCause = when (eventData.cause) {
            SeekCause.Seek -> PlaybackSeekCause.seek
            SeekCause.Scrub -> PlaybackSeekCause.scrub
            SeekCause.GoToLive -> PlaybackSeekCause.app
            // Only the synthetic seek from handleMediaLooped is reported as loop; a real
            // start-over counts as app.
            SeekCause.StartOver ->
                if (eventData.fakeSeekEventDueToMediaLoop) PlaybackSeekCause.loop else PlaybackSeekCause.app
            SeekCause.Skip, SeekCause.SkipInsertedContent -> PlaybackSeekCause.skip
        }
        seekCause = playbackSeekCause

        // Example on live media: previous 60000 and target 30000 give fromLiveEdge, while target
        // 90000 or 60000 gives toLiveEdge; non-live media sends no direction.
        val seekDirection = when {
            !isLiveMedia -> null // seek direction should only be sent for live playback
            eventData.cause == SeekCause.GoToLive -> SeekDirection.toLiveEdge
            // seeking forward (or in place) moves toward the live edge
            eventData.targetPosition >= eventData.previousPosition -> SeekDirection.toLiveEdge
            else -> SeekDirection.fromLiveEdge
        }
        // Absolute distance in ms, e.g. 30000 for either 60000→30000 or 30000→60000.
        val seekTimeSkipBy: Long =
            abs(eventData.targetPosition - eventData.previousPosition)
        // Inserted-content skips get skipGeneral and remember it for the seek end; other causes
        // report unknown and clear any pending skip type.
        val skipType = if (eventData.cause == SeekCause.SkipInsertedContent) {
            SkipType.skipGeneral
        } else {
            SkipType.unknown
        }.also {
            pendingSkipType = if (eventData.cause == SeekCause.SkipInsertedContent) {
                it
            } else {
                null
            }
        }
        // A skip over inserted content is always reported as forward, whatever the positions are.
        val playerSeekDirection = if (eventData.cause == SeekCause.SkipInsertedContent) {
            PlayerSeekDirection.forward
        } else {
            calculatePlayerSeekDirection(eventData.targetPosition, eventData.previousPosition)
        }
        // for skips, the requested skip amount is the distance of the seek
        val requestSkipBy: Long? = if (playbackSeekCause == PlaybackSeekCause.skip) {
            seekTimeSkipBy.milliseconds.inWholeMilliseconds
        } else {
            null
        }

        return PqoeEventType.OnPlaybackSeekStarted(
            PlaybackSeekStartedEventArgs(
                playbackSeekCause,
                commonPlaybackContext,
                playerSeekDirection,
                seekDirection,
                seekTimeSkipBy,
                requestSkipBy,
                skipType
            )
        )
    }

    /**
     * The checks run in order: Complete wins even when error info is present, then the Error state
     * or any error info, then the release cause. A Player release counts as user, and any other
     * state falls back to user.
     */
    private fun determineEndedCause(
        playbackState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause
    ): PlaybackEndedCause {
        return when {
            playbackState == PlaybackSessionState.Complete -> PlaybackEndedCause.playedToEnd
            playbackState == PlaybackSessionState.Error || errorInfo != null -> PlaybackEndedCause.error
            playbackState == PlaybackSessionState.Released -> when (releaseCause) {
                ReleaseCause.User -> PlaybackEndedCause.user
                ReleaseCause.Player -> PlaybackEndedCause.user
                ReleaseCause.Error -> PlaybackEndedCause.error
                ReleaseCause.Backgrounded -> PlaybackEndedCause.applicationBackground
                ReleaseCause.ApplicationExit -> PlaybackEndedCause.applicationExit
                ReleaseCause.ApplicationInactivity -> PlaybackEndedCause.inactiveModal
            }
            else -> PlaybackEndedCause.user
        }
    }

    /**
     * Pausing out of Rebuffering counts as a stall; pausing from Playing or any other state is
     * attributed to the user.
     */
    private fun determinePauseCause(previousState: PlaybackSessionState) =
        when (previousState) {
            PlaybackSessionState.Playing -> PlaybackPausedCause.user
            PlaybackSessionState.Rebuffering -> PlaybackPausedCause.stall
            else -> PlaybackPausedCause.user
        }


    /**
     * Reports app only for live playback after a behind-live-window error, and clears the flag so
     * that only this one resume is affected.
     */
    private suspend fun determineResumeCause(): PlaybackResumedCause {
        val isLivePlayback = metadataProvider.isLivePlayback()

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
     * Assembles the session context mostly from PqoeParameters, adding the fixed player details,
     * the config versions, this session id, the preload flag and the product type; a missing
     * pqmVersion becomes 0.0.0.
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
            playerDetails = PlayerDetails("DMP Android", "3.0.31"),
            playbackIntent = pqoeParameters.playbackIntent,
            playbackLocation = pqoeParameters.playbackLocation,
            playbackConfigVersions = playbackConfigVersions,
            playbackSessionId = playbackSessionId,
            pqmGroupId = pqoeParameters.pqmGroupId,
            pqmVersion = pqoeParameters.pqmVersion ?: "0.0.0",
            preloaded = isPreloaded,
            productType = metadataProvider.productType(),
            subscriptionId = pqoeParameters.subscriptionId,
            viewingEnvironment = pqoeParameters.viewingEnvironment
        )
    }

    /**
     * Asks the tracks provider for its current selection on each call, so callers that call it
     * repeatedly read it again every time; the result may be null.
     */
    private fun getSelectedTracksHolder(): SelectedTracksHolder? {
        return metadataProvider.tracksDataProvider.getSelectedTracks()
    }

    /**
     * Combines the network listener registered for this URL with the current network type and the
     * CDN name from the last OnFetched tracking map.
     */
    private fun getServerRequest(serverUrl: String): ServerRequest {
        val okHttpEventListener = networkAnalyticsEventProvider.getListenerForUrl(serverUrl)
        val activeInterface = platformMetricsProvider.networkType()
        val cdnName = currentSourceConvivaTrackingMap?.get("cdnName")

        return okHttpEventListener.toServerRequest(activeInterface, cdnName)
    }

    /**
     * Handles control events that never reach the SDK as PQoE events; Release destroys the session
     * and then cancels the scope, which also stops the collector running this call.
     */
    suspend fun handleInternalEvent(event: PqoeEventData.Internal) {
        when (event) {
            is PqoeEventData.Internal.OnMediaLooped -> handleMediaLooped(event)
            is PqoeEventData.Internal.ReadyPlayerStartTime -> readyPlayerStartTime = event.timestamp
            is PqoeEventData.Internal.UpdateInteractionId -> updateInteractionId(event)
            is PqoeEventData.Internal.Release -> {
                pqoeSession.destroy()
                pqoeScope.cancel()
            }
        }
    }

    /**
     * Reports a loop as a fixed sequence: paused at the content end, seek start from the end to 0
     * marked as a loop, seek end at 0, then resume with the loop count. Each step is awaited in
     * turn, so they reach the session in this order.
     */
    private suspend fun handleMediaLooped(event: PqoeEventData.Internal.OnMediaLooped) {
        val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
        // Forces the paused state and places the playhead at the content duration, so the paused
        // event shows where the loop ended.
        val pausedMetrics = playbackMetrics.copy(
            playbackState = PlaybackState.paused,
            playbackContext = playbackMetrics.playbackContext.copy(playheadPosition = event.contentDuration)
        )
        mapToEvent(
            PqoeEventData.OnPlaybackPaused(
                cause = PlaybackPausedCause.player,
                playbackMetrics = pausedMetrics
            )
        )
        mapToEvent(
            PqoeEventData.OnPlaybackSeekStarted(
                cause = SeekCause.StartOver,
                previousPosition = event.contentDuration,
                targetPosition = 0,
                resume = true,
                fakeSeekEventDueToMediaLoop = true
            )
        )
        // Ends the synthetic seek at 0; this also clears the stored seek start, cause and skip
        // type.
        onSeekEndedEvent(0L)

        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = PlaybackResumedCause.player,
                playbackMetrics = metrics,
                loopCount = event.loopCount
            )
        )
    }

    /**
     * The first pause before playback has started means the player is ready, so ready is reported
     * instead of paused.
     */
    private suspend fun handlePausedState(previousState: PlaybackSessionState) {
        if (previousState.isPrePlaybackState() && !hasStartedPlaying) {
            onPlaybackReady()

            return
        }

        val metrics = getPlaybackMetricsOnMain()
        // An override assigned from outside takes precedence; it is one-shot and cleared below.
        val cause = pauseCause ?: determinePauseCause(previousState)

        mapToEvent(PqoeEventData.OnPlaybackPaused(cause = cause, playbackMetrics = metrics))

        pauseCause = null
    }


    /**
     * Entry point for queued non-internal events. A skip over inserted content gets no separate
     * seek end, so one is reported right away at the target position, carrying the skipGeneral
     * type set by the seek start.
     */
    suspend fun handlePqoeEvent(event: PqoeEventData) {
        mapToEvent(event)

        // Update Skip State if Skipping Seek End
        if (event is PqoeEventData.OnPlaybackSeekStarted && event.cause == SeekCause.SkipInsertedContent) {
            onSeekEndedEvent(event.targetPosition)
        }
    }

    /**
     * Paused to Playing resumes if playback has already started, and otherwise starts it, because
     * ready was already reported at the pause. From a pre-playback state before starting, both
     * ready and started are reported. Other transitions report nothing here; a finished seek is
     * resumed in onPlaybackStateChanged.
     */
    private suspend fun handlePlayingState(previousState: PlaybackSessionState) {
        when {
            previousState == PlaybackSessionState.Paused && hasStartedPlaying -> {
                onPlaybackResumed()
            }
            previousState == PlaybackSessionState.Paused && !hasStartedPlaying -> {
                onPlaybackStarted()
            }
            previousState.isPrePlaybackState() && !hasStartedPlaying -> {
                onPlaybackReady()
                onPlaybackStarted()
            }
            else -> { /* No PQoE event */ }
        }
    }

    // States declared up to and including Playing count as pre-playback
    private fun PlaybackSessionState.isPrePlaybackState() = this <= PlaybackSessionState.Playing


    // Maps incoming player event data to a PQoE event and reports it to the session.
    private suspend fun mapToEvent(eventData: PqoeEventData) {

        // Apply logic for reporting when ads are required or not.
        val isAdsRequired = subscriptionType != AdsSubscriptionType.NO_ADS_REQUIRED
        // Ad events are dropped only when the fetched payload says no ads are required; before
        // OnFetched, subscriptionType is null, so they still pass.
        if (eventData is PqoeEventData.AdEvent && !isAdsRequired) {
            logInfo { "[$playbackSessionId] AdEvent rejected: $eventData" }
            return
        } else {
            logDebug { "[$playbackSessionId] mapToEvent: $eventData" }
        }

        val event = when (eventData) {
            is PqoeEventData.OnFetched -> {
                // The payload, subscription type, live type and tracking map stored here feed
                // later events: ad filtering, the stream URL, the playlist events and CDN names.
                mediaPayload = eventData.payload
                subscriptionType = mediaPayload?.adsQos?.subscriptionType // Needed by all ads reporting
                playlistLiveType = eventData.playlistLiveType

                currentSourceConvivaTrackingMap = eventData.urlInfo?.conviva

                eventData.toOnFetchedEvent(
                    networkType = platformMetricsProvider.networkType()
                )
            }

            is PqoeEventData.OnMainPlaylistFetched -> {
                val eventArgs = eventData.uri
                val playlistLiveTypeLocal = playlistLiveType // Assigned when OnFetched is invoked.
                val serverRequest: ServerRequest = getServerRequest(eventArgs.toString())
                eventData.toOnMultivariantPlaylistFetched(
                    playlistLiveType = playlistLiveTypeLocal,
                    serverRequest = serverRequest
                )
            }

            is PqoeEventData.OnVariantPlaylistFetched -> {
                val commonPlaybackContextOnMain = getCommonPlaybackContextOnMain()
                val serverRequest: ServerRequest = getServerRequest(eventData.uri.toString())
                // Connection start time from the same URL's listener, or null when no listener is
                // found.
                val requestCreationTime =
                    networkAnalyticsEventProvider
                        .getListenerForUrl(eventData.uri.toString())
                        ?.connectionStartTimeMs
                eventData.toOnVariantPlaylistFetched(
                    commonPlaybackContext = commonPlaybackContextOnMain,
                    serverRequest = serverRequest,
                    connectionStartTimeMs = requestCreationTime
                )
            }


            is PqoeEventData.OnPlaybackPaused -> eventData.toOnPlaybackPaused()

            is PqoeEventData.OnPlaybackResumed -> eventData.toOnPlaybackResumed()

            is PqoeEventData.OnPlaybackEnded ->
                eventData.toOnPlaybackEnded()

            is PqoeEventData.OnPlaybackStarted ->
                eventData.toOnPlaybackStarted()

            is PqoeEventData.OnPresentationTypeChanged -> {
                // A missing or non-positive audio bitrate, and missing video bitrates, are
                // reported as 0.
                val bitrate = getSelectedTracksHolder()?.profileEvent
                val audioMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata()
                val selectedAudioTrackBitrate =
                    getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0L } ?: 0
                val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
                val subtitleMetadata =
                    getSelectedTracksHolder()?.textTrack
                        .toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled)

                eventData.toOnPresentationTypeChanged(
                    audioBitrate = selectedAudioTrackBitrate,
                    audioTrackMetadata = audioMetadata,
                    playbackMetrics = playbackMetrics,
                    subtitleMetadata = subtitleMetadata,
                    videoAverageBitrate = bitrate?.averageBitrate?.toLong() ?: 0,
                    videoBitrate = bitrate?.peakBitrate?.toLong() ?: 0,
                )
            }

            is PqoeEventData.OnNonFatalPlaybackError -> {
                // Replace the common playback context with a fresh one when the event asks for it.
                val commonPlaybackContext = if (eventData.replaceCommonPlaybackContext) {
                    val args = eventData.args
                    args.copy(playbackContext = getCommonPlaybackContextOnMain())
                } else {
                    eventData.args
                }
                PqoeEventType.OnNonFatalPlaybackError(commonPlaybackContext)
            }

            is PqoeEventData.OnBitrateChanged -> eventData.toOnBitrateChanged()
            is PqoeEventData.OnAudioBitrateChanged -> eventData.toOnAudioBitrateChanged()

            is PqoeEventData.OnRebufferingStarted -> eventData.toOnRebufferingStarted()

            is PqoeEventData.OnRebufferingEnded -> eventData.toOnRebufferingEnded()

            is PqoeEventData.OnPlaybackSeekStarted -> buildSeekStartedEvent(eventData)

            is PqoeEventData.OnPlaybackSeekEnded -> eventData.toOnSeekEnded()

            is PqoeEventData.OnReattemptEvent -> eventData.toOnReattempt()

            is PqoeEventData.OnPlaybackInitialized -> eventData.toOnPlaybackInitialized()

            is PqoeEventData.OnProgramMetadataChanged -> eventData.toOnProgramMetadataChanged()

            is PqoeEventData.OnPlaybackReady -> eventData.toOnPlaybackReady()

            is PqoeEventData.OnDrmKeyFetched ->
                eventData.toPqoeOnDrmKeyFetchedEvent(
                    serverRequest = getServerRequest(eventData.url),
                    playheadPosition = metadataProvider.getPlayheadPosition(),
                )

            is PqoeEventData.AdEvent.OnAdPodRequested ->
                PqoeEventType.OnAdPodRequested(eventData.adPodRequestedEventArgs)

            is PqoeEventData.AdEvent.OnAdPodFetched ->
                PqoeEventType.OnAdPodFetched(eventData.adPodFetchedEventArgs)

            is PqoeEventData.AdEvent.OnAdMultivariantFetched -> {
                // Metadata for the ad at this group index and position, looked up again for each
                // ad event.
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    currentAdIndexInAdGroup = eventData.indexInGroup
                )
                eventData.toPqoeOnAdMultivariantFetchedEvent(
                    adMetadata = adMetadata,
                    serverRequest = getServerRequest(eventData.url)
                )
            }

            is PqoeEventData.AdEvent.OnAdVariantFetched -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    currentAdIndexInAdGroup = eventData.indexInGroup
                )
                // Ad variant events also carry whether timed text is enabled in the current data
                // source's preferences.
                eventData.toPqoeOnAdVariantFetchedEventArgs(
                    adMetadata = adMetadata,
                    serverRequest = getServerRequest(eventData.url),
                    timedTextEnabled = dataSourceProvider.get().mediaPreferences.timedText.enabled
                )
            }

            is PqoeEventData.AdEvent.OnAdPlaybackStarted -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    currentAdIndexInAdGroup = eventData.indexInGroup
                )
                eventData.toPqoeOnAdPlaybackStarted(
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnAdPlaybackEnded -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    currentAdIndexInAdGroup = eventData.indexInGroup
                )
                eventData.toPqoeOnAdPlaybackEnded(
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnPauseAdPlaybackEnded -> {
                // Pause ads take their metadata from a dedicated provider instead of the ad group
                // lookup.
                val adMetadata = pauseAdMetadataProvider.getPauseAdMetadata()
                eventData.toPqoeOnAdPlaybackEnded(
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnPauseAdPlaybackStarted -> {
                val adMetadata = pauseAdMetadataProvider.getPauseAdMetadata()
                eventData.toPqoeOnAdPlaybackStarted(
                    adMetadata = adMetadata,
                )
            }

            is PqoeEventData.OnInterstitialPlaybackStarted ->
                PqoeEventType.OnInterstitialPlaybackStarted(eventData.args)

            is PqoeEventData.OnInterstitialPlaybackEnded ->
                PqoeEventType.OnInterstitialPlaybackEnded(eventData.args)

            is PqoeEventData.OnScreenOrientationChanged -> {
                // Updates the orientation held by the platform metrics provider before reporting
                // the change.
                platformMetricsProvider.orientation = eventData.orientation
                PqoeEventType.OnScreenOrientationChanged(
                    ScreenOrientationChangedEventArgs(
                        playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
                        screenOrientation = eventData.orientation,
                    )
                )
            }

            is PqoeEventData.OnSubtitleDataChanged -> eventData.toPqoeOnSubtitleDataChanged()
            is PqoeEventData.OnAudioDataChanged -> eventData.toPqoeOnAudioDataChanged()

            is PqoeEventData.Internal -> {
                // Internal events are handled by handleInternalEvent and are never sent to the SDK
                // from here.
                null
            }
        }

        logDebug {
            "[$playbackSessionId] onPqoeEvent: ${event?.toReadableString()}"
        }
        if (event != null) {
            pqoeSession.onPqoeEvent(event)
        }
    }


    /**
     * Audio track changes are reported only after playback has started.
     */
    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack?) {
        if (hasStartedPlaying) {
            val metrics = metadataProvider.getPqoePlaybackMetrics()
            val eventData = PqoeEventData.OnAudioDataChanged(
                playbackMetrics = metrics,
                audioTrackMetadata = audioTrack.toAudioMetadata()
            )
            mapToEvent(eventData)
        }
    }

    private suspend fun onPlaybackEnded(
        playbackState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause
    ) {
        // For example, an Error state reports ended; a later release would otherwise report a
        // second ended event.
        if (endedEventEmitted) {
            logcat(LogPriority.INFO) {
                "[$playbackSessionId] onPlaybackEnded: ended event already emitted, skipping duplicate"
            }
            return
        }
        endedEventEmitted = true

        val cause = determineEndedCause(
            playbackState = playbackState,
            errorInfo = errorInfo,
            releaseCause = releaseCause
        )
        // A structured error is attached only when the cause is error and error info exists; the
        // formatted detail is attached whenever error info exists.
        val error =
            if (cause == PlaybackEndedCause.error && errorInfo != null) errorInfo.toQoePlaybackError() else null
        val playbackError = errorInfo?.getPQoeFormattedError()
        // The ended event is attributed to the ad when an ad is playing at this moment.
        val context = if (metadataProvider.isPlayingAd()) {
            ApplicationContext.ad
        } else {
            ApplicationContext.player
        }

        val eventData = PqoeEventData.OnPlaybackEnded(
            applicationContext = context,
            cause = cause,
            error = error,
            errorDetail = playbackError,
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
        )
        // Queued on the PQoE flow instead of being mapped directly, so its collector reports it in
        // order with other queued events and ahead of a Release emitted afterwards.
        pqoeEventFlow.emit(eventData)
    }

    private suspend fun onPlaybackInitialized() {
        isInitialized = true
        // Example: a start at 1000 and a current time of 1450 give 450 ms; an unset start gives 0.
        val timeToInitialize = initializePlayerStartTime?.let {
            (System.currentTimeMillis() - it).toInt()
        } ?: 0

        val eventData = PqoeEventData.OnPlaybackInitialized(
            audioTrackMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata(),
            initializePlayerDuration = timeToInitialize,
            initializePlayerStartTime = initializePlayerStartTime ?: 0L,
            playbackMode = pqoeParameters.playbackIntent.toPlaybackMode(),
            playheadPosition = metadataProvider.getPlayheadPosition(),
            startupAverageBitrate = getSelectedTracksHolder()?.profileEvent?.averageBitrate?.toLong() ?: 0L,
            startupBitrate = getSelectedTracksHolder()?.profileEvent?.peakBitrate?.toLong() ?: 0L,
            streamUrl = mediaPayload?.firstSource()?.selectUrlInfo(
                playbackParameters.forceSlide == true
            )?.url ?: playbackParameters.playlist.orEmpty(),
            subtitleMetadata = getSelectedTracksHolder()?.textTrack.toSubtitleMetadata(
                metadataProvider.getTimedTextPreference().enabled
            ),
            variant = getSelectedTracksHolder()?.profileEvent?.let {
                it.toSelectedStreamVariant(mediaPayload?.stream?.variants)
            }
        )

        mapToEvent(eventData)
    }

    private suspend fun onPlaybackReady() {
        // Elapsed ms since readyPlayerStartTime, narrowed to Int for the event.
        val timeToReady = System.currentTimeMillis() - readyPlayerStartTime
        val eventData = PqoeEventData.OnPlaybackReady(
            bufferSegmentDuration = metadataProvider.getTotalBufferedDuration(),
            playheadPosition = metadataProvider.getPlayheadPosition(),
            readyPlayerDuration = timeToReady.toInt(),
            readyPlayerStartTime = readyPlayerStartTime
        )
        mapToEvent(eventData)
    }


    // region IPlaybackMetricsProvider
    // Bridges the suspending metadata lookup for synchronous callers.
    override fun getPlaybackMetrics(): PlaybackMetrics {
        // Blocks the calling thread until the suspending lookup returns, because the interface
        // requires a plain return value.
        return runBlocking { metadataProvider.getPqoePlaybackMetrics() }
    }
    // endregion

    // region Resume/Rebuffer

    private suspend fun onPlaybackResumed() {
        // Reads the one-shot cause first and falls back to the live-window rule when none was set.
        val cause = resumeCause
        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = cause ?: determineResumeCause(),
                playbackMetrics = metrics,
            ),
        )
        resumeCause = null
    }

    // endregion

    internal suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        // Only state, profile, text track and audio track events matter here; all other session
        // events are ignored.
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onPlaybackStateChanged(event)
            is PlaybackSessionEvent.ProfileEvent -> onProfileEvent(event)
            is PlaybackSessionEvent.TextTrackUpdatedEvent -> onTextTrackUpdated(event.currentTrack)
            is PlaybackSessionEvent.AudioTrackUpdatedEvent -> onAudioTrackUpdated(event.currentTrack)
            else -> {}
        }
    }

    // region State Event Handlers

    private suspend fun onPlaybackStarted() {
        // Set first so that bitrate, audio and subtitle updates arriving from now on are reported.
        hasStartedPlaying = true
        val profileEvent = getSelectedTracksHolder()?.profileEvent
        val eventData = PqoeEventData.OnPlaybackStarted(
            artificialDelayDuration = 0L,
            audioBitrate = getSelectedTracksHolder()
                ?.audioBitrate
                ?.takeIf { it > 0L } ?: 0L,
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
            presentationType = metadataProvider.getPresentationType(),
            maxAllowedVideoBitrate = metadataProvider.getMaxAllowedVideoBitrate(),
            videoAverageBitrate = profileEvent?.averageBitrate?.toLong() ?: 0L,
            videoBitrate = profileEvent?.peakBitrate?.toLong() ?: 0L,
        )
        mapToEvent(eventData)
    }

    private suspend fun onPlaybackStateChanged(
        event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent,
    ) {
        // Order matters: an open rebuffering period is closed first, then a finished seek is
        // reported, and only then the new state's own events.
        val previousState = sessionState
        sessionState = event.newState
        if (previousState == PlaybackSessionState.Rebuffering &&
            sessionState != PlaybackSessionState.Rebuffering
        ) {
            onRebufferingEnded()
        }
        // A seek that lands in Playing or Paused counts as finished.
        if (previousState == PlaybackSessionState.Seeking) {
            // Closes any rebuffering the seek opened, reports the seek end at the playhead within
            // the current period, and resumes if play continues.
            when (sessionState) {
                PlaybackSessionState.Playing,
                PlaybackSessionState.Paused,
                -> {
                    onRebufferingEnded()
                    onSeekEndedEvent(metadataProvider.getPlayheadPositionInPeriod())
                    if (sessionState == PlaybackSessionState.Playing) {
                        onPlaybackResumed()
                    }
                }
                else -> { /* no-op */ }
            }
        }
        when (sessionState) {
            PlaybackSessionState.Paused -> handlePausedState(previousState)
            PlaybackSessionState.Playing -> handlePlayingState(previousState)
            // Error and Complete both end the session; the release cause passed here only matters
            // for Released, so it does not change the reported cause.
            PlaybackSessionState.Error -> onPlaybackEnded(
                playbackState = sessionState,
                errorInfo = event.error,
                releaseCause = ReleaseCause.Error,
            )
            PlaybackSessionState.Complete -> onPlaybackEnded(
                playbackState = sessionState,
                errorInfo = null,
                releaseCause = ReleaseCause.User,
            )
            // Seeking and Rebuffering both open a rebuffering period; after a seek start, its type
            // is seeking.
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Rebuffering,
            -> onRebuffering(previousState)
            else -> { /* no-op */ }
        }
    }

    // endregion


    private suspend fun onProfileEvent(event: PlaybackSessionEvent.ProfileEvent) {
        // The first profile event, whenever it arrives, reports initialization before any bitrate
        // change.
        if (!isInitialized) {
            onPlaybackInitialized()
        }
        val peakBitrate = event.peakBitrate.toLong()
        val averageBitrate = event.averageBitrate.toLong()
        // Example after start: peak 3000000 and average 2500000 following 3000000/2000000 reports
        // a change, because the average differs.
        if (hasStartedPlaying && (peakBitrate != lastVideoBitrate || averageBitrate != lastAverageVideoBitrate)) {
            lastVideoBitrate = peakBitrate
            lastAverageVideoBitrate = averageBitrate
            val metrics = getPlaybackMetricsOnMain()
            mapToEvent(PqoeEventData.OnBitrateChanged(metrics, averageBitrate, peakBitrate))
        }

        // Only positive audio bitrates are reported.
        val audioBitrate = getSelectedTracksHolder()?.audioBitrate?.takeIf { bitrate -> bitrate > 0 } ?: 0L
        // Skips the report before playback starts, for an unchanged value, and for a missing or
        // zero audio bitrate.
        if (!hasStartedPlaying || audioBitrate == lastAudioBitrate || audioBitrate <= 0) {
            return
        }
        lastAudioBitrate = audioBitrate
        mapToEvent(PqoeEventData.OnAudioBitrateChanged(audioBitrate))
    }

    private suspend fun onRebuffering(previousState: PlaybackSessionState) {
        // Priority order: a pending type from a seek start, then initializing before playback
        // starts, then resuming after a pause, otherwise rebuffering.
        val type = pendingBufferType ?: when {
            !hasStartedPlaying -> BufferType.initializing
            previousState == PlaybackSessionState.Paused -> BufferType.resuming
            else -> BufferType.rebuffering
        }
        rebufferingStartTime = System.currentTimeMillis()
        rebufferingBufferType = type
        val playbackContext = getPlaybackMetricsOnMain().playbackContext
        mapToEvent(PqoeEventData.OnRebufferingStarted(type, playbackContext))
        pendingBufferType = null
    }

    private suspend fun onRebufferingEnded() {
        val startTime = rebufferingStartTime
        val type = rebufferingBufferType
        // When no period is open, for example because it was already closed, nothing is reported.
        if (startTime == null || type == null) {
            return
        }
        // Duration in ms, e.g. a start at 5000 and a current time of 7300 give 2300.
        val duration = System.currentTimeMillis() - startTime
        val playbackContext = getPlaybackMetricsOnMain().playbackContext
        mapToEvent(PqoeEventData.OnRebufferingEnded(type, duration, playbackContext))
        rebufferingStartTime = null
        rebufferingBufferType = null
    }

    /**
     * Reports the end of the whole seek sequence, then clears the seek cause, start position and
     * skip type so that the next seek starts fresh.
     */
    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        // Fall back to the current playhead when the seek start was not recorded.
        val startPosition = originalSeekStartPosition ?: metadataProvider.getPlayheadPosition()
        // Example: a start of 10000 and a target of 50000 give a distance of 40000 and a forward
        // direction.
        val seekDistance = abs(targetPosition - startPosition)
        val cause = seekCause ?: PlaybackSeekCause.seek
        val context = getCommonPlaybackContextOnMain()
        val direction = calculatePlayerSeekDirection(targetPosition, startPosition)
        val skipType = pendingSkipType ?: SkipType.unknown
        mapToEvent(PqoeEventData.OnPlaybackSeekEnded(cause, context, direction, seekDistance, skipType))
        seekCause = null
        originalSeekStartPosition = null
        pendingSkipType = null
    }

    /**
     * Subtitle changes are reported only after playback has started, together with whether timed
     * text is enabled.
     */
    private suspend fun onTextTrackUpdated(textTrack: TextTrack?) {
        if (!hasStartedPlaying) {
            return
        }
        val metrics = metadataProvider.getPqoePlaybackMetrics()
        val subtitlesEnabled = metadataProvider.getTimedTextPreference().enabled
        val metadata = textTrack.toSubtitleMetadata(subtitlesEnabled)
        mapToEvent(PqoeEventData.OnSubtitleDataChanged(metrics, metadata))
    }

    private fun updateBookmarksWithPlayhead(flow: Flow<Long>) {
        pqoeScope.launch {
            flow.collect { }
        }
    }

    /**
     * Logs at debug level only when logging is on and some logger accepts this tag, then passes
     * the new id to the session.
     */
    private fun updateInteractionId(event: PqoeEventData.Internal.UpdateInteractionId) {
        val level = LogLevel2.DEBUG
        if (Logger2.isEnabled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "Updating PQoE interactionId to ${event.interactionId}"
                for (logger in loggers) {
                    logger.log(level, tag, message)
                }
            }
        }
        pqoeSession.updateInteractionId(event.interactionId)
    }

    suspend fun getCommonPlaybackContext(): CommonPlaybackContext =
        metadataProvider.getPqoeCommonPlaybackContext()

    /**
     * Updates the local bookmark of the current content with the latest playhead and imports it again.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    suspend fun updateLocalBookmarks(playheadData: PlayheadData) {
        // Runs the bookmark read and import on a background dispatcher; without a content
        // identifier, nothing happens.
        withContext(Dispatchers.Default) {
            val contentIdentifier =
                playbackParameters.mediaDescriptor?.contentIdentifier

            contentIdentifier?.let {
                // A failed lookup or a missing stored bookmark leaves the bookmarks untouched.
                val bookmarks = bookmarksApi.getLocalBookmarks(listOf(contentIdentifier)).getOrNull()

                // Converts the millisecond playhead to seconds, e.g. 125000 becomes 125, and
                // stamps the playback time.
                bookmarks?.firstOrNull()?.copy(
                    locationInSeconds = playheadData.playheadTimestamp / 1000,
                    timestamp = playheadData.playbackTimestamp,
                )?.let {
                    bookmarksApi.importBookmarks(listOf(it))
                }
            }
        }
    }

    /**
     * Each non-null field launches its own coroutine, so the resulting events are not ordered
     * relative to one another. The interaction id goes through the PQoE flow, while the playback
     * mode change goes straight to the session and bypasses mapToEvent.
     */
    fun updateParameters(newParameters: PlaybackSession.PqoeUpdateParameters) {
        newParameters.interactionId?.let { interactionId ->
            pqoeScope.launch {
                pqoeEventFlow.emit(PqoeEventData.Internal.UpdateInteractionId(interactionId))
            }
        }
        newParameters.screenOrientation?.let {
            pqoeScope.launch {
                mapToEvent(PqoeEventData.OnScreenOrientationChanged(it))
            }
        }
        newParameters.playbackMode?.let { playbackMode ->
            pqoeScope.launch {
                val playbackEventArgs = PlaybackModeChangedEventArgs(getPlaybackMetricsOnMain(), playbackMode)
                pqoeSession.onPqoeEvent(PqoeEventType.OnPlaybackModeChanged(playbackEventArgs))
            }
        }
        newParameters.programBoundaryInfoBlock?.let { programBoundaryInfoBlock ->
            pqoeScope.launch {
                mapToEvent(
                    PqoeEventData.OnProgramMetadataChanged(
                        getPlaybackMetricsOnMain(),
                        programBoundaryInfoBlock
                    )
                )
            }
        }
    }

    /**
     * Clears the seek state and the initialize start time at once. The launched coroutine reports
     * ended unless Complete or Error already did, then queues Release, which destroys the session
     * and cancels the scope.
     */
    fun release(
        releaseCause: ReleaseCause
    ) {
        seekCause = null
        originalSeekStartPosition = null
        pqoeScope.launch {
            // Complete and Error have already reported their ended event through
            // onPlaybackStateChanged.
            if (sessionState != PlaybackSessionState.Complete && sessionState != PlaybackSessionState.Error) {
                onPlaybackEnded(PlaybackSessionState.Released, null, releaseCause)
            }
            // Emitted after the ended event so that the collector reports it before tearing the
            // session down.
            pqoeEventFlow.emit(PqoeEventData.Internal.Release)
        }
        initializePlayerStartTime = null
    }

    companion object {
        const val NULL_STRING = "null"
        const val NONE = "NONE"
        const val FALLBACK_ID = "00000000-0000-0000-0000-000000000000"
        const val CDN_NAME = "cdnName"
        const val CDN_VENDOR = "cdnVendor"
        const val CDN_WITH_ORIGIN = "cdnWithOrigin"
        const val UNKNOWN = "unknown"
        const val UNKNOWN_VALUE = "unknown"
    }
}
