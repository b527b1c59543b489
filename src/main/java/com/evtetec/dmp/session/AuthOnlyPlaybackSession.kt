/*
 * A PlaybackSession that plays no media and only runs the authorization transform, then reports
 * the outcome as session state. prepare, and start through it, sets Preparing and then launches a
 * coroutine on sessionScope. That coroutine picks a Transformer from whichever playback parameter
 * is present, stores the resulting Transformation and sets Prepared. A failure caught there goes
 * to onException, which turns the throwable into ErrorInfo and sets Error, or Created again. Each
 * state change and a few notifications go to one replaying shared flow, which both events() and
 * the subscribed listeners read. Most player controls do nothing or answer Blocked, and release
 * cancels the scope.
 */
package com.evtetec.dmp.session

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.StubAudioControl
import com.evtetec.dmp.internal.StubPlaybackSessionDataSource
import com.evtetec.dmp.internal.simid.StubSIMIDProvider
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.evtetec.dmp.service.FetchDrmLicenseException
import com.evtetec.dmp.service.getInfo
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.evtetec.dmp.transformer.StandaloneTransformer
import com.evtetec.dmp.transformer.Transformation
import com.evtetec.dmp.transformer.TransformationParams
import com.evtetec.dmp.transformer.Transformer
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.service.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.PlatformApi
import unnamed.SimidProvider
import unnamed.logD
import unnamed.logE
import unnamed.logW

/**
 * The default scope pairs SupervisorJob with Dispatchers.Default, so one failed child coroutine
 * does not cancel the others, and transform work runs off the caller's thread.
 */
