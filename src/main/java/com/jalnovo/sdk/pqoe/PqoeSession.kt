/*
 * Wraps a session manager and routes playback quality events to it. Construction registers a JSON
 * adapter factory with the events SDK. initializeSession then snapshots the current metrics and
 * time into an initial session state, builds a PqoeSessionManager around it and returns that
 * manager's playhead flow. onPqoeEvent depends on that call having happened first: before it,
 * events are reported as an error and dropped, and for local media they are also dropped unless
 * offline events are enabled in the configuration. destroy does nothing if no manager was ever
 * created.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.pqoe.PqoeEventType.*
import com.jalnovo.sdk.pqoe.events.FlatMapAdapterFactory
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.Moshi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow

import unnamed.CoroutineErrors
import unnamed.DefaultDispatcher

/**
 * The dispatcher defaults to DefaultDispatcher.get() and is passed unchanged to every manager that
 * initializeSession builds.
 */
public class PqoeSession internal constructor(
    private val config: PqoeConfiguration,
    private val eventsSdk: EventsSdk,
    private val dispatcher: CoroutineDispatcher = DefaultDispatcher.get()
) {

    /**
     * Assigned only by initializeSession, and each call replaces the previous manager with a new
     * one. Every other method reaches the session through this field.
     */
    lateinit var pqoeSessionManager: PqoeSessionManager

    init {
        // Runs once per PqoeSession, so the adapter factory is registered with eventsSdk before
        // any manager can exist. The factory receives its own Moshi instance built with no custom
        // adapters.
        eventsSdk.addJsonAdapterFactory(FlatMapAdapterFactory(Moshi.Builder().build()))
    }

    /**
     * Reads each provider a single time. getPlaybackMetrics is called once and three of its values
     * are copied in, and orientation is read at this moment. The state therefore reflects
     * conditions at initialization, not at first playback.
     */
    private fun createPqoeSessionState(
        context: PqoeContext,
        platformMetricsProvider: IPlatformMetricsProvider,
        playbackMetricsProvider: IPlaybackMetricsProvider,
        videoStartTimestamp: Long
    ): PqoeSessionState {
        val playbackMetrics = playbackMetricsProvider.getPlaybackMetrics()
        // Apart from the context, orientation, the metrics above and the start time, every field
        // starts at a fixed default.
        return PqoeSessionState(
            adInsertionType = AdInsertionType.none,
            context = context,
            maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
            mediaBytesDownloaded = playbackMetrics.mediaBytesDownloaded,
            mediaDownloadTotalTime = playbackMetrics.mediaDownloadTotalTime,
            subtitleVisibility = false,
            playbackMode = PlaybackMode.fullScreen,
            playlistAudioLanguage = "",
            playlistAudioTrackType = AudioTrackType.unknown,
            playlistTimedTextTrackType = TimedTextTrackType.unknown,
            presentationType = PresentationType.unknown,
            screenOrientation = platformMetricsProvider.screenOrientation(),
            videoStartTimestamp = videoStartTimestamp
        )
    }

    /**
     * The parameter order differs from createPqoeSessionState, which is why the inner call uses
     * named arguments. Calling this again starts a fresh manager with a fresh start timestamp.
     */
    public fun initializeSession(
        playbackMetricsProvider: IPlaybackMetricsProvider,
        platformMetricsProvider: IPlatformMetricsProvider,
        timeProvider: ITimeProvider,
        context: PqoeContext
    ): SharedFlow<*> {

        // timeProvider.now() is evaluated while building the state, and the same timeProvider is
        // then given to the manager. Start time and later timings therefore come from one clock.
        pqoeSessionManager = PqoeSessionManager(
            config,
            eventsSdk,
            platformMetricsProvider,
            createPqoeSessionState(
                context = context,
                platformMetricsProvider = platformMetricsProvider,
                playbackMetricsProvider = playbackMetricsProvider,
                videoStartTimestamp = timeProvider.now()
            ),
            timeProvider,
            playbackMetricsProvider,
            dispatcher
        )

        // The flow belongs to the manager just created. After a second initializeSession, a
        // collector of the earlier flow is still attached to the replaced manager.
        return pqoeSessionManager.playheadDataFlow
    }

    public fun onPqoeEvent(pqoeEventType: PqoeEventType) {
        // Reports through CoroutineErrors instead of throwing, so the host player keeps running
        // and the event is simply lost.
        if (!this::pqoeSessionManager.isInitialized) {
            CoroutineErrors.reportError("PqoeSessionManager is not initialized, use first initializeSession()")
            return
        }

        // This check runs before dispatch, so it applies to every event type. For example, local
        // media with enableOfflineEvents false drops even OnPlaybackStarted, while the same media
        // with the flag true is handled normally.
        if (pqoeSessionManager.isLocalMedia() && !config.enableOfflineEvents) {
            return
        }

        // Each branch forwards the subtype's args to the manager method of the matching name. The
        // trailing let turns the when into an expression, which Kotlin requires to be exhaustive.
        // A new PqoeEventType subtype without a branch here therefore fails to compile.
        when (pqoeEventType) {
            is OnAdMultivariantFetched -> pqoeSessionManager.onAdMultivariantFetched(args = pqoeEventType.args)
            is OnAdPlaybackEnded -> pqoeSessionManager.onAdPlaybackEnded(args = pqoeEventType.args)
            is OnAdPlaybackStarted -> pqoeSessionManager.onAdPlaybackStarted(args = pqoeEventType.args)
            is OnAdPodFetched -> pqoeSessionManager.onAdPodFetched(args = pqoeEventType.args)
            is OnAdPodRequested -> pqoeSessionManager.onAdPodRequested(args = pqoeEventType.args)
            is OnAdVariantFetched -> pqoeSessionManager.onAdVariantFetched(args = pqoeEventType.args)
            is OnAudioBitrateChanged -> pqoeSessionManager.onAudioBitrateChanged(args = pqoeEventType.args)
            is OnAudioChanged -> pqoeSessionManager.onAudioChanged(args = pqoeEventType.args)
            is OnBitrateChanged -> pqoeSessionManager.onBitrateChanged(args = pqoeEventType.args)
            is OnDrmKeyFetched -> pqoeSessionManager.onDrmKeyFetched(args = pqoeEventType.args)
            is OnFetched -> pqoeSessionManager.onFetched(args = pqoeEventType.args)
            is OnInterstitialPlaybackEnded -> pqoeSessionManager.onInterstitialPlaybackEnded(args = pqoeEventType.args)
            is OnInterstitialPlaybackStarted -> pqoeSessionManager.onInterstitialPlaybackStarted(args = pqoeEventType.args)
            is OnMultivariantPlaylistFetched -> pqoeSessionManager.onMultivariantPlaylistFetched(args = pqoeEventType.args)
            is OnNonFatalPlaybackError -> pqoeSessionManager.onNonFatalPlaybackError(args = pqoeEventType.args)
            is OnPlaybackEnded -> pqoeSessionManager.onPlaybackEnded(args = pqoeEventType.args)
            is OnPlaybackInitialized -> pqoeSessionManager.onPlaybackInitialized(args = pqoeEventType.args)
            is OnPlaybackModeChanged -> pqoeSessionManager.onPlaybackModeChanged(args = pqoeEventType.args)
            is OnPlaybackPaused -> pqoeSessionManager.onPlaybackPaused(args = pqoeEventType.args)
            is OnPlaybackReady -> pqoeSessionManager.onPlaybackReady(args = pqoeEventType.args)
            is OnPlaybackResumed -> pqoeSessionManager.onPlaybackResumed(args = pqoeEventType.args)
            is OnPlaybackSeekEnded -> pqoeSessionManager.onPlaybackSeekEnded(args = pqoeEventType.args)
            is OnPlaybackSeekStarted -> pqoeSessionManager.onPlaybackSeekStarted(args = pqoeEventType.args)
            is OnPlaybackStarted -> pqoeSessionManager.onPlaybackStarted(args = pqoeEventType.args)
            is OnPresentationTypeChanged -> pqoeSessionManager.onPresentationTypeChanged(args = pqoeEventType.args)
            is OnProgramMetadataChanged -> pqoeSessionManager.onProgramMetadataChanged(args = pqoeEventType.args)
            is OnReattempt -> pqoeSessionManager.onReattempt(args = pqoeEventType.args)
            is OnRebufferingEnded -> pqoeSessionManager.onRebufferingEnded(args = pqoeEventType.args)
            is OnRebufferingStarted -> pqoeSessionManager.onRebufferingStarted(args = pqoeEventType.args)
            is OnScreenOrientationChanged -> pqoeSessionManager.onScreenOrientationChanged(args = pqoeEventType.args)
            is OnSubtitleChanged -> pqoeSessionManager.onSubtitleChanged(args = pqoeEventType.args)
            is OnVariantPlaylistFetched -> pqoeSessionManager.onVariantPlaylistFetched(args = pqoeEventType.args)
        }.let { /* just to be exhaustive */ }
    }

    /**
     * Guarded like onPqoeEvent, so calling destroy before initializeSession, or calling it on a
     * session that never started, does nothing.
     */
    public fun destroy() {
        if (this::pqoeSessionManager.isInitialized) {
            pqoeSessionManager.destroy()
        }
    }

    /**
     * Forwards to whichever manager the latest initializeSession created.
     */
    public fun updateInteractionId(interactionId: String) {
        pqoeSessionManager.updateInteractionId(interactionId)
    }
}
