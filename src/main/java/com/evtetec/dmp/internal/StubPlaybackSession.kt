/*
 * Provides a playback session that forwards most calls to a delegate but answers a few members
 * locally. audioControl and dataSource return new StubAudioControl and
 * StubPlaybackSessionDataSource objects on every read. The data source is built from the state
 * given at construction, which defaults to Created. seek and scrub ignore their arguments and
 * report SeekResult.Applied, so callers never see a rejected seek. Lifecycle, surface,
 * authorization, telemetry, pause and resume, listeners and events pass straight to the delegate.
 */
package com.evtetec.dmp.internal

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.util.stub
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.flow.Flow
import unnamed.PlatformApi
import unnamed.SimidProvider

/**
 * This class proxies through all the actual functions from a [PlaybackSession]
 * and then stubs out the functions it needs to.
 */
internal class StubPlaybackSession(
    private val state: PlaybackSessionState = PlaybackSessionState.Created,
) : PlaybackSession {

    /**
     * Built with stub(true). Every member not answered locally below goes through it, including
     * playbackSessionId, loopVideo and playerVersion.
     */
    private val delegate: PlaybackSession = stub(true)

    override fun release(cause: ReleaseCause) = delegate.release(cause)

    override fun start(mediaParameters: PlaybackSession.MediaParameters, playWhenReady: Boolean) =
        delegate.start(mediaParameters, playWhenReady)

    override fun prepare(mediaParameters: PlaybackSession.MediaParameters) =
        delegate.prepare(mediaParameters)

    override val simidProvider: SimidProvider?
        get() = delegate.simidProvider

    override fun updateAuthorization(authorizationData: AuthorizationData) =
        delegate.updateAuthorization(authorizationData)

    override fun notifyRollover(rolloverNotification: RolloverNotification) =
        delegate.notifyRollover(rolloverNotification)

    override fun reportFatalError(throwable: Throwable) = delegate.reportFatalError(throwable)

    override fun updateTelemetryParameters(parameters: PlaybackSession.TelemetryParameters) =
        delegate.updateTelemetryParameters(parameters)

    override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) =
        delegate.setMediaAdRules(mediaAdRules)

    override fun setMediaPreferences(preferences: MediaPreferencesInfo) =
        delegate.setMediaPreferences(preferences)

    override fun setSurfaceView(surfaceView: SurfaceView?) = delegate.setSurfaceView(surfaceView)

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) =
        delegate.setSurfaceHolder(surfaceHolder)

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) = delegate.setRootViewGroup(rootViewGroup)

    override val playbackSessionId: String
        get() = delegate.playbackSessionId

    /**
     * A new instance is created on each read, so two reads never return the same object.
     */
    override val audioControl: AudioControl
        get() = StubAudioControl()

    /**
     * The only input given here is the constructor's state, a val. Calls such as start, pause or
     * release never change the value this data source is built from.
     */
    override val dataSource: PlaybackSessionDataSource
        get() = StubPlaybackSessionDataSource(state)

    /**
     * loopVideo is not held locally; both the getter and the setter go to the delegate.
     */
    override var loopVideo: Boolean
        get() = delegate.loopVideo
        set(loopVideo) {
            delegate.loopVideo = loopVideo
        }

    override val playerVersion: String
        get() = delegate.playerVersion

    /**
     * Returns Applied without calling the delegate, whatever the position, cause or resume flag.
     * For example, seek(-1, cause, false) still yields Applied.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult {
        return SeekResult.Applied
    }

    /**
     * Like seek, the result is always Applied with null as the second ScrubResultInfo argument,
     * for any position or pause value.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun scrub(position: Long, pause: Boolean): ScrubResultInfo =
        ScrubResultInfo(SeekResult.Applied, null)

    /**
     * pause and resume forward their cause, unlike seek and scrub, which are answered locally.
     */
    override fun pause(cause: PlaybackPausedCause) = delegate.pause(cause)

    override fun resume(cause: PlaybackResumedCause) = delegate.resume(cause)

    override fun onClick(type: ClickType, data: String) = delegate.onClick(type, data)

    override fun setSessionActiveForAnalytics(isActive: Boolean) =
        delegate.setSessionActiveForAnalytics(isActive)

    override fun setIsRecording(isRecording: Boolean) = delegate.setIsRecording(isRecording)

    @PlatformApi
    override fun subscribe(listener: PlaybackSessionListener) = delegate.subscribe(listener)

    @PlatformApi
    override fun unsubscribe(listener: PlaybackSessionListener) = delegate.unsubscribe(listener)

    /**
     * Nothing in this class emits events for the local seek and scrub results; the flow comes only
     * from the delegate.
     */
    override fun events(): Flow<PlaybackSessionEvent> = delegate.events()

    override fun debugString(): String = delegate.debugString()
}