internal class AuthOnlyPlaybackSession(
    private val errorApi: ErrorApi,
    private val edgeTransformer: EdgeTransformer,
    private val shieldTransformer: ShieldTransformer,
    override val playbackSessionId: String,
    private val originalParams: PlaybackSession.MediaParameters,
    private val standaloneTransformer: StandaloneTransformer = StandaloneTransformer(),
    private val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : PlaybackSession {


    /**
     * Stays null until a transform succeeds and is overwritten by each later prepare.
     */
    private var transformation: Transformation? = null

    private var playbackSessionState: PlaybackSessionState = PlaybackSessionState.Created
            set(value) {
                field = value
            }

    /**
     * externalToDMP matters only in the fallback branch, where it picks EXTERNAL_EXP over
     * GEN_PLAYBACK_ERR; EdgeError, ServiceException and FetchDrmLicenseException build their own
     * info.
     */
    private fun onException(throwable: Throwable, externalToDMP: Boolean = false) {

        val cause = when (throwable) {
            is EdgeError -> throwable.getInfo()
            is ServiceException -> throwable.getInfo(errorApi)
            is FetchDrmLicenseException -> throwable.getInfo()
            else -> PlayerException(if (externalToDMP) ErrorType.EXTERNAL_EXP else ErrorType.GEN_PLAYBACK_ERR, CauseCode(Cause.UNKNOWN), throwable.toString(), throwable).getInfo()
        }

        // A NOT_ENTITLED cause puts the session back to Created, so a later prepare passes its
        // state check without the warning; any other cause leaves it in Error.
        val newStateAfterError = if (cause.cause == "NOT_ENTITLED") {
            PlaybackSessionState.Created
        } else {
            PlaybackSessionState.Error
        }

        updatePlaybackSessionState(newStateAfterError, cause)
        logE { "$playbackSessionId emit PlaybackSessionStateChangedEvent with state:$newStateAfterError error: $cause" }
    }

    private suspend fun transform(params: PlaybackSession.MediaParameters, authorizationData: AuthorizationData, positionType: PositionType): Transformation {
        return this.transformer(params).transform(
            TransformationParams(
                mediaParameters = params,
                authorizationData = authorizationData,
                positionType = positionType
            )
        )
    }

    /**
     * Always transforms originalParams; only the authorization data and position type come from
     * the caller. It returns the position type the Transformation carries, not the one requested.
     */
    internal suspend fun transformWithAuthorizationData(authorizationData: AuthorizationData, positionType: PositionType): PositionType {
        logD { "$playbackSessionId making PBO call, hasTveAuth: ${authorizationData.isTve}" }
        transformation = transform(params = originalParams, authorizationData = authorizationData, positionType = positionType)
        // transformation was assigned on the line above, so the non-null assertion cannot see the
        // null initial value here.
        return transformation!!.positionType
    }

    /**
     * Checks run in this order, so parameters carrying both a shieldUrl and a playlist get the
     * shield transformer. With none of the three set, error() throws IllegalStateException, which
     * inside prepare's coroutine reaches onException as GEN_PLAYBACK_ERR.
     */
    private fun transformer(params: PlaybackSession.MediaParameters): Transformer = when {
        params.playbackParameters.shieldUrl != null -> shieldTransformer
        params.playbackParameters.mediaDescriptor != null -> edgeTransformer
        params.playbackParameters.playlist != null -> standaloneTransformer
        else -> error("Unable to determine correct Transformer")
    }

    // Replays the latest event to new collectors, dropping older ones when full
    private val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Listeners are fed from the same flow inside sessionScope, so cancelling that scope in
     * release also stops their delivery.
     */
    private val listeners = PlaybackSessionListeners(sessionScope,events)

    /**
     * Stores the new state in the playbackSessionState field, which prepare() and dataSource
     * read, and emits an event for it.
     */
    private fun updatePlaybackSessionState(state: PlaybackSessionState, info: ErrorInfo? = null) {
        // The field is written before the emit, so a collector reacting to the event already sees
        // the new state through dataSource. With DROP_OLDEST, tryEmit does not suspend and does
        // not fail.
        playbackSessionState = state
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(state, info))
    }

    override fun debugString() =
        this.javaClass.simpleName

    override fun events(): Flow<PlaybackSessionEvent> = events

    //region Player
    override val audioControl: AudioControl
        get() = StubAudioControl()

    /**
     * Builds a new stub on every read, holding the state current at that moment.
     */
    override val dataSource: PlaybackSessionDataSource
        get() = StubPlaybackSessionDataSource(playbackSessionState)

    override var loopVideo: Boolean
        get() = false
        set(value) {}
    //endregion

    //region SIMID
    override val simidProvider: SimidProvider = StubSIMIDProvider()
    //endregion

    //region playback control
    override fun pause(cause: PlaybackPausedCause) {
        // no-op
    }

    /**
     * A wrong starting state only logs a warning; preparation goes ahead anyway.
     */
    override fun prepare(mediaParameters: PlaybackSession.MediaParameters) {
        if (playbackSessionState != PlaybackSessionState.Created){
            logW { "$playbackSessionId calling prepare() on a session in the wrong state: $this" }
        }
        // Preparing is emitted synchronously, before the coroutine starts.
        updatePlaybackSessionState(PlaybackSessionState.Preparing)

        // launch returns at once; Prepared or the error state follows later on the Default
        // dispatcher.
        sessionScope.launch {
            runCancellableCatching {
                logD { "$playbackSessionId preparing playback session" }
                transformWithAuthorizationData(mediaParameters.authorizationData, mediaParameters.positionType)

                updatePlaybackSessionState(PlaybackSessionState.Prepared)
            }.onFailure(::onException)
        }

    }

    override fun resume(cause: PlaybackResumedCause) {
        // no-op
    }

    /**
     * playWhenReady is ignored because start only prepares.
     */
    override fun start(mediaParameters: PlaybackSession.MediaParameters, playWhenReady: Boolean) {
        prepare(mediaParameters)
    }

    /**
     * Scrubbing is refused every time, with no result detail.
     */
    override fun scrub(position: Long, pause: Boolean): ScrubResultInfo {
        // No-op
        return ScrubResultInfo(SeekResult.Blocked, null)
    }

    /**
     * Seeking is refused every time, whatever the position or cause.
     */
    override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult {
        // No-op
        return SeekResult.Blocked
    }

    /**
     * Cancelling first stops a prepare still in flight. The state is then written directly rather
     * than through updatePlaybackSessionState, so no Released event is emitted.
     */
    override fun release(cause: ReleaseCause) {
        sessionScope.cancel()
        listeners.clear()
        playbackSessionState = PlaybackSessionState.Released
    }

    override val playerVersion: String
        get() = "RustDMP 6.0.12-dmp ${PlaybackService.version()}"

    /**
     * Passing externalToDMP marks throwables that are not of the three recognised types as
     * EXTERNAL_EXP.
     */
    override fun reportFatalError(throwable: Throwable) {
        onException(throwable, externalToDMP = true)
    }
    //endregion

    //region session callbacks
    override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
        // no-op
    }

    override fun setSessionActiveForAnalytics(isActive: Boolean) {
        // no-op
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        // no-op
    }

    override fun setSurfaceView(surfaceView: SurfaceView?) {
        // no-op
    }

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        // no-op
    }

    override fun onClick(type: ClickType, data: String) {
        // no-op
    }

    override fun updateAuthorization(authorizationData: AuthorizationData) {
        // no-op
    }

    override fun updateTelemetryParameters(parameters: PlaybackSession.TelemetryParameters) {
        // no-op
    }

    /**
     * With replay set to one, this event replaces the last state event as the one a late collector
     * receives first.
     */
    override fun setIsRecording(isRecording: Boolean) {
        events.tryEmit(PlaybackSessionEvent.RecordingChangedEvent(isRecording))
    }

    /**
     * Like the recording event, this takes the single replay slot from any earlier state event.
     */
    override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) {
        events.tryEmit(PlaybackSessionEvent.MediaAdRulesChangedEvent(mediaAdRules))
    }

    // No ad engine session stands behind this one, so there is no program rollover to signal.
    override fun notifyRollover(rolloverNotification: RolloverNotification) {
        // no-op
    }

    /**
     * Registration goes through PlaybackSessionListeners, which delivers events from the shared
     * flow.
     */
    @PlatformApi
    override fun subscribe(listener: PlaybackSessionListener) {
        listeners.add(listener)
    }

    /**
     * Removes a listener previously added through subscribe.
     */
    @PlatformApi
    override fun unsubscribe(listener: PlaybackSessionListener) {
        listeners.remove(listener)
    }
    //endregion
}
