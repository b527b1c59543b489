/*
 * Translates events from the native playback service into session-level effects on a
 * MediaXPlaybackSession. A DRM challenge starts a coroutine in the session's own scope: it fetches
 * a license from the transformation's playback parameters, runs the challenge, stores the license
 * and may move the session to Prepared. Most other events are copied field by field into their
 * PlaybackSessionEvent counterparts and pushed to session.events with tryEmit. HDMI changes also
 * go to the Conviva event flow, and an audio-becoming-noisy event may pause playback. The DRM path
 * writes shared session state (passedDrmChallenge, drmRetryCount) from another coroutine, while
 * the other branches only emit or pause.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import unnamed.DefaultDispatcher
import unnamed.LogLevel2
import unnamed.log

/**
 * The scope passed in is used only as the receiver for logging, because the DRM work is launched
 * in session.sessionScope instead.
 */
internal class CollectPlaybackServiceEventsCollector(
    private val session: MediaXPlaybackSession,
    private val scope: CoroutineScope
) : FlowCollector<PlaybackServiceEvent> {

    /**
     * No branch waits on anything inside this method. The DRM branch returns as soon as its
     * coroutine is launched, so the upstream flow keeps delivering events while the license is
     * fetched.
     */
    override suspend fun emit(event: PlaybackServiceEvent) {
        // Event types that are not listed fall through to the else branch and are dropped.
        when (event) {
            is PlaybackServiceEvent.DrmChallengeGenerated -> session.sessionScope.launch(DefaultDispatcher.dispatcher()) {
                // Fetch the license
                val license = session.transformation
                    ?.mediaParameters?.playbackParameters?.let {
                        // fetchLicense needs the session as context, which is why it runs inside
                        // with(session). If the transformation, its media parameters or its
                        // playback parameters is null, or if the fetch yields null, the coroutine
                        // ends without running the challenge and without calling
                        // onDrmLicenseFailure.
                        with(session) { it.fetchLicense() }
                    } ?: return@launch

                // Execute the challenge
                license.execute(event.challenge).onSuccess {
                    // The log call uses the launched coroutine as its receiver, so the message is
                    // tied to the DRM coroutine rather than the collector's scope.
                    this@launch.log(LogLevel2.DEBUG) { "${session.playbackSessionId} DRM challenge successfully fetched" }
                    // The flag is set before the license is stored, so readers can see it before
                    // storeLicense has run.
                    session.passedDrmChallenge = true
                    // After a success the retry counter goes back to zero, so a later failure
                    // starts counting from scratch.
                    session.drmRetryCount = 0
                    // Store the license
                    session.nativePlaybackService.storeLicense(it)
                    // Emit state change event
                    if (session.state == PlaybackSessionState.Created ||
                        session.state == PlaybackSessionState.Preparing
                    ) {
                        // Only a session that is still Created or Preparing is moved to Prepared.
                        // For example, a license renewed while the session is already past
                        // Preparing stores the new license but emits no state change.
                        session.events.tryEmit(
                            PlaybackSessionEvent.PlaybackSessionStateChangedEvent(
                                PlaybackSessionState.Prepared
                            )
                        )
                    }
                }.onFailure {
                    // Any failure carried in the Result is handed to the session's own handler.
                    // The success flag and retry counter are left as they were here.
                    session.onDrmLicenseFailure(it)
                }
            }

            is PlaybackServiceEvent.VideoSizeEvent ->
                session.events.tryEmit(
                    PlaybackSessionEvent.VideoSizeEvent(event.width, event.height)
                )

            is PlaybackServiceEvent.CueEvent -> session.events.tryEmit(
                PlaybackSessionEvent.CueEvent(with(session) { event.cueGroup.replaceNewlineWithHtmlBreak() })
            )

            is PlaybackServiceEvent.ProfileEvent -> session.events.tryEmit(
                PlaybackSessionEvent.ProfileEvent(
                    event.height,
                    event.width,
                    event.averageBitrate,
                    event.peakBitrate,
                    event.frameRate,
                    event.isMain,
                    event.audioCodec,
                    event.videoCodec,
                    event.videoRange,
                    event.channels
                )
            )

            is PlaybackServiceEvent.RenditionInfoEvent -> session.events.tryEmit(
                PlaybackSessionEvent.RenditionInfoEvent(
                    event.downloadInfo,
                    event.playheadPosition,
                    event.trackName,
                    event.trackType,
                    event.language,
                    event.type
                )
            )

            is PlaybackServiceEvent.FragmentInfoEvent -> session.events.tryEmit(
                PlaybackSessionEvent.FragmentInfoEvent(
                    event.downloadInfo,
                    event.type
                )
            )

            is PlaybackServiceEvent.MainPlaylistInfoEvent -> session.events.tryEmit(
                PlaybackSessionEvent.MainPlaylistInfoEvent(
                    event.downloadInfo,
                    event.playheadPosition,
                    event.type
                )
            )

            is PlaybackServiceEvent.VariantPlaylistInfoEvent -> session.events.tryEmit(
                PlaybackSessionEvent.VariantPlaylistInfoEvent(
                    event.downloadInfo,
                    event.playheadPosition,
                    event.profilePeakBitrate,
                    event.averageBandwidth,
                    event.bandwidth,
                    event.height,
                    event.width,
                    event.frameRate,
                    event.channels,
                    event.type
                )
            )

            is PlaybackServiceEvent.PqmConfigurationEvent -> session.events.tryEmit(
                PlaybackSessionEvent.PqmConfigurationEvent(
                    event.pqmGroupID,
                    event.pqmVersion,
                    event.enableRavel
                )
            )

            is PlaybackServiceEvent.CdnSelectionEvent -> session.events.tryEmit(
                PlaybackSessionEvent.CdnSelectionEvent(
                    event.cdn,
                    event.fallbackFailList,
                    event.cdns
                )
            )

            is PlaybackServiceEvent.TextTrackUpdatedEvent -> session.events.tryEmit(
                PlaybackSessionEvent.TextTrackUpdatedEvent(
                    event.lastTrack,
                    event.currentTrack
                )
            )

            is PlaybackServiceEvent.CleanupFinishedEvent ->
                session.events.tryEmit(PlaybackSessionEvent.CleanupFinishedEvent)

            is PlaybackServiceEvent.AudioTrackUpdatedEvent -> session.events.tryEmit(
                PlaybackSessionEvent.AudioTrackUpdatedEvent(
                    event.lastTrack,
                    event.currentTrack
                )
            )

            is PlaybackServiceEvent.PositionChangedEvent -> session.events.tryEmit(
                PlaybackSessionEvent.PositionChangedEvent(event.position)
            )

            is PlaybackServiceEvent.HdmiConnectionEvent -> {
                // The log line records the plug state before it is forwarded anywhere.
                scope.log(LogLevel2.DEBUG) { "${session.playbackSessionId} HDMI connection event: isPlugged=${event.isPlugged}" }
                // The Conviva flow is told first, then session listeners get the same isPlugged
                // value.
                session.convivaEventFlow.tryEmit(ConvivaEvent.OnHdmiConnectionEvent(event.isPlugged))
                session.events.tryEmit(
                    PlaybackSessionEvent.HdmiConnectionEvent(event.isPlugged)
                )
            }

            is PlaybackServiceEvent.AudioBecomingNoisyEvent -> {
                // If our parameters say we should pause on this event and we aren't muted, pause the session.
                if (session.mediaParameters.playbackParameters.pauseWhenAudioBecomingNoisy
                    && !session.audioControl.muted
                ) {
                    // The pause requires both conditions. With pauseWhenAudioBecomingNoisy true
                    // and muted true, the event is ignored and playback continues.
                    scope.log(LogLevel2.DEBUG) { "${session.playbackSessionId} Audio becoming noisy, pausing playback session" }
                    // The pause carries the player cause, which separates it from a user-requested
                    // pause.
                    session.pause(PlaybackPausedCause.player)
                }
            }

            // The service's state, HDCP, capabilities and other load events concern no session.
            else -> Unit
        }
    }

}
