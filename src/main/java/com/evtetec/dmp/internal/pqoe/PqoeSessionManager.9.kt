/*
 * Wraps a PqoeSession that is built asynchronously on pqoeScope and passes its callbacks on to
 * pqoeParameters.onPqoeEventListener. initialize launches one coroutine that assembles the init
 * parameters, creates the session, and then collects pqoeEventFlow, handing each event to
 * mapToEvent. setProhibitionReason and onPlaybackEnded both use pqoeSession, so initialize must
 * have run far enough to assign it. onPlaybackEnded emits into the same flow that initialize
 * collects, so terminal states reach the session through mapToEvent. Metric reads go through
 * metadataProvider on the main dispatcher, either suspending or blocking.
 */
package com.evtetec.dmp.internal.pqoe

import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayheadData
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Serves as the session's IPlaybackMetricsProvider through getPlaybackMetrics. When no
 * multi-profile providers are injected, an empty list is passed to the session.
 */
class PqoeSessionManager @Inject constructor(
    private val eventsSdk: EventsSdk,
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val pqoeScope: CoroutineScope,
    val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    val metadataProvider: MetadataProvider,
    private val pauseAdMetadataProvider: PauseAdMetadataProvider,
    val platformMetricsProvider: PlatformMetricsProvider,
    private var mediaParameters: PlaybackSession.MediaParameters,
    private var pqoeParameters: PlaybackSession.PqoeParameters,
    private val bookmarksApi: BookmarksApi,
    private val bookmarkState: Flow<Bookmark?>,
    private val isPqoeServerDrivenConfigEnabled: Boolean,
    private val launchDateTimeProvider: Provider<IPlaybackLaunchDateTimeProvider?>,
    private val pqoeConfig: PqoeConfig,
    private val multiProfileVideoAnalyticsEventProviders: List<VideoAnalyticsEventProvider> = emptyList()
) : IPlaybackMetricsProvider {

    /**
     * Assigned only inside the coroutine started by initialize. Reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pqoeSession: PqoeSession
    /**
     * Takes the reference from mediaParameters once, at construction, so a later reassignment of
     * mediaParameters does not change it.
     */
    private var playbackParameters: PlaybackSession.PlaybackParameters = mediaParameters.playbackParameters
    private var sessionState: PlaybackSessionState? = null

    @AnyThread
    fun initialize() {
        // Collecting a SharedFlow never returns, so this coroutine keeps running until pqoeScope
        // is cancelled.
        pqoeScope.launch {
            // Each server-driven throttling value is passed only when its matching Set flag is
            // true and is null otherwise; for example, pqoeConfigStallThrottlingSet = false gives
            // a null stall throttling whatever pqoeConfigStallThrottling holds. Any exception
            // while reading the device API level yields null, and events are enabled only when
            // both the Set flag and the value are true.
            val pqoeInitParams = PqoeInitParameters(
                this@PqoeSessionManager::getPlaybackMetricsOnMain,
                environment = pqoeParameters.environment,
                platform = pqoeParameters.platform,
                VideoFormat.mapStreamFormatToVideoFormat(mediaParameters.playbackParameters.streamFormat),
                propertyContentType = pqoeParameters.propertyContentType,
                pqoeParameters.initialPlayerId,
                pqoeParameters.clientReportingAvailableThrottling,
                pqoeParameters.clientReportingNetworkStatsThrottling,
                pqoeParameters.clientReportingStallingThrottling,
                isPqoeServerDrivenConfigEnabled = isPqoeServerDrivenConfigEnabled,
                serverDrivenConfigDrmThrottlingMs = if (pqoeConfig.pqoeConfigDrmThrottlingSet) pqoeConfig.pqoeConfigDrmThrottling else null,
                serverDrivenConfigKeyRotationThrottlingMs = if (pqoeConfig.pqoeConfigKeyRotationThrottlingSet) pqoeConfig.pqoeConfigKeyRotationThrottling else null,
                serverDrivenConfigAvailableThrottlingMs = if (pqoeConfig.pqoeConfigAvailableThrottlingSet) pqoeConfig.pqoeConfigAvailableThrottling else null,
                serverDrivenConfigStallThrottlingMs = if (pqoeConfig.pqoeConfigStallThrottlingSet) pqoeConfig.pqoeConfigStallThrottling else null,
                serverDrivenConfigRateChangeThrottlingMs = if (pqoeConfig.pqoeConfigRateChangeThrottlingSet) pqoeConfig.pqoeConfigRateChangeThrottling else null,
                serverDrivenConfigStreamQualityThrottlingMs = if (pqoeConfig.pqoeConfigStreamQualityThrottlingSet) pqoeConfig.pqoeConfigStreamQualityThrottling else null,
                platformMetricsProvider.versionDiagnostics
                    .map { it.deviceApiLevel }
                    .runCatching { get() }
                    .getOrNull(),
                serverDrivenEventsEnabled = pqoeConfig.pqoeConfigEventsEnabledSet && pqoeConfig.pqoeConfigEventsEnabled
            )
            // The factory holds the init parameters and is then invoked like a function with the
            // collaborators below.
            val createPlaybackSession = PlaybackSessionFactoryMethod(pqoeInitParams)
            // Create PQOESession
            pqoeSession = createPlaybackSession(
                eventsSdk,
                PqoeEventListener(
                    { playheadData: PlayheadData? ->
                        pqoeScope.launch {
                            // Each playhead update starts its own coroutine, so the listener
                            // returns without waiting for the bookmark update. A null playhead
                            // throws at the non-null assertion inside that coroutine.
                            updateLocalBookmarks(playheadData!!)
                        }
                    },
                    { programBoundaryInfoBlock: ProgramBoundaryInfoBlock? ->
                        pqoeParameters.onPqoeEventListener.onProgramBoundary(programBoundaryInfoBlock!!)
                    },
                    { bufferUnderrunCause: BufferUnderrunCause? ->
                        pqoeParameters.onPqoeEventListener.onBufferUnderrun(bufferUnderrunCause!!)
                    },
                    { keyRotationError: KeyRotationError? ->
                        pqoeParameters.onPqoeEventListener.onKeyRotationError(keyRotationError!!)
                    },
                    { drmError: DrmError? ->
                        pqoeParameters.onPqoeEventListener.onDrmError(drmError!!)
                    },
                    { releaseCause: ReleaseCause? ->
                        pqoeParameters.onPqoeEventListener.onRelease(releaseCause!!)
                    },
                    { updatedBufferType: BufferType? ->
                        pqoeParameters.onPqoeEventListener.onPqoeBufferTypeChanged(updatedBufferType!!)
                    },
                    { playbackState: PlaybackSessionState -> onPlaybackEnded(playbackState) }
                ),
                pqoeParameters.playerInterface,
                metadataProvider,
                pauseAdMetadataProvider,
                platformMetricsProvider,
                networkAnalyticsEventProvider,
                multiProfileVideoAnalyticsEventProviders,
                pqoeParameters.playbackMetricsProvider,
                pqoeParameters.pqoeCustomEventProvider,
                pqoeParameters.playerMetricsProvider,
                { redirectedAssetURL: String? ->
                    pqoeParameters.onPqoeEventListener.onAssetRedirected(redirectedAssetURL!!)
                },
                { ad: AdContents? ->
                    pqoeParameters.onPqoeEventListener.playbackSessionDidBeginAdBreak(ad!!)
                },
                { ad: AdContents? ->
                    pqoeParameters.onPqoeEventListener.playbackSessionDidEndAdBreak(ad!!)
                },
                pqoeParameters.logger
            )

            // Collect the pqoeEventFlow and update the pqoeSession accordingly.
            pqoeEventFlow.collect { pqoeEventData ->
                mapToEvent(pqoeEventData)
            }
        }
    }

    @AnyThread
    fun setProhibitionReason(prohibitionReason: ProhibitionReason) {
        // The event is sent from a new coroutine, so this returns at once. The send depends on
        // pqoeSession having been assigned by then.
        pqoeScope.launch {
            pqoeSession.onPqoeEvent(PqoeEventType.OnPlaybackProhibited(prohibitionReason))
        }
    }

    private var originalSeekStartPosition: Long? = null
    var resumeCause: PlaybackResumedCause? = null
    var pauseCause: PlaybackPausedCause? = null
    var pendingBufferType: BufferType? = null
    private var seekCause: PlaybackSeekCause? = null
    var encounteredBehindLiveWindowError: Boolean = false
    var initializePlayerStartTime: Long? = null


    /**
     * Suspending reader handed to PqoeInitParameters. It switches to Dispatchers.Main for the
     * metadataProvider read and resumes the caller on its own dispatcher afterwards.
     */
    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics {
        return withContext(Dispatchers.Main) {
            metadataProvider.getPqoePlaybackMetrics()
        }
    }

    /**
     * Blocking form required by IPlaybackMetricsProvider: the calling thread waits until the main
     * dispatcher has run the read and returned the metrics.
     */
    override fun getPlaybackMetrics(): PlaybackMetrics {
        return runBlocking(Dispatchers.Main) {
            metadataProvider.getPqoePlaybackMetrics()
        }
    }

    /**
     * When the session listener calls this, only the state is given, so errorInfo is null and
     * releaseCause is PlaybackSession. As a result, an Error state coming from the listener emits
     * nothing.
     */
    private suspend fun onPlaybackEnded(
        playbackSessionState: PlaybackSessionState,
        errorInfo: ErrorInfo? = null,
        releaseCause: ReleaseCause = ReleaseCause.PlaybackSession
    ) {
        // Heartbeating stops for every state, including those that emit no event afterwards.
        pqoeSession.stopHeartbeating()
        when (playbackSessionState) {
            // Released emits the supplied releaseCause, which defaults to PlaybackSession.
            PlaybackSessionState.Released ->
                pqoeEventFlow.emit(PqoeEventData.OnPlaybackReleased(releaseCause))

            // An Error state emits only when errorInfo is non-null.
            PlaybackSessionState.Error ->
                errorInfo?.let { pqoeEventFlow.emit(PqoeEventData.OnError(it)) }

            PlaybackSessionState.Complete ->
                pqoeEventFlow.emit(PqoeEventData.OnPlaybackCompleted(PlaybackSessionState.Complete))
            else -> {}
        }
    }


    companion object
}
