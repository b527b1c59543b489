/*
 * Runs one playback session on an ExoPlayer: it turns the session's media parameters into a media
 * item and media source, attaches a player from the instance manager, prepares it, and turns
 * player callbacks into session states published on the events flow. Helper components such as
 * analytics delegates, the ad insertion helper, the seek and scrub providers, the data source, the
 * pqoe manager and the program boundary checker are built in the constructor, or later once media
 * parameters are known. Many of them read mutable session fields through lambdas, so they see the
 * current values. Callers are expected to use prepare or start, then the playback controls, then
 * release; prepare and start do their work in sessionScope coroutines, and most public entry
 * points throw unless called on the main thread. Every error state passes through updateState,
 * which tries a chain of recoveries (next source, HDCP, invalid surface, behind live window,
 * same-source retry) before it publishes Error.
 */
package com.evtetec.dmp.media3

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.LoadContext
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.CueEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent
import com.evtetec.dmp.PlaybackSessionEvent.MarkersChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.MediaAdRulesChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.MediaItemEvent
import com.evtetec.dmp.PlaybackSessionEvent.PlaybackSessionStateChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.RecordingChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.ScrubEvent
import com.evtetec.dmp.PlaybackSessionEvent.TrackingMapEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.AudioBecomingNoisyDelegate
import com.evtetec.dmp.internal.HdmiConnectionDelegate
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.analytics.AppAnalyticsDelegate
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.conviva.ConvivaDelegate
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.conviva.toMap
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.heartbeat.HeartbeatService
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.om.OpenMeasurementController
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.internal.pbo.activeAspectRatio
import com.evtetec.dmp.internal.pbo.alid
import com.evtetec.dmp.internal.pbo.channelId
import com.evtetec.dmp.internal.pbo.contentType
import com.evtetec.dmp.internal.pbo.editorial
import com.evtetec.dmp.internal.pbo.getSourceInfo
import com.evtetec.dmp.internal.pbo.hasDrm
import com.evtetec.dmp.internal.pbo.payload
import com.evtetec.dmp.internal.pbo.playbackInfoBlock
import com.evtetec.dmp.internal.pbo.selectUrlInfo
import com.evtetec.dmp.internal.pbo.toAuthorizationType
import com.evtetec.dmp.internal.pbo.toMarkerInfoList
import com.evtetec.dmp.internal.pbo.trackingMap
import com.evtetec.dmp.internal.pcs.withForceSlideFromPcs
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeSessionManager
import com.evtetec.dmp.internal.pqoe.getPQoeFormattedError
import com.evtetec.dmp.internal.pqoe.toQoePlaybackError
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.PlaybackRightsParams
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.simid.DefaultSIMIDProvider
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.PlaybackSessionReleasedCancellation
import com.evtetec.dmp.media3.ads.ExcessiveAdBufferTimeoutDelegate
import com.evtetec.dmp.media3.ads.SgaiAdsMediaSource
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.mel.AdSessionInfo
import com.evtetec.dmp.media3.ads.mel.InteractivePauseAdMetadataProvider
import com.evtetec.dmp.media3.ads.mel.InteractivePauseAdSession
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider
import com.evtetec.dmp.media3.listeners.MediaSourceListener
import com.evtetec.dmp.media3.listeners.PlayerEventListener
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate
import com.evtetec.dmp.media3.recovery.PlaybackRetryDelegate
import com.evtetec.dmp.media3.util.getInfo
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.PlayerNotAvailableException
import com.evtetec.dmp.sequential.addMediaSourceAndInvalidate
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.session.SessionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.LogPriority.DEBUG
import logcat.LogPriority.ERROR
import logcat.LogPriority.INFO
import logcat.LogPriority.VERBOSE
import logcat.LogPriority.WARN
import logcat.asLog
import logcat.logcat

/**
 * PlaybackSession backed by an ExoPlayer that is lent by exoPlayerInstanceManager between
 * attachPlayer and detachPlayer; most collaborators are injected, and the ones built here are
 * wired to this session's fields and its shared flows.
 */
