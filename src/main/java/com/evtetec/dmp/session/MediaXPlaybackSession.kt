/*
 * Runs one playback session: it wraps a native session handle, turns media parameters into a
 * playable transformation, and forwards player controls to the native layer while reporting to
 * analytics, heartbeat and program-boundary helpers. Construction subscribes the JNI bridge to the
 * native handle and starts coroutines in sessionScope that listen on the shared events flow.
 * prepare() transforms the media, then start() plays from the transformed position, and release()
 * tears everything down. The mutable state field drives the session and dataSource getters, which
 * return released stubs once it is Released. A DRM licence failure can recreate the native handle
 * and prepare again, capped at 720p.
 */
package com.evtetec.dmp.session

import unnamed.logInfo
import unnamed.logWarn
import unnamed.logError
import unnamed.logDebug
import android.app.Application
import android.net.Uri
import android.os.ConditionVariable
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.core.text.HtmlCompat
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceEvent.PqmConfigurationEvent
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSession.CreationParameters
import com.evtetec.dmp.PlaybackSession.MediaAdRules
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.StreamType
import com.evtetec.dmp.PlaybackSession.TelemetryParameters
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.StubPlaybackSessionDataSource
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.conviva.ConvivaDelegate
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.conviva.toMap
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.heartbeat.HeartbeatService
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.om.OpenMeasurementController
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.internal.pbo.alid
import com.evtetec.dmp.internal.pbo.channelId
import com.evtetec.dmp.internal.pbo.contentType
import com.evtetec.dmp.internal.pbo.hasDrm
import com.evtetec.dmp.internal.pbo.playbackInfoBlock
import com.evtetec.dmp.internal.pbo.programInfo
import com.evtetec.dmp.internal.pbo.toAuthorizationType
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.PlaybackRightsParams
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.internal.simid.StubSIMIDProvider
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.toDmp
import com.evtetec.dmp.rust.toMediaX
import com.evtetec.dmp.service.EdgeFetchLicense
import com.evtetec.dmp.service.FetchDrmLicenseException
import com.evtetec.dmp.service.FetchLicense
import com.evtetec.dmp.service.MediaXPlaybackService
import com.evtetec.dmp.service.NativePlaybackService
import com.evtetec.dmp.service.StubFetchLicense
import com.evtetec.dmp.service.TestFetchLicense
import com.evtetec.dmp.service.getInfo
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.evtetec.dmp.transformer.StandaloneTransformer
import com.evtetec.dmp.transformer.Transformation
import com.evtetec.dmp.transformer.TransformationParams
import com.evtetec.dmp.transformer.Transformer
import com.evtetec.dmp.trickplay.ThumbnailDownloadManager
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.service.ServiceException
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Provider
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import unnamed.SIMIDProvider

