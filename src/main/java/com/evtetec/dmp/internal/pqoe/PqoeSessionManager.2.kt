package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pbo.AdsSubscriptionType
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.SkipType
import javax.inject.Provider
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** This is the pqoe implementation of [IPlaybackMetricsProvider]. */
internal class PqoeSessionManager(
    eventSdk: EventsSdk,
    private val pqoeEventFlow: MutableSharedFlow<Any>,
    private val pqoeScope: CoroutineScope,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val metadataProvider: MetadataProvider,
    private val pauseAdMetadataProvider: PauseAdMetadataProvider,
    val platformMetricsProvider: PlatformMetricsProvider,
    parameters: PlaybackSession.MediaParameters,
    private val pqoeParameters: PlaybackSession.PqoeParameters,
    private val bookmarksApi: BookmarksApi,
    private val events: Flow<Any>,
    private val isSessionPreloading: Boolean,
    private val dataSourceProvider: Provider<DataSource>,
    private val pqoeConfig: PqoeConfig,
    private val playbackConfigVersions: List<PlaybackConfigVersion>
) : IPlaybackMetricsProvider {
    private var playbackParameters = parameters.playbackParameters
    private var subscriptionType: AdsSubscriptionType? = null
    private val playbackSessionId = metadataProvider.playbackSessionId
    private var isInitialized: Boolean = false
    private var pauseCause: PlaybackPausedCause? = null
    private var resumeCause: PlaybackResumedCause? = null
    private var hasStartedPlaying: Boolean = false
    private var initializePlayerStartTime: Long? = null
    /**
     * Wall-clock milliseconds taken when this manager is constructed.
     */
    private var readyPlayerStartTime: Long = System.currentTimeMillis()
    private var encounteredBehindLiveWindowError: Boolean = false
    private var endedEventEmitted: Boolean = false
    private var mediaPayload: MediaPayload? = null
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null
    private var lastAudioBitrate: Long = 0
    private var lastAverageVideoBitrate: Long = 0
    private var lastVideoBitrate: Long = 0
    private var originalSeekStartPosition: Long? = null
    private var pendingBufferType: BufferType? = null
    private var pendingSkipType: SkipType? = null
    private var rebufferingBufferType: BufferType? = null
    private var rebufferingStartTime: Long? = null
    private var seekCause: PlaybackSeekCause? = null

    private val pqoeSession = PqoeSession(
        PqoeConfiguration(
            enableOfflineEvents = pqoeConfig.enableOfflineEvents,
            enablePlaybackCustomEvents = pqoeConfig.enablePlaybackCustomEvents
        ),
        eventSdk
    )

    /**
     * Stays complete until another live type is assigned.
     */
    private var playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete

    init {
        // Lazy start keeps this job idle until the playhead flow's onStart starts it.
        val pqoeEventsCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            pqoeEventFlow.collect(
                PqoeEventsCollector(this@PqoeSessionManager)
            )
        }
        // Lazy for the same reason: session events wait until the playhead flow is being
        // collected.
        val sessionsEventCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            events.collect(
                SessionsEventCollector(
                    this@PqoeSessionManager
                )
            )
        }
        // Runs off the caller's thread; updateBookmarksWithPlayhead suspends here while collecting
        // the playhead flow.
        pqoeScope.launch(Dispatchers.Default) {
            // the lazy collectors are started once the playhead flow is collected
            val playheadFlow = pqoeSession.initializeSession(
                this@PqoeSessionManager,
                platformMetricsProvider,
                TimeProvider,
                getPqoeContext(pqoeParameters, isSessionPreloading)
            ).onStart {
                // onStart runs before the playhead flow is collected, so both lazy collectors
                // start only once session initialization has produced that flow and no events are
                // consumed earlier.
                pqoeEventsCollectJob.start()
                sessionsEventCollectJob.start()
            }
            updateBookmarksWithPlayhead(playheadFlow)
        }
    }

    private var sessionState: PlaybackSessionState = PlaybackSessionState.Created

    private fun calculatePlayerSeekDirection(
        targetPosition: Long,
        currentPosition: Long
    ): PlayerSeekDirection =
        when {
            // Equal positions give same, never forward or backward.
            targetPosition > currentPosition -> PlayerSeekDirection.forward
            targetPosition < currentPosition -> PlayerSeekDirection.backward
            else -> PlayerSeekDirection.same
        }

    private suspend fun buildSeekStartedEvent(eventData: PqoeEventData.OnPlaybackSeekStarted): PqoeEventType {
        // Marks the pending buffer as seek-caused for whatever buffer event follows.
        pendingBufferType = BufferType.seeking
        // Keeps the position from the first seek of a run; later seeks do not overwrite it while
        // it is non-null.
        originalSeekStartPosition = originalSeekStartPosition ?: eventData.previousPosition

        var commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext()

        // For a seek faked by a media loop, the event's own previous position replaces the one
        // from the common context.
        if (eventData.fakeSeekEventDueToMediaLoop) {
            commonPlaybackContext = commonPlaybackContext.copy(previousPosition = eventData.previousPosition)
        }

        val isLiveMedia = metadataProvider.isLivePlayback()

        val playbackSeekCause = when (eventData.cause) {
            SeekCause.Seek -> PlaybackSeekCause.seek
            SeekCause.Scrub -> PlaybackSeekCause.scrub
            // Going to live is an app-driven seek, not a user seek.
            SeekCause.GoToLive -> PlaybackSeekCause.app
            // StartOver reports loop only when the seek was faked by a media loop.
            SeekCause.StartOver ->
                if (eventData.fakeSeekEventDueToMediaLoop) PlaybackSeekCause.loop else PlaybackSeekCause.app
            SeekCause.Skip, SeekCause.SkipInsertedContent -> PlaybackSeekCause.skip
        }
        // Stored so later events can reuse the cause of the last seek.
        seekCause = playbackSeekCause

        val seekDirection = when {
            !isLiveMedia -> null // seek direction should only be sent for live playback
            eventData.cause == SeekCause.GoToLive -> SeekDirection.toLiveEdge
            // seeking forward (or in place) moves toward the live edge
            eventData.targetPosition >= eventData.previousPosition -> SeekDirection.toLiveEdge
            else -> SeekDirection.fromLiveEdge
        }
        // Unsigned distance of the seek, e.g. previous 45000 and target 30000 give 15000.
        val seekTimeSkipBy: Long =
            abs(eventData.targetPosition - eventData.previousPosition)
        // The skip type is skipGeneral only for inserted-content skips; pendingSkipType is cleared
        // to null for every other cause.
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
        // Inserted-content skips always count as forward, whatever the two positions are.
        val playerSeekDirection = if (eventData.cause == SeekCause.SkipInsertedContent) {
            PlayerSeekDirection.forward
        } else {
            calculatePlayerSeekDirection(eventData.targetPosition, eventData.previousPosition)
        }
        // for skips, the requested skip amount is the distance of the seek
        val requestSkipBy: Long? = if (playbackSeekCause == PlaybackSeekCause.skip) {
            // Converting to a Duration and back yields the same millisecond count as
            // seekTimeSkipBy.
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

    private fun determineEndedCause(
        playbackState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause
    ): PlaybackEndedCause {
        // Order matters: Complete wins even when errorInfo is set, and a non-null errorInfo turns
        // a Released state into error whatever the release cause.
        return when {
            playbackState == PlaybackSessionState.Complete -> PlaybackEndedCause.playedToEnd
            playbackState == PlaybackSessionState.Error || errorInfo != null -> PlaybackEndedCause.error
            playbackState == PlaybackSessionState.Released -> when (releaseCause) {
                ReleaseCause.User -> PlaybackEndedCause.user
                // A player-initiated release is reported as a user end, the same as an explicit
                // user release.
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
     * A pause coming straight from rebuffering is a stall; a pause from any other state is treated
     * as a user pause.
     */
    private fun determinePauseCause(previousState: PlaybackSessionState) =
        when (previousState) {
            PlaybackSessionState.Playing -> PlaybackPausedCause.user
            PlaybackSessionState.Rebuffering -> PlaybackPausedCause.stall
            else -> PlaybackPausedCause.user
        }

    private object PqoeEventsCollector {
        operator fun invoke(pqoeSessionManager: PqoeSessionManager): FlowCollector<Any> =
            FlowCollector {

            }
    }

    private object SessionsEventCollector {
        operator fun invoke(pqoeSessionManager: PqoeSessionManager): FlowCollector<Any> =
            FlowCollector {

            }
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