@OptIn(UnstableApi::class)
internal class ExoPlaybackSession(
  private val activitySessionId: ActivitySessionId,
  private val exoPlaybackService: ExoPlaybackService,
  private val creationParameters: PlaybackSession.CreationParameters,
  mediaParameters: PlaybackSession.MediaParameters?,
  private val convivaSessionData: ConvivaSessionData?,
  private val retryConfig: RetryConfig,
  private val context: Context,
  private val sessionApi: SessionApi,
  private val playbackRightsService: PlaybackRightsService,
  private val bookmarksApi: BookmarksApi,
  private val eventsSdk: EventsSdk,
  private val mediaParametersProvider: MediaParametersProvider,
  private val mediaItemPayloadProvider: MediaItemPayloadProvider,
  private val playbackSessionStateProvider: PlaybackSessionStateProvider,
  private val playerProvider: PlayerProvider,
  private val pcsResponseProvider: PcsResponseProvider,
  private val advertisingIdProvider: AdvertisingIdProvider,
  private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
  private val exoPlayerInstanceManager: ExoPlayerInstanceManager,
  private val sgaiInsertionManager: SgaiInsertionManager,
  private val activeSessionIndexProvider: ActiveSessionIndexProvider,
  private val preloadManager: DefaultPreloadManager,
  private val mediaSourceFactory: MediaSource.Factory,
  private val playerCacheExoConfigParams: ExoConfigParams,
  private val networkTypeProvider: NetworkTypeProvider,
  private val platformMetricsProvider: PlatformMetricsProvider,
  private val pqoeEventHelper: PqoeEventHelper,
  private val mediaItemFactory: UniversalMediaItemFactory,
  private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
  private val sessionScope: CoroutineScope,
  private val events: MutableSharedFlow<PlaybackSessionEvent>,
  private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
  private val listeners: PlaybackSessionListeners,
  private val sgaiConfigProvider: SgaiConfigProvider,
  sdkMarkerManager: SdkMarkerManager,
  appAnalyticsDelegate: AppAnalyticsDelegate,
  private val eventEdgeClient: EventEdgeClient,
  private val hdcpRecoveryDelegate: HdcpRecoveryDelegate,
  private val surfaceManager: SurfaceManager,
  hdmiConnectionDelegate: HdmiConnectionDelegate,
  liveEventAiringUpdateChecker: LiveEventAiringUpdateChecker,
  private val livePointProvider: LivePointProvider,
  private val timelineInfoProvider: TimelineInfoProvider,
  private val tracksDataProvider: ExoTracksDataProvider,
  private val eventListenerState: PlayerEventListenerState,
  thumbnailDelegate: ThumbnailDelegate,
  clapDelegate: ClapDelegate,
  private val thumbnailInfoProvider: ThumbnailInfoProvider,
  private val _playbackSessionId: PlaybackSessionId,
) : PlaybackSession {

  /* ****************************************
   * Private properties
   * ****************************************/

  private var authorizationType: AuthorizationType? = null
  // Starts at 0 and is only ever incremented, by attemptRetryWithDifferentSource on a media load
  // error; prepareInternal and prepareExoPlayer read it to pick the source whose CDN tracking is
  // attached.
  private var currentSourceInfoIndex: Int =
    0 // Index used to choose source in source list
  // Set by createMediaSource and cleared on release. It is a late fallback in prepareExoPlayer's
  // source chain, and its SgaiAdsMediaSource type decides in attachPlayer whether an ad insertion
  // helper is built.
  private var dmpMediaSource: MediaSource? = null
  // Last error passed to updateState with an actual state change; a change without an error resets
  // it to null. The debug string reads it through a lambda.
  private var errorInfo: ErrorInfo? = null
  // Watchdog started by behind-live-window recovery. It is cancelled before a new one starts and
  // on release, so at most one runs at a time.
  private var goToLiveDelayedJob: Job? = null
  // Set in prepareInternal and handed to the pqoe manager when that manager is created. A manager
  // built from the constructor receives false, because this field still holds its default at that
  // point.
  private var isSessionPreloading = false

  // Together with loopVideoAssigned, records an explicit loopVideo assignment; until one happens,
  // the getter falls back to the media parameters.
  private var loopVideoSet = false
  private var loopVideoAssigned = false
  // Kept so the listener can be removed from dmpMediaSource before that source is replaced or the
  // player is detached.
  private var mediaSourceListener: MediaSourceListener? = null

  // Added to the player as an analytics listener in attachPlayer and removed in detachPlayer. It
  // is null before a player attaches, so prepareExoPlayer's calls on it are skipped then.
  private var playerEventListener: PlayerEventListener? = null
  // Null until media parameters that carry pqoeParameters are known; once created by
  // maybeInitializeComponents it is kept for the life of the session.
  private var pqoeSessionManager: PqoeSessionManager? = null

  // Created lazily like the pqoe manager, but it needs a media descriptor instead; callers use it
  // with ?. so sessions without one skip boundary checks.
  private var programBoundaryRightsChecker: ProgramBoundaryRightsChecker? = null
  // Built in attachPlayer only for an SgaiAdsMediaSource with a payload. The seek, scrub, data
  // source and SIMID providers read it through lambdas, so they pick it up after it is created.
  private var sgaiPlayerHelper: SgaiPlayerHelper? = null

  /* ****************************************
   * Constructor jobs
   * ****************************************/

  override val playbackSessionId: String = _playbackSessionId.id

  // Current preferences. Media parameters replace them at construction, and setMediaPreferences
  // replaces them later; the availability and data source providers read them through lambdas.
  private var mediaPreferencesInfo: MediaPreferencesInfo = MediaPreferencesInfo()

  // Kept as a field as well as in the delegate list, because setMediaPreferences calls it directly
  // with both the previous and the new preferences.
  private val insertionAwareMediaPreferencesDelegate: InsertionAwareMediaPreferencesDelegate =
    InsertionAwareMediaPreferencesDelegate(
      playerProvider = playerProvider,
      sessionScope = sessionScope,
      events = events,
    )

  // Exists only when creation parameters enable it. Its end message runs on the playback service's
  // scope, which release does not cancel; release does cancel sessionScope.
  private val heartbeatService: HeartbeatService? =
    if (creationParameters.enableHeartbeatService) {
      HeartbeatService(
        events = events,
        eventEdge = eventsSdk,
        scope = sessionScope,
        activitySessionId = activitySessionId,
        playbackSessionId = _playbackSessionId,
        playbackInfoBlock = ::heartbeatPlaybackInfo,
        endMessageScope = exoPlaybackService.coroutineScope,
      )
    } else {
      null
    }

  // Stored in a field because updateState asks it whether to intercept an error and tells it when
  // playback starts. It is also in the delegate list, so it is cleared on release.
  private val retryDelegate: PlaybackRetryDelegate =
    PlaybackRetryDelegate(playbackSessionId, retryConfig, sessionScope, playerProvider, ::isPlayingAd)

  // Cleared in list order on release. The ad-buffer timeout and the timeline progress interval are
  // read once, here, at construction; the interval falls back to 500 ms when the config has none.
  private val delegates: List<PlaybackSessionDelegate> =
    listOf(
      appAnalyticsDelegate,
      AudioBecomingNoisyDelegate(
        playbackSessionId = playbackSessionId,
        playbackSession = this,
        pauseWhenAudioBecomingNoisyProvider = ::pauseWhenAudioBecomingNoisy,
        scope = sessionScope,
        playbackServiceEvents = exoPlaybackService.events(),
      ),
      ConvivaDelegate(
        context = context,
        events = events,
        convivaEventFlow = convivaEventFlow,
        scope = sessionScope,
        playbackSessionId = playbackSessionId,
        convivaSessionData = convivaSessionData,
        playbackSessionStateProvider = playbackSessionStateProvider,
        playerIsBuffering = ::isBuffering,
        pcsResponseProvider = pcsResponseProvider,
        networkTypeProvider = networkTypeProvider,
      ),
      hdmiConnectionDelegate,
      thumbnailDelegate,
      ExcessiveAdBufferTimeoutDelegate(
        timeoutMs = sgaiConfigProvider.getConfig(isLive()).excessiveAdBufferingTimeoutMs,
        sessionScope = sessionScope,
        onTimeout = {
          sgaiPlayerHelper?.onExcessiveAdBufferTimeout()
        },
        events = events,
        sgaiEventFlow = sgaiEventFlow,
      ),
      TimelineProgressEventDelegate(
        timelineInfoProvider,
        sessionScope = sessionScope,
        events = events,
        delayMs =
          pcsResponseProvider.get().playback.timelineProgressEventIntervalMs
            ?: 500L,
      ),
      retryDelegate,
      hdcpRecoveryDelegate,
      insertionAwareMediaPreferencesDelegate,
      clapDelegate,
    )

  // getVolume reads audioControl, whose getter calls verifyApplicationThread, so this lambda
  // throws if it is invoked off the main thread.
  private val omController =
    OpenMeasurementController(
      scope = sessionScope,
      application = context.applicationContext as Application,
      enabled = creationParameters.openMeasurementEnabled,
      getVolume = { audioControl.volume },
      events = events,
    )

  // A value of zero or more marks a preloadable session. It is used for isSessionPreloading, as
  // the preload manager slot, and as the active index set on start and resume.
  private val sessionIndex: Int = creationParameters.sessionIndex

  // Every input that changes during the session is passed as a lambda or provider, so debugString
  // reflects the current state and the last error.
  private val debugStringProvider: DebugStringProvider =
    DebugStringProvider(
      playerVersion = playerVersion,
      exoPlaybackService = exoPlaybackService,
      playbackSessionId = playbackSessionId,
      sessionIndex = sessionIndex,
      sessionStateProvider = { playbackSessionStateProvider.get() },
      events = events,
      playerProvider = playerProvider,
      sgaiInsertionManager = sgaiInsertionManager,
      isLiveProvider = ::isLive,
      livePointProvider = livePointProvider,
      timelineInfoProvider = timelineInfoProvider,
      mediaItemPayloadProvider = mediaItemPayloadProvider,
      errorInfoProvider = { errorInfo },
    )

  // The rights checker is passed as a lambda because it is usually created after this provider, in
  // maybeInitializeComponents.
  private val programInfoProvider: ProgramInfoProvider =
    ProgramInfoProvider(
      timelineInfoProvider = timelineInfoProvider,
      programBoundaryRightsCheckerProvider = { programBoundaryRightsChecker },
      liveEventAiringUpdateChecker = liveEventAiringUpdateChecker,
      mediaItemPayloadProvider = mediaItemPayloadProvider,
    )

  // Aspect ratio and preferences are read lazily, so the results follow payload and preference
  // changes.
  private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider =
    MediaAvailabilityInfoProvider(
      playerProvider = playerProvider,
      activeAspectRatioProvider = ::activeAspectRatio,
      mediaPreferencesInfoProvider = { mediaPreferencesInfo },
    )

  // Assembles the PlaybackSessionDataSource. The authorization type, preferences and ad helper are
  // late or mutable, so they are read through lambdas.
  private val dataSourceProvider: ExoPlaybackSessionDataSourceProvider =
    ExoPlaybackSessionDataSourceProvider(
      thumbnailInfoProvider = thumbnailInfoProvider,
      sessionStateProvider = playbackSessionStateProvider,
      timelineInfoProvider = timelineInfoProvider,
      mediaPreferencesInfo = { mediaPreferencesInfo },
      mediaItemPayloadProvider = mediaItemPayloadProvider,
      authorizationTypeProvider = { authorizationType },
      programInfoProvider = programInfoProvider,
      sgaiPlayerHelperProvider = { sgaiPlayerHelper },
      mediaAvailabilityInfoProvider = mediaAvailabilityInfoProvider,
    )

  // Looks up the pause-ad session through sgaiPlayerHelper each time, so it yields null while
  // there is no helper.
  private val pauseAdMetadataProvider: InteractivePauseAdMetadataProvider =
    InteractivePauseAdMetadataProvider(interactivePauseAdSessionProvider = { pauseAdSessionOrNull() })

  // Receives one data source instance, fetched at construction. The player is set on it in
  // attachPlayer and cleared in detachPlayer.
  private val metadataProvider: ExoMetadataProvider =
    ExoMetadataProvider(
      playbackSessionId = playbackSessionId,
      dataSource = dataSourceProvider.get(),
      exoTracksDataProvider = tracksDataProvider,
      downloadMetricsProvider = { eventListenerState.downloadMetrics },
      adSessionInfoProvider = ::adSessionInfoFor,
      insertionTypeProvider = ::insertionTypeFor,
    )

  // Shared by the seek and scrub providers, so both apply the same program boundary rules.
  private val programBoundarySeekChecker: ProgramBoundarySeekChecker =
    ProgramBoundarySeekChecker(dataSourceProvider, ::isLive)

  // Handles seek(); updateState tells it a seek completed when the session leaves Seeking for
  // Playing or Paused.
  private val seekResultProvider: SeekResultProvider =
    SeekResultProvider(
      timelineInfoProvider = timelineInfoProvider,
      programBoundarySeekChecker = programBoundarySeekChecker,
      sgaiPlayerHelperProvider = { sgaiPlayerHelper },
      isLiveProvider = ::isLive,
      playerProvider = playerProvider,
      events = events,
      pqoeEventHelper = pqoeEventHelper,
      sdkMarkerManager = sdkMarkerManager,
      convivaEventFlow = convivaEventFlow,
    )

  // Handles scrub(). It reuses the seek checker and marker manager but, unlike the seek provider,
  // receives no events flow or pqoe helper.
  private val scrubResultProvider: ScrubResultProvider =
    ScrubResultProvider(
      timelineInfoProvider = timelineInfoProvider,
      programBoundarySeekChecker = programBoundarySeekChecker,
      sgaiPlayerHelperProvider = { sgaiPlayerHelper },
      isLiveProvider = ::isLive,
      playerProvider = playerProvider,
      sdkMarkerManager = sdkMarkerManager,
      convivaEventFlow = convivaEventFlow,
    )

  // Read only in init; when true, the Conviva session starts at construction instead of waiting
  // for setSessionActiveForAnalytics(true).
  private var isActiveForAnalytics: Boolean = creationParameters.startAnalyticsAtSessionCreation

  // Fetches the player through a lambda, so it works on whichever player is attached at the time
  // of each call.
  private val exoAudioControl: ExoAudioControl = ExoAudioControl(playbackSessionId, { playerProvider.get() })

  // Runs after every property above it, so the providers and delegates already exist;
  // simidProvider, declared further down, is not built yet at this point.
  init {
    // Must come first: createPqoeSessionManager reads the media parameters from this provider, not
    // from its argument.
    mediaParametersProvider.mediaParameters = mediaParameters
    mediaParameters?.mediaPreferences?.let { mediaPreferencesInfo = it }
    // Components created here see isSessionPreloading as false and no payload yet; prepareInternal
    // and start call this again and fill in whatever is still null.
    mediaParameters?.let { maybeInitializeComponents(it) }
    if (isActiveForAnalytics) {
      startConvivaSession()
    }
  }

  /* ****************************************
   * Public properties
   * ****************************************/

  // Platform player SDK version
  override val playerVersion: String
    get() = "DMP 3.0.31 ExoPlayer 1.8.0"

  /* ****************************************
   * Private methods
   * ****************************************/

  private fun heartbeatPlaybackInfo(): String? =
    mediaItemPayloadProvider.get()?.payload()?.playbackInfoBlock()

  // Null when no media parameters have been stored yet.
  private fun pauseWhenAudioBecomingNoisy(): Boolean? =
    mediaParametersProvider.get()?.playbackParameters?.pauseWhenAudioBecomingNoisy

  // False when no player is attached.
  private fun isBuffering(): Boolean = playerProvider.get()?.playbackState == Player.STATE_BUFFERING

  // Goes through the dataSource getter, which checks the thread, so PlayerEventListener has to
  // call it on the main thread.
  private fun timelineInfoOf(): TimelineInfo = dataSource.timeline

  private fun activeAspectRatio(): Float? = mediaItemPayloadProvider.get()?.sdkMediaItem.activeAspectRatio()

  private fun pauseAdSessionOrNull(): InteractivePauseAdSession? = sgaiPlayerHelper?.pauseAdSession

  private fun adSessionInfoFor(templateActionId: Int?): AdSessionInfo? =
    sgaiPlayerHelper?.interstitialController?.getAdSessionInfo(templateActionId)

  // Null indices become -1 before the lookup, and a missing entry maps to UNKNOWN. For example,
  // (null, 2) looks up (-1, 2).
  private fun insertionTypeFor(contentIndex: Int?, adIndex: Int?): InsertionType =
    sgaiInsertionManager.assetIndexMap.getType(contentIndex ?: -1, adIndex ?: -1) ?: InsertionType.UNKNOWN

  // Does nothing when there is no ad helper or plugin.
  private fun fireBeacons(eventTypes: List<String>, timeSec: Long) {
    sgaiPlayerHelper?.sgaiPlugin?.fireBeacons(eventTypes, timeSec)
  }

  // Wires a freshly lent player into the session. The first player attached wins; a second call
  // before detachPlayer only logs and returns.
  private fun attachPlayer(player: ExoPlayer) {
    log(INFO) { "[$playbackSessionId] attachPlayer: $player" }
    if (playerProvider.exoPlayer != null) {
      log(WARN) {
        "[$playbackSessionId] Player already acquired, ignoring new player acquisition."
      }
      return
    }
    playerProvider.exoPlayer = player
    // The metadata provider learns the player before the ad helper and event listener, which both
    // receive it or report through it, are built.
    metadataProvider.setPlayer(player)
    // An ad helper is built only for an SGAI source; for any other source, sgaiPlayerHelper stays
    // null.
    if (dmpMediaSource is SgaiAdsMediaSource) {
      val mediaItemPayload = mediaItemPayloadProvider.get()
      val mediaPayload = mediaItemPayload?.payload()

      if (mediaItemPayload != null && mediaPayload != null) {
        // The helper starts from the payload's position, and its live-break seek goes through the
        // shared listener state.
        sgaiPlayerHelper =
          SgaiPlayerHelper(
            insertionManager = sgaiInsertionManager,
            coroutineScope = sessionScope,
            events = events,
            pqoeEventHelper = pqoeEventHelper,
            sgaiEventFlow = sgaiEventFlow,
            convivaEventFlow = convivaEventFlow,
            playbackSessionId = playbackSessionId,
            metadataProvider = metadataProvider,
            context = context,
            player = player,
            sessionApi = sessionApi,
            mediaPayload = mediaPayload,
            startingPositionMs = mediaItemPayload.positionMs,
            defaultLiveBreakSkipStrategy = creationParameters.liveBreakSkipStrategy,
            sgaiConfigProvider = sgaiConfigProvider,
            mediaAvailabilityInfoProvider = mediaAvailabilityInfoProvider,
            allowedCreatives = mediaParametersProvider.get()?.playbackParameters?.mediaDescriptor?.mediaPreferences?.allowedCreatives,
            beginLiveBreakSeek = { eventListenerState.beginLiveBreakSeekWithSkip() },
          )
      } else {
        // Without the payload the helper can't be built, so ads on this source are not handled.
        log(
          WARN,
        ) { "[$playbackSessionId] DmpMediaSource is SgaiAdsMediaSource, but mediaPayload was null" }
      }
    }
    // Player callbacks come back through updateStateFromCallback. The buffer threshold comes from
    // the ad-hoc instance config when one is present, otherwise from the cache config.
    playerEventListener =
      PlayerEventListener(
          player = player,
          events = events,
          tracksDataProvider = tracksDataProvider,
          pqoeEventHelper = pqoeEventHelper,
          updateState = ::updateStateFromCallback,
          getTimelineInfo = ::timelineInfoOf,
          state = eventListenerState,
          bufferForPlaybackMs = mediaParametersProvider.get()?.newPlayerInstanceConfig?.bufferForPlaybackMs
            ?: playerCacheExoConfigParams.bufferForPlaybackMs,
        )
        .also(player::addAnalyticsListener)

    // Re-applies the current preferences now that a player exists; the previous and the new
    // preferences are the same object here.
    setMediaPreferences(mediaPreferencesInfo)
    surfaceManager.onPlayerReady()
  }

  // Player errors go through onException, so they get ErrorInfo mapping and stall enrichment;
  // other changes go straight to updateState.
  private fun updateStateFromCallback(state: PlaybackSessionState, error: PlaybackException?) {
    if (error != null) {
      onException(error, false)
    } else {
      updateState(state)
    }
  }

  // Tries the next source in the payload's stream after a MEDIA_LOAD_ERR. It returns true when a
  // new source was loaded, which tells updateState not to publish Error.
  private fun attemptRetryWithDifferentSource(newState: PlaybackSessionState, prevState: PlaybackSessionState, errorInfo: ErrorInfo): Boolean {
    val mediaItemPayload = mediaItemPayloadProvider.get()
    val mediaPayload = mediaItemPayload?.sdkMediaItem?.payload()
    val player = playerProvider.get()
    // Needs the Error state, the exact cause string, both payloads and an attached player.
    if (newState == PlaybackSessionState.Error &&
      errorInfo.cause == "MEDIA_LOAD_ERR" &&
      mediaItemPayload != null &&
      mediaPayload != null &&
      player != null
    ) {
      // With 3 sources, index 0 or 1 may advance; at index 2 the check 2 < 2 fails and the "no
      // more sources" branch runs.
      if (currentSourceInfoIndex < mediaPayload.stream.sources.size - 1) {
        log(ERROR) {
          "[$playbackSessionId] Media load error occurred, attempting to switch to next source"
        }

        // The index is advanced before the lookup, so it points at the source being tried.
        val nextSourceInfo = mediaPayload.getSourceInfo(++currentSourceInfoIndex)

        if (nextSourceInfo != null) {
          val forceSlide =
            mediaParametersProvider
              .get()
              ?.playbackParameters
              ?.forceSlide == true

          // forceSlide selects which URL of the source is used.
          val selectedUrlInfo = nextSourceInfo.selectUrlInfo(forceSlide)

          if (selectedUrlInfo != null) {
            // Compares enum order: any state before Playing counts as startup, so startup retries
            // keep the requested position, while retries during playback resume from the current
            // content position.
            val attemptingDuringStartup = prevState < PlaybackSessionState.Playing
            val newMediaItem =
              mediaItemPayload.mediaItem
                .buildUpon()
                .setUri(selectedUrlInfo.url)
                .build()
            val newMediaItemPayload =
              mediaItemPayload.copy(
                mediaItem = newMediaItem,
                positionMs = if (attemptingDuringStartup) mediaItemPayload.positionMs else player.contentPosition,
              )
            // Stored so prepareExoPlayer reads the new URI and position.
            mediaItemPayloadProvider.mediaItemPayload = newMediaItemPayload
            // Detaches the listener from the failed source, so it stops reporting for that source.
            mediaSourceListener?.let { listener -> dmpMediaSource?.removeEventListener(listener) }
            // A new source for the new URL replaces the failed one, so prepareExoPlayer loads it.
            dmpMediaSource = mediaParametersProvider.get()?.let { createMediaSource(newMediaItemPayload, it.positionType) }
            // During startup, a pqoe reattempt event and a log event are sent. During playback,
            // reportNonFatalError sends both the log event and a pqoe non-fatal event.
            if (attemptingDuringStartup) {
              pqoeEventHelper.emitOnScope(
                PqoeEventData.OnReattemptEvent(
                  urlInfo = selectedUrlInfo,
                  error = errorInfo.toQoePlaybackError(),
                  errorDetail = errorInfo.getPQoeFormattedError(),
                ),
              )
              events.tryEmit(
                InternalPlaybackSessionEvent.LogNonFatalErrorEvent(
                  message = "media load error during startup, attempting with different source",
                  errorInfo = errorInfo,
                ),
              )
            } else {
              reportNonFatalError(errorInfo, "media load error during playback, attempting with different source")
            }
            // Reloads the player with the new payload.
            prepareExoPlayer()
            return true
          }
        }
      } else {
        // Nothing is left to try, so the method returns false and updateState goes on with the
        // rest of the recovery chain.
        log(ERROR) {
          "[$playbackSessionId] Media load error occurred, no more sources to try"
        }
        events.tryEmit(
          InternalPlaybackSessionEvent.LogNonFatalErrorEvent(
            message = "Media load failed; no alternate sources remain",
            errorInfo = errorInfo,
          ),
        )
      }
    }
    return false
  }

  /**
   * Called when the Player SDK encounters a behind live window error and needs to attempt recovery
   * by seeking to the live edge of the stream.
   *
   * @param exception The exception behind the error.
   * @return True if recovery was attempted, false if the error was not a behind live window error.
   */
  private fun attemptToRecoverFromBehindLiveWindowError(exception: Exception?): Boolean {
    // Only ERROR_CODE_BEHIND_LIVE_WINDOW triggers this; any other exception or null returns false.
    if ((exception as? PlaybackException)?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
      // Marks the pqoe session so the error is accounted for.
      pqoeSessionManager?.encounteredBehindLiveWindowError = true
      // Goes through the public seek, so the call has to happen on the main thread.
      seek(
        position = 0,
        cause = SeekCause.GoToLive,
        resume = true,
      )
      // An ExoPlayer that raised an error is idle and has to be prepared again to resume loading.
      playerProvider.get()?.prepare()
      goToLiveDelayedJob?.cancel()
      // Watchdog: up to 5 checks 2000 ms apart, about 10 s in total; whenever the player isn't
      // READY, it jumps back to the default position.
      goToLiveDelayedJob = sessionScope.launch {
        repeat(5) {
          delay(2000)
          if (playerProvider.get()?.playbackState != Player.STATE_READY) {
            playerProvider.get()?.seekToDefaultPosition()
          }
        }
        // Cleared when the loop finishes normally.
        goToLiveDelayedJob = null
      }
      return true
    }
    return false
  }

  /**
   * Creates the MediaSource for playback from a MediaItemPayload
   *
   * @param mediaPayload The MediaItemPayload to create the source from
   * @return A MediaSource that can be passed to the player to begin playback
   */
  private fun createMediaSource(mediaPayload: MediaItemPayload, positionType: PositionType): MediaSource {
    // Setting the DRM provider on the shared factory also affects sources it creates later.
    mediaPayload.drmSessionManagerProvider?.let {
      mediaSourceFactory.setDrmSessionManagerProvider(it)
    }
    val mediaSource = mediaSourceFactory.createMediaSource(mediaPayload.mediaItem)
    val mediaSourceListener = MediaSourceListener(
      events = events,
      pqoeEventHelper = pqoeEventHelper,
      sessionPositionType = positionType,
      metadataProvider = metadataProvider,
      state = eventListenerState,
      timelineProvider = { playerProvider.get()?.currentTimeline },
    )
    // Listener callbacks are posted on the current thread's looper, or on the main looper when the
    // current thread has none.
    mediaSource.addEventListener(Util.createHandlerForCurrentOrMainLooper(), mediaSourceListener)
    // Besides returning it, the method records the source and listener on the session; the retry
    // path depends on this.
    this.dmpMediaSource = mediaSource
    this.mediaSourceListener = mediaSourceListener
    return mediaSource
  }

  /**
   * Creates the PqoeSessionManager used for handling pqoe logic for the playback session
   *
   * @return The PqoeSessionManager or null if it cannot be created
   */
  private fun createPqoeSessionManager(isSessionPreloading: Boolean): PqoeSessionManager? {
    // Returns null without media parameters or pqoeParameters; maybeInitializeComponents tries
    // again on later calls.
    val mediaParameters = mediaParametersProvider.get() ?: return null
    val playbackParameters = mediaParameters.pqoeParameters ?: return null
    val pcsResponse = pcsResponseProvider.get()
    return PqoeSessionManager(
      eventSdk = eventsSdk,
      pqoeEventFlow = pqoeEventHelper.pqoeEventFlow,
      pqoeScope = pqoeEventHelper.pqoeScope,
      networkAnalyticsEventProvider = networkAnalyticsEventProvider,
      metadataProvider = metadataProvider,
      pauseAdMetadataProvider = pauseAdMetadataProvider,
      platformMetricsProvider = platformMetricsProvider,
      parameters = mediaParameters,
      pqoeParameters = playbackParameters,
      bookmarksApi = bookmarksApi,
      events = events,
      isSessionPreloading = isSessionPreloading,
      dataSourceProvider = dataSourceProvider,
      pqoeConfig = pcsResponse.pqoeConfig,
      playbackConfigVersions = pcsResponse.playbackConfigVersions,
    )
  }

  /**
   * Creates the ProgramBoundaryRightsChecker used for handling program boundary logic for the
   * playback session
   *
   * @return The ProgramBoundaryRightsChecker or null if it cannot be created
   */
  private fun createProgramBoundaryRightsChecker(
    mediaParameters: PlaybackSession.MediaParameters,
  ): ProgramBoundaryRightsChecker? {
    // No media descriptor means no boundary checks.
    val descriptor = mediaParameters.playbackParameters.mediaDescriptor ?: return null
    // The playback id comes from the descriptor's locator, and privacy and ad consent fields are
    // passed through for rights requests.
    val rightsParams = PlaybackRightsParams(
      playbackId = descriptor.locator.id,
      playbackSessionId = playbackSessionId,
      advertisingIdProvider = advertisingIdProvider,
      privacyOptOut = descriptor.devicePrivacyOptOut,
      tcString = descriptor.tcString,
      additionalConsent = descriptor.additionalConsent,
      gamParameters = mediaParameters.adParameters?.gamParameters,
      ageBand = mediaParameters.adParameters?.ageBand,
    )

    return ProgramBoundaryRightsChecker(
      scope = sessionScope,
      playbackRightsService = playbackRightsService,
      playbackRightsParams = rightsParams,
      eventEdgeClient = eventEdgeClient,
      playbackSession = this,
      events = events,
    )
  }

  // Returns the player to the instance manager after unhooking this session. It does nothing when
  // no player is attached.
  private fun detachPlayer() {
    log(INFO) { "[$playbackSessionId] detachPlayer: ${playerProvider.get()}" }
    if (playerProvider.get() == null) return
    // The metadata provider stops reading from the player before the player is stopped.
    metadataProvider.setPlayer(null)
    playerProvider.get()?.let {
      // Listeners are removed before stop(), so the state changes caused by stopping do not reach
      // this session.
      playerEventListener?.let(it::removeAnalyticsListener)
      mediaSourceListener?.let { listener -> dmpMediaSource?.removeEventListener(listener) }
      it.stop()
      (it.trackSelector as? DmpTrackSelector)?.apply { resetParameters() }
      // The ad-hoc flag tells the manager whether this was a dedicated instance.
      exoPlayerInstanceManager.disposeInstance(requiredAdHocExoInstance, it)
    }
    // Cleared after disposal, which lets a later attachPlayer accept a new player.
    playerProvider.exoPlayer = null
  }

  // True when media parameters carry newPlayerInstanceConfig; such sessions skip the preload
  // manager and request their own instance. The value is computed again on every read.
  private val requiredAdHocExoInstance: Boolean
    get() = mediaParametersProvider.get()?.newPlayerInstanceConfig != null

  // False while no payload or stream type is known.
  private fun isLive(): Boolean {
    return mediaItemPayloadProvider.get()?.sdkMediaItem?.payload()?.stream?.streamingType == StreamingType.LIVE
  }

  private fun isPlayingAd(): Boolean {
    val player = playerProvider.get()
    return player != null && player.isPlayingAd
  }

  /**
   * Method used to initialize components that rely on mediaParameters
   */
  private fun maybeInitializeComponents(mediaParameters: PlaybackSession.MediaParameters) {
    // The ?: operator keeps an existing instance, so repeated calls only fill in what is still
    // missing.
    pqoeSessionManager = pqoeSessionManager ?: createPqoeSessionManager(isSessionPreloading)
    programBoundaryRightsChecker =
      programBoundaryRightsChecker ?: createProgramBoundaryRightsChecker(mediaParameters)
  }

  // Suspends while the factory builds the payload; the !! turns a null result into an exception.
  private suspend fun mediaItem(parameters: PlaybackSession.MediaParameters): MediaItemPayload {
    return mediaItemFactory.mediaItem(parameters, playbackSessionId)!!
  }

  // Turns any throwable into an ErrorInfo and routes it into updateState. Failures caused by the
  // session's own release cancellation are only logged.
  private fun onException(e: Throwable, externalToDMP: Boolean) {
    if (e.cause is PlaybackSessionReleasedCancellation) {
      log(INFO) { "[$playbackSessionId] ${e.cause?.message}" }
      return
    }
    log(ERROR) {
      "[$playbackSessionId] Playback session encountered an exception ${e.asLog()}"
    }
    // Known exception types supply their own info. Anything else becomes a PlayerException typed
    // EXTERNAL_EXP when it is reported by the app, otherwise GEN_PLAYBACK_ERR.
    var errorInfo =
      when (e) {
        is MediaItemUnavailableException -> e.info
        is PlaybackException -> e.getInfo()
        else ->
          PlayerException(
            type =
              if (externalToDMP) {
                ErrorType.EXTERNAL_EXP
              } else {
                ErrorType.GEN_PLAYBACK_ERR
              },
            code = CauseCode(cause = Cause.UNKNOWN),
            detail = e.toString(),
            throwable = e,
          )
            .getInfo()
      }
    // Stalls get buffer context. For example, native "X" becomes "X: suspend=true,
    // timeOverSize=false", and when there is no config both values print as null.
    if (e is PlaybackException && errorInfo.cause == "PLAYBACK_STALL") {
      val exoConfigParams =
        if (requiredAdHocExoInstance) {
          // Ad-hoc sessions use their own instance config, and the others use the cache config.
          mediaParametersProvider.mediaParameters?.newPlayerInstanceConfig
        } else {
          playerCacheExoConfigParams
        }
      val loadContext =
        exoConfigParams?.let {
          // A missing maxBufferByteSize is reported as -1.
          LoadContext(
            exoPlaybackService.isSuspended,
            it.prioritizeTimeOverSizeThresholds,
            it.minBufferMs,
            it.maxBufferMs,
            it.bufferForPlaybackMs,
            it.bufferForPlaybackAfterRebufferMs,
            it.maxBufferByteSize ?: -1,
          )
        }
      errorInfo =
        errorInfo.copy(
          // wrap message string with base error and extra context
          native =
            "${errorInfo.native}: suspend=${loadContext?.suspended}, timeOverSize=${loadContext?.timeOverSizeThresholds}",
          adHocInstance = requiredAdHocExoInstance,
          load = loadContext,
        )
    }
    // NOT_ENTITLED returns to Created, the only state prepare() accepts, so the session can be
    // prepared again. If the session is already Created, updateState's no-change check drops the
    // call.
    updateState(
      if (errorInfo.cause == "NOT_ENTITLED") {
        PlaybackSessionState.Created
      } else {
        PlaybackSessionState.Error
      },
      errorInfo,
    )
  }

  // Loads the current payload into the attached player and prepares it. It returns silently
  // without a player or a payload.
  private fun prepareExoPlayer() {
    val player = playerProvider.get() ?: return

    val mediaPayload = mediaItemPayloadProvider.get() ?: return
    val streamingPayload = mediaPayload.payload()
    val positionMs = mediaPayload.positionMs

    val pcsResponse = pcsResponseProvider.get()

    // Track selection is configured before the source is set.
    player.configureTrackSelector(
      trackFilteringParameters = mediaParametersProvider.get()?.trackFilteringParameters,
      pcsResponse = pcsResponse,
    )

    if (pcsResponse
        .playback
        .forceSeekToClosestSync == true
    ) {
      // Applied only when the PCS playback config explicitly asks for it.
      player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
    }

    // Prefer an offline source, then a preloaded one, then the payload's or session's source,
    // and finally create one with the DRM session manager provider
    val mediaSource =
      mediaPayload.mediaSource.takeIf { mediaPayload.isOffline }
        ?: preloadManager.getMediaSource(mediaPayload.mediaItem)
        ?: mediaPayload.mediaSource
        ?: dmpMediaSource ?: mediaPayload.drmSessionManagerProvider?.let { drmSessionManager ->
          mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManager)
          // The DRM fallback builds a source without calling createMediaSource, so no
          // MediaSourceListener is attached to it.
          mediaSourceFactory.createMediaSource(mediaPayload.mediaItem).also {
            log(DEBUG) { "[$playbackSessionId] Created media source with DRM session manager provider" }
          }
        }

    // When no source could be found or built, the media item is handed to the player directly.
    if (mediaSource != null) {
      player.setMediaSource(mediaSource, positionMs)
    } else {
      player.setMediaItem(mediaPayload.mediaItem, positionMs)
    }

    // Resets the playlist-loaded tracking for the new load.
    playerEventListener?.resetMainPlaylistLoaded()

    // check trackingMap
    val tracking =
      streamingPayload
        ?.getSourceInfo(currentSourceInfoIndex)
        ?.selectUrlInfo(mediaParametersProvider.get()?.playbackParameters?.forceSlide == true)
        ?.tracking
    // Tracking comes from the source chosen by currentSourceInfoIndex, so it follows source
    // switches.
    playerEventListener?.setCdnTracking(tracking)

    log(INFO) { "[$playbackSessionId] preparing exoplayer" }
    player.prepare()
  }

  // Builds the payload and the media source, and moves the session from Preparing to Prepared; it
  // suspends while the media item is fetched.
  private suspend fun prepareInternal(mediaParameters: PlaybackSession.MediaParameters) {
    authorizationType = mediaParameters.authorizationData.toAuthorizationType()
    log(DEBUG) {
      "[$playbackSessionId] PlaybackSession.prepareInternal() called, hasTveAuth: ${mediaParameters.authorizationData.isTve} authTokenType: ${mediaParameters.authorizationData.source}"
    }
    // Listener state from any earlier load is cleared before Preparing is announced.
    eventListenerState.clear()
    // waitUntilPrepared keys off this state.
    updateState(PlaybackSessionState.Preparing)
    mediaParameters.convivaMediaParameters?.let { convivaParams ->
      convivaSessionData?.addConvivaMediaParameters(convivaParams)
    }
    // A preloadable slot counts as preloading unless analytics started at creation.
    isSessionPreloading = sessionIndex >= 0 && !creationParameters.startAnalyticsAtSessionCreation
    maybeInitializeComponents(mediaParameters)
    // The payload is stored before createMediaSource and the later steps read it through the
    // provider.
    val mediaPayload = mediaItem(mediaParameters).also { mediaItemPayloadProvider.mediaItemPayload = it }
    val streamingPayload = mediaPayload.payload()

    // check trackingMap
    val tracking =
      streamingPayload
        ?.getSourceInfo(currentSourceInfoIndex)
        ?.selectUrlInfo(mediaParameters.playbackParameters.forceSlide == true)
        ?.tracking

    // The tracking is put into the shared state before the source's listener starts reporting.
    eventListenerState.currentCdnTracking = tracking

    val mediaSource = createMediaSource(mediaPayload, mediaParameters.positionType)

    // Ad-hoc sessions don't go through the shared preload manager.
    if (!requiredAdHocExoInstance) {
      preloadManager.addMediaSourceAndInvalidate(mediaSource, sessionIndex)
    }

    val channelId = mediaPayload.sdkMediaItem?.payload()?.channelId()
    val streamType = mediaPayload.sdkMediaItem?.payload()?.contentType()
    // Linear streams with a channel id get channel updates, and event streams with an alid get
    // airing updates.
    if (channelId != null && streamType == PlaybackSession.StreamType.LINEAR) {
      log(DEBUG) {
        "$playbackSessionId subscribing to channel update events from EventsSdk: $channelId"
      }
      eventEdgeClient.subscribeToChannelUpdate(channelId)
    }
    val alid = mediaPayload.sdkMediaItem?.payload()?.alid()
    if (alid != null && streamType == PlaybackSession.StreamType.EVENT) {
      log(DEBUG) {
        "$playbackSessionId subscribing to airing update events from EventsSdk: $alid"
      }
      eventEdgeClient.subscribeToAiringUpdate(
        alid = alid,
      )
    }
    programBoundaryRightsChecker?.setTveAuth(isTveAuth = mediaParameters.authorizationData.isTve)
    // The stream URI goes to Conviva and to the source listener.
    mediaPayload.mediaItem.localConfiguration?.uri?.let {
      convivaEventFlow.tryEmit(ConvivaEvent.OnStreamUri(it))
      mediaSourceListener?.onStreamUri(it)
    }

    // Announces the media item, its tracking map and any editorial markers.
    mediaPayload.sdkMediaItem?.let { mediaItem ->
      events.tryEmit(MediaItemEvent(mediaItem = mediaItem))
      events.tryEmit(TrackingMapEvent(map = mediaItem.trackingMap()))
      mediaItem.editorial?.toMarkerInfoList()?.let {
        events.tryEmit(MarkersChangedEvent(markers = it))
      }
    }

    updateConvivaValues(mediaPayload.sdkMediaItem, isSessionPreloading)
    // Publishing Prepared releases any start() call waiting in waitUntilPrepared.
    updateState(PlaybackSessionState.Prepared, null)
  }

  // Always emits a log event. When a pqoe manager exists, it also sends a pqoe non-fatal event
  // from a coroutine.
  private fun reportNonFatalError(errorInfo: ErrorInfo, message: String? = null) {
    events.tryEmit(
      LogNonFatalErrorEvent(
        message = message ?: "Non-fatal playback error",
        errorInfo = errorInfo,
      ),
    )
    // A local snapshot, so the coroutine uses the manager that existed when the error was
    // reported.
    val pqoeSessionManager = this.pqoeSessionManager
    if (pqoeSessionManager != null) {
      sessionScope.launch {
        // Ad or player context is decided when the coroutine runs, not when the error was
        // reported.
        val applicationContext = if (isPlayingAd()) {
          ApplicationContext.ad
        } else {
          ApplicationContext.player
        }
        val commonPlaybackContext = pqoeSessionManager.getCommonPlaybackContext()
        val event =
          PqoeEventData.OnNonFatalPlaybackError(
            applicationContext = applicationContext,
            error = errorInfo.toQoePlaybackError(),
            errorDetail = errorInfo.getPQoeFormattedError(),
            playbackContext = commonPlaybackContext,
          )
        pqoeEventHelper.emitOnScope(event)
      }
    }
  }

  // The start event is emitted right away; the screen resolution follows from a coroutine.
  private fun startConvivaSession() {
    convivaEventFlow.tryEmit(ConvivaEvent.StartConvivaSession)
    sessionScope.launch {
      convivaEventFlow.tryEmit(
        ConvivaEvent.UpdateValues(
          mapOf(
            "screenResolution" to
              DisplayResolutionEvaluator.getDeviceDisplayResolution(context),
          ),
        ),
      )
    }
  }

  /**
   * Updates internal SessionAnalytics values
   *
   * @param sdkMediaItem The MediaItem to be processed for [Conviva] values
   */
  private fun updateConvivaValues(sdkMediaItem: MediaItem?, preloaded: Boolean) {
    // Only an explicit false sets "Unencrypted"; an unknown payload leaves the value as it is.
    if (sdkMediaItem?.payload()?.hasDrm() == false) {
      convivaSessionData?.drmProtectionType = "Unencrypted"
    }
    val trackingData = sdkMediaItem?.getTrackingData(MediaAnalyticsKey.conviva)

    // In both branches Conviva receives "preloaded"; when tracking data exists it is merged into
    // that data along with the ad session id.
    if (!trackingData.isNullOrEmpty()) {
      val convivaTrackingData = trackingData +
        mapOf(
          "preloaded" to preloaded.toString(),
        )
      convivaEventFlow.tryEmit(
        ConvivaEvent.UpdateDataWithPboValues(
          newValues = convivaTrackingData,
          dasAdSessionId = sdkMediaItem?.payload()?.stream?.insertion?.adSession?.id,
        ),
      )
    } else {
      convivaEventFlow.tryEmit(
        ConvivaEvent.UpdateValues(
          mapOf(
            "preloaded" to preloaded.toString(),
          ),
        ),
      )
    }
  }

  /**
   * Verifies that the public methods are called on the main thread.
   */
  private fun verifyApplicationThread() {
    // Threads without a looper get null here, so they fail the check too.
    val looper = Looper.myLooper()
    if (looper != Looper.getMainLooper()) {
      // error() throws IllegalStateException.
      error("ExoPlaybackSession is accessed on the wrong thread: ${Thread.currentThread().name}")
    }
  }

  // Waits only while the session is Preparing, suspending until a state event reports Prepared; in
  // any other state it returns at once.
  private suspend fun waitUntilPrepared() {
    if (playbackSessionStateProvider.get() == PlaybackSessionState.Preparing) {
      events
        .filterIsInstance<PlaybackSessionStateChangedEvent>()
        .first { it.newState == PlaybackSessionState.Prepared }
    }
  }

  /* ****************************************
   * Public methods
   * ****************************************/

  override fun debugString(): String = debugStringProvider.get()

  // Exposes the mutable flow as a read-only Flow.
  override fun events(): Flow<PlaybackSessionEvent> = events

  override val audioControl: AudioControl
    get() {
      verifyApplicationThread()
      return exoAudioControl
    }

  override val dataSource: PlaybackSessionDataSource
    get() {
      verifyApplicationThread()
      return dataSourceProvider.get()
    }

  // Example: with no assignment and media parameters loopVideo=true the getter yields true; after
  // an assignment of false it yields false whatever the parameters say.
  override var loopVideo: Boolean
    get() = if (loopVideoAssigned) loopVideoSet else mediaParametersProvider.get()?.loopVideo ?: false
    set(value) {
      // Applied to the player right away when one is attached; start applies the getter's value
      // again.
      playerProvider.get()?.setLoopVideo(value)
      loopVideoSet = value
      loopVideoAssigned = true
    }

  // Has no thread check and does nothing without an ad helper.
  override fun notifyRollover(rolloverNotification: RolloverNotification) {
    sgaiPlayerHelper?.sgaiPlaybackSession?.signalProgramRollover(
      rolloverNotification.endingAvailId,
      rolloverNotification.startingAvailId,
    )
  }

  // Only BreakContentClickUrl triggers an action, and data isn't used.
  override fun onClick(type: ClickType, data: String) {
    verifyApplicationThread()
    if (type == ClickType.BreakContentClickUrl) {
      sgaiPlayerHelper?.sgaiPlaybackSession?.clickThrough()
    }
  }

  override fun pause(cause: PlaybackPausedCause) {
    verifyApplicationThread()
    // The cause is recorded before pausing, so pqoe sees it.
    pqoeSessionManager?.pauseCause = cause
    playerProvider.get()?.playWhenReady = false
  }

  override fun prepare(mediaParameters: PlaybackSession.MediaParameters) {
    verifyApplicationThread()
    // Only a Created session can be prepared; other states log and return.
    if (playbackSessionStateProvider.get() != PlaybackSessionState.Created) {
      log(ERROR) {
        "[$playbackSessionId] prepare() called in an invalid state: ${playbackSessionStateProvider.get()}"
      }
      return
    }
    log(DEBUG) { "[$playbackSessionId] PlaybackSession.prepare() called" }
    // The PCS forceSlide is merged in, and the copy is stored before launching, so later readers
    // see it.
    val mediaParametersCopy =
      pcsResponseProvider
        .get()
        .playback
        .let(mediaParameters::withForceSlideFromPcs)
        .also { mediaParametersProvider.mediaParameters = it }
    // Returns immediately, and preparation continues in sessionScope.
    sessionScope.launch {
      try {
        convivaEventFlow.tryEmit(
          ConvivaEvent.UpdateAuthZData(false, mediaParametersCopy.authorizationData),
        )
        prepareInternal(mediaParametersCopy)
      } catch (e: MediaItemUnavailableException) {
        // Edge errors also mark authorization as failed in Conviva.
        if (e.cause is EdgeError) {
          convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateAuthZData(
              hasFailed = true,
              authorizationData = mediaParameters.authorizationData,
            ),
          )
        }
        onException(e, false)
      }
    }
  }

  override fun release(cause: ReleaseCause) {
    verifyApplicationThread()
    // A second release returns here, because Released is set further down.
    if (playbackSessionStateProvider.get() == PlaybackSessionState.Released) {
      return
    }
    log(INFO) { "[$playbackSessionId] playback session is released due to $cause" }
    // Listeners are cleared first, so they don't hear about the teardown.
    listeners.clear()
    pqoeSessionManager?.release(cause)
    detachPlayer()
    mediaItemPayloadProvider.get()?.mediaItem?.let {
      log(level = VERBOSE, tag = "DMP_DefaultPreloadManager") {
        "Media item removed from preloading: ${it.mediaId}"
      }
      // The item leaves the preload manager, so its preloaded source is dropped.
      preloadManager.remove(it)
    }
    dmpMediaSource = null
    delegates.forEach(PlaybackSessionDelegate::clear)
    heartbeatService?.release()
    // The cancellation is a PlaybackSessionReleasedCancellation, which onException recognizes and
    // only logs.
    sessionScope.cancel(PlaybackSessionReleasedCancellation())

    eventEdgeClient.release()
    // The service learns whether a dedicated instance was used.
    exoPlaybackService.onSessionReleased(
      playbackSession = this,
      usedAdHocPlayerInstance = requiredAdHocExoInstance,
    )
    // Set after the scope is cancelled; the event still goes out, because tryEmit doesn't need the
    // scope.
    updateState(PlaybackSessionState.Released)
    eventListenerState.clear()
    goToLiveDelayedJob?.cancel()
    surfaceManager.release()
    sgaiPlayerHelper?.release()
    omController.release()
    simidProvider.release()
  }

  // Throwables reported by the app are marked external to DMP.
  override fun reportFatalError(throwable: Throwable) = onException(throwable, true)

  override fun resume(cause: PlaybackResumedCause) {
    verifyApplicationThread()
    pqoeSessionManager?.resumeCause = cause
    playerProvider.get()?.playWhenReady = true
    // Resuming makes this session the active index.
    activeSessionIndexProvider.index = sessionIndex
    // The next buffering is tagged as resuming for pqoe.
    pqoeSessionManager?.pendingBufferType = BufferType.resuming
  }

  override fun scrub(position: Long, pause: Boolean): ScrubResultInfo {
    verifyApplicationThread()
    if (pause) {
      // A pausing scrub counts as a user pause.
      pqoeSessionManager?.pauseCause = PlaybackPausedCause.user
    }
    // The scrub event is emitted before the provider computes the result.
    events.tryEmit(ScrubEvent)
    return scrubResultProvider.scrub(position, pause)
  }

  override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult {
    verifyApplicationThread()
    return seekResultProvider.seek(position, cause, resume)
  }

  override fun setIsRecording(isRecording: Boolean) {
    verifyApplicationThread()
    events.tryEmit(RecordingChangedEvent(isRecording))
  }

  override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) {
    verifyApplicationThread()
    events.tryEmit(MediaAdRulesChangedEvent(mediaAdRules))
  }

  override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
    verifyApplicationThread()
    // The previous preferences are kept so the delegate can compare old and new.
    val prevPreferences = this.mediaPreferencesInfo
    this.mediaPreferencesInfo = preferences
    insertionAwareMediaPreferencesDelegate.applyMediaPreferences(
      preferences = preferences,
      previousMediaPreferences = prevPreferences,
    )

    // An empty CueGroup with time 0 clears any captions on screen.
    if (!preferences.timedText.enabled) {
      // Setting cues to an empty list if closed captions are disabled
      events.tryEmit(CueEvent(CueGroup(emptyList(), 0)))
    }
    convivaEventFlow.tryEmit(
      ConvivaEvent.UpdateBandwidthConstraint(
        preferences.bandwidthLimit,
      ),
    )
    convivaEventFlow.tryEmit(
      ConvivaEvent.UpdateValues(
        mapOf(
          "subtitleLanguage" to (preferences.timedText.renditionName ?: "none"),
        ),
      ),
    )
  }

  override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
    verifyApplicationThread()
    omController.setRootViewGroup(rootViewGroup)
  }

  // Has no thread check and only changes Conviva; inactive sends OnRelease with User cause while
  // playback carries on.
  override fun setSessionActiveForAnalytics(isActive: Boolean) {
    if (isActive) {
      startConvivaSession()
    } else {
      convivaEventFlow.tryEmit(ConvivaEvent.OnRelease(ReleaseCause.User))
    }
  }

  override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
    verifyApplicationThread()
    surfaceManager.setSurfaceHolder(surfaceHolder)
  }

  override fun setSurfaceView(surfaceView: SurfaceView?) {
    verifyApplicationThread()
    surfaceManager.setSurfaceView(surfaceView)
  }

  override fun start(mediaParameters: PlaybackSession.MediaParameters, playWhenReady: Boolean) {
    verifyApplicationThread()
    // Created, Preparing and Prepared may start; every other state logs and returns.
    when (playbackSessionStateProvider.get()) {
      PlaybackSessionState.Created,
      PlaybackSessionState.Preparing,
      PlaybackSessionState.Prepared,
      -> {}

      PlaybackSessionState.Starting,
      PlaybackSessionState.Playing,
      PlaybackSessionState.Paused,
      PlaybackSessionState.Seeking,
      PlaybackSessionState.Rebuffering,
      PlaybackSessionState.Complete,
      PlaybackSessionState.Released,
      PlaybackSessionState.Error,
      -> {
        log(
          ERROR,
        ) { "Attempting to call start() while in the ${playbackSessionStateProvider.get()} state" }
        return
      }
    }
    log(DEBUG) {
      "[$playbackSessionId] PlaybackSession.start() called, state:${playbackSessionStateProvider.get()}"
    }
    // The same forceSlide merge as prepare, stored before launching.
    val mediaParametersCopy =
      pcsResponseProvider
        .get()
        .playback
        .let(mediaParameters::withForceSlideFromPcs)
        .also { mediaParametersProvider.mediaParameters = it }
    sessionScope.launch {
      try {
        // From Created this prepares first; when prepare() already ran, it waits for it.
        if (playbackSessionStateProvider.get() == PlaybackSessionState.Created) {
          prepareInternal(mediaParametersCopy)
        }
        waitUntilPrepared()
        // Run again in case components could not be built earlier.
        maybeInitializeComponents(mediaParametersCopy)
        pqoeSessionManager ?: log(WARN) {
          "Pqoe events would not be sent because pqoeParameters is null"
        }
        programBoundaryRightsChecker ?: log(WARN) {
          "program boundary checks would not be performed because mediaDescriptor is null"
        }
        log(DEBUG) { "[$playbackSessionId] retrieving a player instance" }
        // A player is requested only when none is attached.
        if (playerProvider.get() == null) {
          if (requiredAdHocExoInstance) {
            // A dedicated instance will play this item, so it is dropped from the preload manager.
            mediaItemPayloadProvider.get()?.mediaItem?.let { preloadManager.remove(it) }
          }
          pqoeSessionManager?.apply { initializePlayerStartTime = System.currentTimeMillis() }
          // The override config comes from the caller's parameters, and a null instance raises
          // PlayerNotAvailableException.
          val player =
            exoPlayerInstanceManager.requestInstance(
              overrideExoConfigParams = mediaParameters.newPlayerInstanceConfig,
            ) ?: throw PlayerNotAvailableException()
          attachPlayer(player)
        }
        log(DEBUG) { "[$playbackSessionId] retrieved a player instance" }
        // Starting is announced before the player is loaded.
        updateState(PlaybackSessionState.Starting)
        audioControl.setMuted(mediaParameters.mute)
        prepareExoPlayer()
        if (isLive()) {
          events.tryEmit(InternalPlaybackSessionEvent.LiveMediaEvent(mediaParameters.positionType))
        }
        // Ad playback starts from the payload position, or 0 without one.
        sgaiPlayerHelper?.sgaiPlaybackSession?.start(
          mediaItemPayloadProvider.get()?.positionMs ?: 0L,
        )
        // Only a session that starts playing becomes the active index.
        if (playWhenReady) {
          activeSessionIndexProvider.index = sessionIndex
        }
        playerProvider.get()?.setLoopVideo(loopVideo)
        // Set last, after loading, looping and muting are done.
        playerProvider.get()?.playWhenReady = playWhenReady
      } catch (e: MediaItemUnavailableException) {
        if (e.cause is EdgeError) {
          convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateAuthZData(true, mediaParameters.authorizationData),
          )
        }
        // Like prepare, edge errors also mark authorization as failed in Conviva.
        onException(e, false)
      } catch (e: PlayerNotAvailableException) {
        onException(e, false)
      }
    }
  }

  override fun subscribe(listener: PlaybackSessionListener) {
    verifyApplicationThread()
    listeners.add(listener)
  }

  override fun unsubscribe(listener: PlaybackSessionListener) {
    verifyApplicationThread()
    listeners.remove(listener)
  }

  override fun updateAuthorization(authorizationData: AuthorizationData) {
    // The log runs before the thread check.
    log(DEBUG) { "$playbackSessionId updating authorization" }
    verifyApplicationThread()
    programBoundaryRightsChecker?.updateAuthorization(authorizationData)
  }

  override fun updateTelemetryParameters(
    parameters: PlaybackSession.TelemetryParameters,
  ) {
    verifyApplicationThread()
    // Pqoe updates are forwarded only when both the parameters and the manager exist.
    convivaEventFlow.tryEmit(ConvivaEvent.UpdateValues(parameters.convivaUpdateParameters.toMap()))
    parameters.pqoeUpdateParameters?.let {
      pqoeSessionManager?.updateParameters(it)
    }
  }

  /* ****************************************
   * Public properties
   * ****************************************/

  override val simidProvider: DefaultSIMIDProvider =
    DefaultSIMIDProvider(
      scope = sessionScope,
      sgaiEventFlow = sgaiEventFlow,
      events = events,
      fireBeacons = ::fireBeacons,
      pauseAdSessionProvider = { sgaiPlayerHelper?.pauseAdSession },
      handleDxcCreativeError = { sgaiPlayerHelper?.onDxcCreativeError(it) },
    )

  // The only place the session state changes. An Error that a recovery handles never becomes
  // visible, because the method returns early.
  internal fun updateState(newState: PlaybackSessionState, error: ErrorInfo? = null) {
    // If the state has not actually changed do nothing
    val previousState = playbackSessionStateProvider.get()
    // Repeating the current state does nothing, not even reporting an error.
    if (newState == previousState) {
      return
    }
    // First check if this session should attempt to recover before reporting the error
    var errorInfo = error
    // Recoveries are tried in order, and the first one that returns true ends the call. For
    // example, Playing plus MEDIA_LOAD_ERR with 2 sources at index 0 switches source, and the
    // state stays Playing.
    if (newState == PlaybackSessionState.Error && error != null) {
      if (attemptRetryWithDifferentSource(newState, previousState, error)) {
        return
      }
      if (hdcpRecoveryDelegate.attemptHdcpRecovery(error)) {
        reportNonFatalError(error, "HDCP error encountered, attempting recovery")
        return
      }
      if (surfaceManager.attemptInvalidSurfaceRecovery(error)) {
        reportNonFatalError(
          error,
          "Invalid surface runtime error, re-preparing with the current valid surface",
        )
        return
      }

      if (attemptToRecoverFromBehindLiveWindowError(error.exception)) {
        reportNonFatalError(
          error,
          "Behind live window error encountered, attempting recovery by seeking to live",
        )
        return
      }

      if (retryDelegate.shouldInterceptError(error)) {
        reportNonFatalError(error, "Non-fatal error encountered, attempting retry with same source")
        return
      }
    }
    // This session may now transition to a new state, so log the old and new state and perform
    // the state transition.
    log(INFO) { "[$playbackSessionId] Playback session state changed: $previousState -> $newState" }
    // The state is stored before the side effects, so code reading the provider sees the new
    // state.
    playbackSessionStateProvider.playbackSessionState = newState
    // Leaving Seeking for Playing or Paused completes the pending seek.
    if (previousState == PlaybackSessionState.Seeking && (newState == PlaybackSessionState.Playing || newState == PlaybackSessionState.Paused)) {
      seekResultProvider.onSeekCompleted()
    }
    // Reaching Playing resets the HDCP and retry delegates.
    if (newState == PlaybackSessionState.Playing) {
      hdcpRecoveryDelegate.onPlaybackStarted()
      retryDelegate.onPlaybackStarted()
    }
    // A non-fatal error that arrives with a state change is also reported.
    if (errorInfo != null && !errorInfo.fatal) {
      reportNonFatalError(errorInfo)
    }
    // Conviva receives errors that happen before its session exists.
    if (newState == PlaybackSessionState.Error) {
      convivaEventFlow.tryEmit(ConvivaEvent.SetErrorPreSessionCreation(errorInfo))
    }
    events.tryEmit(PlaybackSessionStateChangedEvent(newState, errorInfo))
    // Stored after emitting, so it always matches the last published change.
    this.errorInfo = errorInfo
  }

  // Wraps logcat with a level and an optional tag; the receiver isn't used.
  private inline fun Any.log(level: LogPriority, tag: String? = null, message: () -> String) {
    logcat(priority = level, tag = tag, message = message)
  }
}