@PublishedApi
internal class MediaXPlaybackSession(
    application: Application,
    private val mediaXPlaybackService: MediaXPlaybackService,
    internal val nativePlaybackService: NativePlaybackService,
    internal var nativeHandle: Long,
    activitySessionId: String,
    override val playbackSessionId: String,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    advertisingIdProvider: AdvertisingIdProvider,
    eventsSdk: EventsSdk,
    private val creationParameters: CreationParameters,
    internal val mediaParameters: MediaParameters,
    internal val convivaSessionData: ConvivaSessionData? = null,
    pcsResponse: PcsResponse,
    private val edgeTransformer: EdgeTransformer,
    private val shieldTransformer: ShieldTransformer,
    private val serviceLock: ReentrantLock,
    private val networkTypeProvider: NetworkTypeProvider,
    internal val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val standaloneTransformer: StandaloneTransformer = StandaloneTransformer(),
    internal val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val nativePlaybackSession: NativePlaybackSession = NativePlaybackSession(),
    private val pqmConfiguration: PqmConfigurationEvent? = null
) : PlaybackSession {
    /**
     * Lifecycle state read by the session and dataSource getters and by the Conviva delegate's
     * provider; it becomes Released only as the last step of release().
     */
    internal var state: PlaybackSessionState = PlaybackSessionState.Created
    /**
     * Derived from the authorization data in transformWithAuthorizationData and exposed to each
     * MediaXPlaybackSessionDataSource through a lambda, so readers see the latest value.
     */
    private var authorizationType: AuthorizationType? = null

    /**
     * Stored by prepare() and start() so recoverFromDrmError can rebuild the session; if it is
     * null, recovery reports an error instead.
     */
    private var authorizationData: AuthorizationData? = null

    /**
     * Original position request kept for DRM recovery while the session is still Created or
     * Preparing.
     */
    private var positionType: PositionType? = null

    /**
     * Backing holder whose setter moves surfaceHolderCallback from the old holder to the new one,
     * so at most one holder at a time forwards surface events; assigning null only detaches.
     */
    private var _surfaceHolder: SurfaceHolder? = null
        set(value) {
            field?.removeCallback(surfaceHolderCallback)
            value?.addCallback(surfaceHolderCallback)
            field = value
        }

    /**
     * Buffer of 64 with DROP_OLDEST, so tryEmit never suspends and never fails: once 64 events are
     * pending, the oldest is discarded to make room.
     */
    internal val convivaEventFlow: MutableSharedFlow<ConvivaEvent> = MutableSharedFlow(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The Conviva delegate reads session state and the PCS response through Providers, so it sees
     * current values rather than values copied at construction.
     */
    @VisibleForTesting
    private val delegates: List<ConvivaDelegate> =
        listOf(
            ConvivaDelegate(
                application,
                events,
                convivaEventFlow,
                sessionScope,
                playbackSessionId,
                convivaSessionData,
                Provider { state },
                { true },
                Provider { pcsResponse },
                networkTypeProvider,
                pqmConfiguration
            )
        )

    /**
     * Also read by the Open Measurement controller through its getVolume lambda.
     */
    internal val audioController: AudioControl = MediaXAudioControl(events)
    private val omController = OpenMeasurementController(sessionScope, application, creationParameters.openMeasurementEnabled, getVolume = { audioController.volume }, events = events)
    override val simidProvider: SIMIDProvider = StubSIMIDProvider()
    private val thumbnailService = ThumbnailService(edgeSdk, { application.cacheDir })
    private val bifBitmapManager = BifBitmapManager()
    private val thumbnailDownloadManager = ThumbnailDownloadManager(bifBitmapManager, BifFactory(), sessionScope)
    /**
     * Shared with the JNI bridge below; release() clears it.
     */
    private val listeners = PlaybackSessionListeners(sessionScope, events)
    /**
     * The same bridge instance is subscribed to the first native handle in init and to each handle
     * created during DRM recovery.
     */
    private val jniSessionListener = MediaXPlaybackSessionJniBridge(listeners)

    /**
     * Every callback goes through the session getter, so after release it hits a released stub or
     * throws, depending on shouldThrowOnReleasedSessionAccess.
     */
    private val surfaceHolderCallback =
        object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                logDebug { "$playbackSessionId surface changed" }
                session.onSurfaceChanged(format, width, height)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                logDebug { "$playbackSessionId surface created" }
                session.onSurfaceCreated(holder.surface)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                logDebug { "$playbackSessionId surface destroyed" }
                session.onSurfaceDestroyed(holder.surface)
            }
        }

    /**
     * One Events SDK client shared by the rights checker, the airing checker and the channel or
     * airing subscriptions made in transformWithAuthorizationData.
     */
    private val eventEdgeClient = EventEdgeClient(sessionScope, eventsSdk)

    /**
     * Built from the media descriptor and ad parameters available at construction; its programs
     * are combined with the airing checker's programs in the dataSource getter.
     */
    private val programBoundaryRightsChecker = ProgramBoundaryRightsChecker(
        scope = sessionScope,
        playbackRightsService = PlaybackRightsService(edgeSdk),
        playbackRightsParams = PlaybackRightsParams(
            playbackId = mediaParameters.playbackParameters.mediaDescriptor?.locator?.id ?: "",
            playbackSessionId = playbackSessionId,
            advertisingIdProvider = advertisingIdProvider,
            privacyOptOut = mediaParameters.playbackParameters.mediaDescriptor?.devicePrivacyOptOut,
            tcString = mediaParameters.playbackParameters.mediaDescriptor?.tcString,
            additionalConsent = mediaParameters.playbackParameters.mediaDescriptor?.additionalConsent,
            gamParameters = mediaParameters.adParameters?.gamParameters,
            ageBand = mediaParameters.adParameters?.ageBand
        ),
        eventEdgeClient = eventEdgeClient,
        playbackSession = this,
        events = events
    )

    /**
     * Both lambdas are evaluated at call time, so isLive stays false until a transformation with a
     * LIVE stream type has been stored.
     */
    private val programBoundarySeekChecker = ProgramBoundarySeekChecker(
        dataSourceProvider = { dataSource },
        isLive = {
            transformation?.payload?.stream?.streamingType == StreamingType.LIVE
        }
    )

    /**
     * Reads the timeline through dataSource on each call, so it gets a stub timeline after
     * release.
     */
    private val liveEventAiringUpdateChecker = LiveEventAiringUpdateChecker(
        scope = sessionScope,
        eventEdgeClient = eventEdgeClient,
        timelineInfoProvider = { dataSource.timeline },
        events = events
    )

    /**
     * The playback info block lambda yields null until a transformation with a payload exists.
     */
    private val heartbeatService = HeartbeatService(
        events = events,
        eventEdge = eventsSdk,
        scope = sessionScope,
        activitySessionId = ActivitySessionId(activitySessionId),
        playbackSessionId = PlaybackSessionId(playbackSessionId),
        playbackInfoBlock = { transformation?.payload?.playbackInfoBlock() }
    )

    /**
     * Property initialisers above this block have already run, so the delegates and bridge exist
     * before they are used here.
     */
    init {
        convivaEventFlow.tryEmit(ConvivaEvent.StartConvivaSession)
        // state is still Created here, so session resolves to the real native session.
        session.subscribe(nativeHandle, jniSessionListener)
        logDebug { "$playbackSessionId new playback session instance" }
        // Resolution lookup runs off the constructor thread; its result reaches Conviva only
        // through the buffered event flow.
        sessionScope.launch {
            val deviceDisplayResolution =
                DisplayResolutionEvaluator.getDeviceDisplayResolution(
                    application
                )
            val deviceResolutionData =
                mapOf("screenResolution" to deviceDisplayResolution)
            convivaEventFlow.tryEmit(ConvivaEvent.UpdateValues(deviceResolutionData))
        }

        sessionScope.launch {
            // Only PlaybackServiceEvent instances published on this session's own events flow
            // reach handleSessionEvent.
            events.filterIsInstance<PlaybackServiceEvent>().collect {
                handleSessionEvent(it)
            }
        }

        // Reacts only to the first matching state change event.
        sessionScope.launch {
            // take(1) ends this collector after the first transition to Prepared, so later
            // Prepared events are ignored.
            events.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .filter { it.newState == PlaybackSessionState.Prepared }
                .take(1)
                .collect {
                    handleFirstStateChange(it)
                }
        }
        // Service-level events come from a separate flow than the session events collected above.
        collectPlaybackServiceEvents()
    }

    /**
     * Collects the service's events for the session's lifetime; the collector is given this
     * session and the launching coroutine's scope, and it stops when sessionScope is cancelled in
     * release().
     */
    private fun collectPlaybackServiceEvents() {
        sessionScope.launch {
            mediaXPlaybackService
                .events()
                .collect(CollectPlaybackServiceEventsCollector(this@MediaXPlaybackSession, this))
        }
    }

    private fun handleServiceEvent(event: PlaybackServiceEvent) {
    }

    private fun handleSessionEvent(event: PlaybackServiceEvent) {
    }

    private fun handleFirstStateChange(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
    }

    /**
     * Picks the licence fetcher: with neither a media descriptor nor a shield URL, it uses a test
     * fetcher if both licence URL and token are set, otherwise a stub; any descriptor or shield
     * URL gives an Edge fetcher whose endpoint key falls back to "vod".
     */
    internal fun PlaybackSession.PlaybackParameters.fetchLicense(): FetchLicense =
        if (mediaDescriptor == null && shieldUrl == null) {
            if (licenseUrl != null && token != null) {
                TestFetchLicense(licenseUrl!!, token!!)
            } else {
                StubFetchLicense()
            }
        } else {
            EdgeFetchLicense(
                edgeSdk = edgeSdk,
                endpointKey = drmLicenseEndpointKey ?: "vod",
                playbackRightsContext = playbackRightsContext,
                overrideAccessToken = token
            )
        }

    /**
     * Returns the underlying JniPlaybackSession.
     *
     * If the session has been released, this throws when
     * [MediaParameters.PlaybackParameters.shouldThrowOnReleasedSessionAccess] is true,
     * otherwise a stub that does nothing is returned.
     */
    internal val session: JniPlaybackSession
        get() =
            when {
                // Any state other than Released, including Error, still uses the real native
                // session.
                state != PlaybackSessionState.Released -> nativePlaybackSession
                mediaParameters.playbackParameters.shouldThrowOnReleasedSessionAccess -> {
                    error("Session has been released")
                }
                else -> ReleasedJniPlaybackSession()
            }

    /**
     * Retry budget: with DRM_RETRY_LIMIT = 1, the first failure finds drmRetryCount 0 and can
     * recover, which raises the count to 1; a second failure hits the limit and becomes a session
     * error.
     */
    internal fun onDrmLicenseFailure(e: Throwable?) {
        // Only a FetchDrmLicenseException whose info cause is "SECURITY_LEVEL_INSUFFICIENT"
        // counts; any other throwable, or null, gives false.
        val isSecurityLevelInsufficient = (e as? FetchDrmLicenseException)?.getInfo()?.cause == "SECURITY_LEVEL_INSUFFICIENT"

        if (isSecurityLevelInsufficient) {
            // The flag lives in the companion object, so it applies to every session in the
            // process; nothing here resets it, and later transforms request 1280x720 regular
            // quality.
            SECURITY_LEVEL_INSUFFICIENT_DEVICE = true
        }

        // The limit check comes before the 720p check, so a session that has used its retry stops
        // here even when the security level was the cause.
        if (drmRetryCount >= DRM_RETRY_LIMIT) {
            logError { "$playbackSessionId DRM challenge failed to fetch after $DRM_RETRY_LIMIT retries, will not retry anymore ${e?.stackTraceToString() ?: ""}" }
            nativePlaybackService.licenseFailure()
            onException(e, false)
            return
        }

        // If the resolution is already capped, recreating the session cannot help, so the failure
        // goes straight to onException.
        if (isSecurityLevelInsufficient && mediaParameters.isMaxResolutionCappedTo720p) {
            logError { "$playbackSessionId DRM challenge failed to fetch because security level is insufficient and max resolution is already capped to 720p ${e?.stackTraceToString() ?: ""}" }
            nativePlaybackService.licenseFailure()
            onException(e, externalToDMP = false)
            return
        }

        // Both branches recover the same way; they differ only in the logged message.
        if (isSecurityLevelInsufficient) {
            logError { "$playbackSessionId DRM challenge failed to fetch because security level is insufficient, will try to cap max resolution to 720p ${e?.stackTraceToString() ?: ""}" }
            recoverFromDrmError(e)
        } else {
            logError { "$playbackSessionId DRM challenge failed to fetch for unknown reason, will try to cap max resolution to 720p ${e?.stackTraceToString() ?: ""}" }
            recoverFromDrmError(e)
        }
    }

    /**
     * Turns any throwable into error info and publishes it as a state change; externalToDMP only
     * affects the generic fallback's error type, for example EXTERNAL_EXP when reportFatalError
     * calls in.
     */
    private fun onException(
        e: Throwable?,
        externalToDMP: Boolean = false
    ) {
        val info =
            when (e) {
                is EdgeError -> e.getInfo()
                is ServiceException -> e.getInfo(errorApi)
                is FetchDrmLicenseException -> e.getInfo()
                else ->
                    PlayerException(
                        if (externalToDMP) ErrorType.EXTERNAL_EXP else ErrorType.GEN_PLAYBACK_ERR,
                        CauseCode(Cause.UNKNOWN, 0),
                        e.toString(),
                        e
                    ).getInfo()
            }
        // A NOT_ENTITLED cause returns the session to Created rather than Error, so a later
        // prepare() on it does not log the wrong-state warning.
        state =
            if (info.cause == "NOT_ENTITLED") {
                PlaybackSessionState.Created
            } else {
                PlaybackSessionState.Error
            }

        // tryEmit publishes the new state together with the error info on the session's events
        // flow.
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(state, info))
        logError { "$playbackSessionId emit PlaybackSessionStateChangedEvent with state:$state error: $info" }
    }

    /**
     * Recreates the native session and prepares it again; the retry needs both the stored
     * authorization data and a position, and reports the error otherwise.
     */
    private fun recoverFromDrmError(e: Throwable?) {
        if (state == PlaybackSessionState.Released) {
            logDebug { "$playbackSessionId released, not recovering from DRM error" }
            return
        }
        nativePlaybackService.licenseFailure()

        // Local copy lets the null check below smart-cast the mutable property.
        val authorizationData = authorizationData

        val position =
            if (state == PlaybackSessionState.Created || state == PlaybackSessionState.Preparing) {
                logDebug { "$playbackSessionId recovering from DRM error, using original position type: $positionType" }
                positionType
            } else {
                logDebug { "$playbackSessionId recovering from DRM error, using playhead position as position type" }
                PositionType.Position(dataSource.timeline.playheadPosition)
            }
        if (authorizationData != null && position != null) {
            // Counted before the new attempt, so a failure during the re-prepare sees the retry as
            // used.
            this.drmRetryCount += 1
            // Must run while state is not Released, or releaseNativeSession returns at once
            // without releasing the old handle.
            releaseNativeSession()
            nativeHandle = mediaXPlaybackService.nativeCreatePlaybackSession(creationParameters, mediaParameters)
            // The session getter now targets the new handle; the same JNI bridge is reattached so
            // listener callbacks continue.
            session.subscribe(nativeHandle, jniSessionListener)
            // prepare() logs a warning unless the state is Created, so the state is reset before
            // calling it.
            this.state = PlaybackSessionState.Created
            prepare(mediaParameters)
        } else {
            logError { "$playbackSessionId unable to recover from DRM error, authorizationData or positionType is null" }
            onException(e, false)
        }
    }

    /**
     * Releases the native player and blocks the caller until cleanup finishes; it runs under
     * serviceLock, which release() also holds, and ReentrantLock allows that nested entry.
     */
    private fun releaseNativeSession() {
        serviceLock.withLock {
            if (state == PlaybackSessionState.Released) {
                logDebug { "$playbackSessionId playback session already released" }
                return
            }
            val stopped = ConditionVariable()
            // The waiter is launched before the release call so that it can see the event the
            // release produces; it opens the condition variable on the first event that passes
            // ReleaseNativeSessionFilteringFlow.
            sessionScope.launch {
                ReleaseNativeSessionFilteringFlow(events()).first()
                stopped.open()
            }
            logDebug { "$playbackSessionId waiting for player to finish clean up" }
            val begin = System.currentTimeMillis()
            pause()
            session.release(nativeHandle, ReleaseCause.Player.toMediaX())
            // Waits with no timeout until the coroutine above opens the variable, so sessionScope
            // must not be cancelled before this point.
            stopped.block()
            val elapsed = System.currentTimeMillis() - begin
            logDebug { "$playbackSessionId player clean up took $elapsed ms" }
        }
    }

    /**
     * Replaces newline characters in the text of each [Cue] with <br /> tags.
     */
    @OptIn(UnstableApi::class)
    internal fun CueGroup.replaceNewlineWithHtmlBreak(): CueGroup {
        // Builds new Cue objects with buildUpon, so every other cue property and the group's
        // presentation time stay unchanged.
        val newCues = mutableListOf<Cue>()
        for (cue in cues) {
            // For example, "a\nb" becomes "a<br />b", which the HTML parse below turns into styled
            // text with a line break; any other markup in the text is interpreted as HTML too.
            val htmlBreakText = cue.text.toString().replace("\n", "<br />")
            val text =
                HtmlCompat.fromHtml(
                    htmlBreakText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            newCues.add(cue.buildUpon().setText(text).build())
        }
        return CueGroup(newCues, presentationTimeUs)
    }

    /**
     * Live seeks are limited by program boundaries, except GoToLive, which goes straight to the
     * native session with the caller's position.
     */
    private fun seekWhenLive(
        cause: SeekCause,
        position: Long,
        resume: Boolean
    ): SeekResult {
        val timeline = dataSource.timeline

        if (cause == SeekCause.GoToLive) {
            return session.seek(nativeHandle, position, cause.toMediaX(), resume).toDmp()
        }

        // The checker may adjust the requested position according to the seek cause and timeline
        // before the boundary test.
        val seekPosition = programBoundarySeekChecker.calculatePosition(cause, timeline, position)

        return if (programBoundarySeekChecker.canSeek(timeline, seekPosition)) {
            session.seek(nativeHandle, seekPosition, cause.toMediaX(), resume).toDmp()
        } else {
            logDebug { "seek blocked position=$seekPosition cause=$cause resume=$resume" }
            // A blocked seek still honours the resume flag, even though no seek happens.
            if (resume) {
                session.resume(nativeHandle)
            }
            SeekResult.Blocked
        }
    }

    /**
     * Retry counter compared against DRM_RETRY_LIMIT in onDrmLicenseFailure and incremented only
     * in recoverFromDrmError.
     */
    internal var drmRetryCount: Int = 0
    internal var passedDrmChallenge: Boolean = false
    /**
     * Latest transform result; live checks, heartbeat data, program info and the start position
     * all read it, and it is null before the first transform.
     */
    internal var transformation: Transformation? = null

    /**
     * Runs the matching transformer, stores the result, then subscribes to channel or airing
     * updates and feeds Conviva; it returns the position type the transformer chose.
     */
    @WorkerThread
    internal suspend fun transformWithAuthorizationData(
        authorizationData: AuthorizationData,
        positionType: PositionType
    ): PositionType {
        val hasTveAuth = authorizationData.isTve
        authorizationType = authorizationData.toAuthorizationType()
        logDebug { "$playbackSessionId making PBO call, hasTveAuth: $hasTveAuth authTokenType: ${authorizationData.source}" }
        val transformation =
            transformer(mediaParameters).transform(
                TransformationParams(
                    mediaParameters,
                    authorizationData,
                    positionType,
                    if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) PixelDimensions.res1280x720 else null,
                    if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) MediaQuality.regular else null
                )
            )

        if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) {
            convivaEventFlow.tryEmit(ConvivaEvent.UpdateResolutionConstraint(ResolutionConstraint.DRM, 720))
        }
        // Stored before updateConvivaValues, which reads this property to decide whether the
        // stream is unencrypted.
        this.transformation = transformation

        programBoundaryRightsChecker.setTveAuth(hasTveAuth)
        val contentType = transformation.payload?.contentType()
        val channelId = transformation.payload?.channelId()
        val airingId = transformation.payload?.alid()

        // Channel updates are used only for LINEAR content that has a channel id; EVENT content
        // with an airing id gets airing updates instead.
        if (channelId != null && contentType == StreamType.LINEAR) {
            logDebug { "$playbackSessionId subscribing to channel update events from EventsSdk: $channelId" }
            eventEdgeClient.subscribeToChannelUpdate(channelId)
        }
        // Subscribe to airing updates, if on event asset type
        if (airingId != null && contentType == StreamType.EVENT) {
            logDebug { "$playbackSessionId subscribing to airing update events from EventsSdk: $airingId" }
            eventEdgeClient.subscribeToAiringUpdate(airingId)
        }

        transformation.mediaParameters.playbackParameters.playlist?.let {
            convivaEventFlow.tryEmit(ConvivaEvent.OnStreamUri(Uri.parse(it)))
        }

        transformation.payload?.let {
            updateConvivaValues(it)
        }

        return transformation.positionType
    }

    /**
     * Order decides precedence: a shield URL wins over a media descriptor, and the descriptor wins
     * over a playlist; with none of these it throws.
     */
    private fun transformer(mediaParameters: MediaParameters): Transformer =
        when {
            mediaParameters.playbackParameters.shieldUrl != null -> shieldTransformer
            mediaParameters.playbackParameters.mediaDescriptor != null -> edgeTransformer
            mediaParameters.playbackParameters.playlist != null -> standaloneTransformer
            else -> error("Unable to determine correct Transformer")
        }

    /**
     * Reshapes the payload's "conviva" tracking map: userid is renamed accountId, dasAdSessionId
     * is dropped, and insertionType and preloaded=false are added. For example {userid=u1,
     * dasAdSessionId=x, foo=1} with no insertion becomes {foo=1, accountId=u1, insertionType=NONE,
     * preloaded=false}.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateConvivaValues(payload: MediaPayload) {
        // A missing or null "conviva" entry becomes an empty map, so the result then holds only
        // insertionType and preloaded.
        var conviva = payload.tracking["conviva"] as Map<String, Any?>? ?: mapOf()

        // DRM status is read from the stored transformation rather than the payload argument;
        // transformWithAuthorizationData stores it first, so both refer to the same payload there.
        transformation?.let { transformation ->
            transformation.payload?.let { payload ->
                if (!payload.hasDrm()) {
                    convivaSessionData?.drmProtectionType = "Unencrypted"
                }
            }
        }

        val conviva2: MutableMap<String, Any?> = mutableMapOf()
        conviva2.putAll(conviva)

        conviva["userid"]?.let { conviva2["accountId"] = it }
        conviva2.remove("userid")
        conviva2.remove("dasAdSessionId")

        val insertionType = payload.stream.insertion?.mode?.toString() ?: "NONE"
        conviva2["insertionType"] = insertionType
        conviva =
            conviva2 + mapOf("preloaded" to false)

        val adSessionId = payload.stream.insertion?.adSession?.id
        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateDataWithPboValues(
                conviva as Map<String, Any>,
                adSessionId
            )
        )
    }

    override fun debugString(): String = playerVersion

    override fun events(): Flow<PlaybackSessionEvent> = events

    override val audioControl: AudioControl get() = audioController

    /**
     * A new data source is built on every access, each reading the native handle current at that
     * moment; after release, a stub reporting Released is returned.
     */
    override val dataSource: PlaybackSessionDataSource get() =
        if (state == PlaybackSessionState.Released) {
            StubPlaybackSessionDataSource(PlaybackSessionState.Released)
        } else {
            MediaXPlaybackSessionDataSource(
                nativeHandle,
                this@MediaXPlaybackSession.bifBitmapManager,
                { timeline: TimelineInfo ->
                    (programBoundaryRightsChecker.getPrograms(timeline) + liveEventAiringUpdateChecker.getPrograms(timeline))
                        .takeIf { it.isNotEmpty() }
                        ?: transformation?.payload?.programInfo(timeline)?.let { listOf(it) }
                        ?: emptyList()
                },
                { authorizationType },
                { state }
            )
        }

    /**
     * Looping is fixed off: the getter always returns false and assignments are ignored.
     */
    override var loopVideo: Boolean
        get() = false
        set(value) {}

    override val playerVersion: String get() = "RustDMP 6.0.12-dmp ${PlaybackService.version()}"

    override fun notifyRollover(rolloverNotification: RolloverNotification) {
        session.notifyRollover(
            nativeHandle,
            rolloverNotification.endingAvailId,
            rolloverNotification.startingAvailId
        )
    }

    override fun onClick(
        type: ClickType,
        data: String
    ) {
        session.onClick(nativeHandle, type.toMediaX(), data)
    }

    /**
     * The cause argument is not passed on; every pause reaches the native session the same way.
     */
    override fun pause(cause: PlaybackPausedCause) {
        session.pause(nativeHandle)
    }

    /**
     * Stores the authorization data and position for DRM recovery, then transforms and prepares
     * asynchronously in sessionScope.
     */
    override fun prepare(mediaParameters: MediaParameters) {
        this.authorizationData = mediaParameters.authorizationData
        this.positionType = mediaParameters.positionType

        // A wrong state is only logged; preparation still goes ahead.
        if (state !== PlaybackSessionState.Created) {
            logWarn { "$playbackSessionId calling prepare() on a session in the wrong state: $this" }
        }

        sessionScope.launch {
            runCancellableCatching {
                // Without authorization data nothing is prepared, and no error is reported either.
                mediaParameters.authorizationData?.let {
                    preparePlaybackSessionBlock(this, this@MediaXPlaybackSession, mediaParameters)
                }
            }.onFailure {
                // Error handling for edge transformation
                if (it is EdgeError) {
                    convivaEventFlow.tryEmit(ConvivaEvent.UpdateAuthZData(hasFailed = true, mediaParameters.authorizationData))
                }
                // Any failure, Edge or not, ends in onException, which sets Error, or Created for
                // NOT_ENTITLED.
                onException(it, externalToDMP = false)
            }
        }
    }

    /**
     * Teardown order matters: the native release waits on a coroutine in sessionScope, so the
     * scope is cancelled only afterwards, and state becomes Released last so that the session
     * getter still returns the native session during cleanup.
     */
    override fun release(cause: ReleaseCause) {
        convivaEventFlow.tryEmit(ConvivaEvent.ShutdownInitiated)
        // Held for the whole teardown, so concurrent release calls run one after another and the
        // second returns at the Released check.
        serviceLock.withLock {
            if (state == PlaybackSessionState.Released) {
                logDebug { "$playbackSessionId playback session already released" }
                return
            }
            logInfo { "$playbackSessionId playback session is released due to $cause" }
            eventEdgeClient.release()
            heartbeatService.release()
            omController.release()
            releaseNativeSession()
            // Done while the native session is still reachable through the getter; the holder is
            // then cleared, which detaches the surface callback.
            session.setSurface(null)
            _surfaceHolder = null
            delegates.forEach { it.clear() }
            sessionScope.cancel()
            listeners.clear()
            mediaXPlaybackService.releasePlaybackSession(this)
            state = PlaybackSessionState.Released
            logDebug { "$playbackSessionId finished release" }
        }
    }

    override fun reportFatalError(throwable: Throwable) {
        onException(throwable, externalToDMP = true)
    }

    /**
     * As with pause, the cause argument is not passed on.
     */
    override fun resume(cause: PlaybackResumedCause) {
        session.resume(nativeHandle)
    }

    /**
     * On a live stream, a scrub outside the allowed program range is blocked without moving the
     * playhead; a requested pause is still applied.
     */
    override fun scrub(
        position: Long,
        pause: Boolean
    ): ScrubResultInfo {
        val timeline = dataSource.timeline
        val streamingType = transformation?.payload?.stream?.streamingType

        val result =
            if (streamingType == StreamingType.LIVE &&
                !programBoundarySeekChecker.canSeek(timeline, position)
            ) {
                logDebug { "scrub blocked position=$position pause=$pause" }
                if (pause) {
                    session.pause(nativeHandle)
                }
                ScrubResultInfo(SeekResult.Blocked, null)
            } else {
                session.scrub(nativeHandle, position, pause).toDmp()
            }
        // Conviva gets the requested position and the expected result whether or not the scrub was
        // blocked.
        convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(position, result.expectedSeekResult))
        return result
    }

    override fun seek(
        position: Long,
        cause: SeekCause,
        resume: Boolean
    ): SeekResult {
        val streamingType = transformation?.payload?.stream?.streamingType
        val result =
            if (streamingType == StreamingType.LIVE) {
                seekWhenLive(cause, position, resume)
            } else {
                val currentDuration = dataSource.timeline.duration
                // Check if seek position is too close to the video end
                val safePosition =
                    currentDuration?.let {
                        // Keeps a VOD seek at least 5000 ms before the end: with duration 60000
                        // and a request of 58000 the seek goes to 55000; with no known duration
                        // the request passes through.
                        position.coerceAtMost(it - 5000L)
                    } ?: position
                // Logged only when the position was clamped
                if (safePosition < position) {
                    logDebug {
                        "attempted to seek too close to video end threshold (${5000L.milliseconds.inWholeSeconds}s), " +
                            "seek bounced back to: $safePosition"
                    }
                }
                session.seek(nativeHandle, safePosition, cause.toMediaX(), resume).toDmp()
            }

        // Conviva receives the requested position, not the clamped one.
        convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(position, result))
        return result
    }

    override fun setMediaAdRules(rules: MediaAdRules) {
        events.tryEmit(PlaybackSessionEvent.MediaAdRulesChangedEvent(rules))
    }

    override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
        val audio = preferences.audio
        val text = preferences.timedText
        logInfo { "setMediaPreferences audio:$audio text:$text" }
        session.setMediaPreferences(
            nativeHandle,
            preferences.toMediaX()
        )
        // Conviva is told the bandwidth limit and the subtitle language, with "none" when no
        // timed-text rendition name is set.
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateBandwidthConstraint(preferences.bandwidthLimit))
        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateValues(
                mapOf("subtitleLanguage" to (preferences.timedText.renditionName ?: "none"))
            )
        )
    }

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        omController.setRootViewGroup(rootViewGroup)
    }

    override fun setSessionActiveForAnalytics(isActive: Boolean) {
    }

    /**
     * A null holder is ignored and the current surface stays attached; otherwise the holder's
     * callbacks are registered before the surface is handed to the native session.
     */
    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            logWarn { "$playbackSessionId setting surface to null is not supported currently" }
            return
        }
        _surfaceHolder = surfaceHolder
        session.setSurface(surfaceHolder.surface)
    }

    override fun setSurfaceView(surfaceView: SurfaceView?) {
        // A null view yields a null holder, which setSurfaceHolder ignores.
        setSurfaceHolder(surfaceView?.holder)
    }

    override fun setIsRecording(isRecording: Boolean) {
        events.tryEmit(PlaybackSessionEvent.RecordingChangedEvent(isRecording))
    }

    /**
     * Plays from the transformed position or from the start if there is none; a wrong state is
     * only logged, and any failure is passed to onException.
     */
    override fun start(
        mediaParameters: MediaParameters,
        playWhenReady: Boolean
    ) {
        this.authorizationData = mediaParameters.authorizationData
        this.positionType = mediaParameters.positionType

        // start() is expected after the first Prepared transition.
        if (state !== PlaybackSessionState.Prepared) {
            logWarn { "$playbackSessionId calling start() on a session in the wrong state: $this" }
        }
        mediaParameters.convivaMediaParameters?.let { convivaSessionData?.addConvivaMediaParameters(it) }
        sessionScope.launch {
            runCatching {
                logDebug { "$playbackSessionId starting playback session" }
                session.start(nativeHandle, (transformation?.positionType ?: PositionType.Start).toMediaX())
            }.onFailure {
                onException(it, externalToDMP = false)
            }
        }
    }

    override fun subscribe(listener: PlaybackSessionListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: PlaybackSessionListener) {
        listeners.remove(listener)
    }

    /**
     * Complete and Error only trigger a warning; the new authorization is still passed to the
     * rights checker.
     */
    override fun updateAuthorization(authorizationData: AuthorizationData) {
        if (state === PlaybackSessionState.Complete || state === PlaybackSessionState.Error) {
            logWarn { "$playbackSessionId calling updateAuthorization() on the wrong state: $state" }
        }
        logDebug { "$playbackSessionId updating authorization" }
        programBoundaryRightsChecker.updateAuthorization(authorizationData)
    }

    override fun updateTelemetryParameters(parameters: TelemetryParameters) {
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateValues(parameters.convivaUpdateParameters.toMap()))
    }

    private companion object {
        /**
         * Companion state is shared by all instances, so one session's insufficient-security
         * result caps resolution for sessions created later.
         */
        @VisibleForTesting
        var SECURITY_LEVEL_INSUFFICIENT_DEVICE: Boolean = false

        /**
         * One recovery attempt per session; see onDrmLicenseFailure.
         */
        @VisibleForTesting
        internal const val DRM_RETRY_LIMIT = 1
    }
}
