/*
 * Translates ExoPlayer analytics callbacks into PlaybackSessionEvent emissions on a shared flow,
 * and into session-state updates through the updateState callback. Several callbacks read and
 * write flags in the shared PlayerEventListenerState: seek, insertion-transition,
 * timeline-refresh, first-frame and live-edge. Position discontinuities set those flags, READY
 * clears them, and sessionState reads them while buffering to choose between Seeking, Playing,
 * Rebuffering and Starting. Live-edge detection has two steps: onTimelineChanged caches the
 * thresholds first, and maybeEmitLiveEdgeReached compares the player's live offset against them.
 */
package com.evtetec.dmp.media3.listeners

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame

import com.evtetec.dmp.NielsenId3FrameInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.media3.ExoTracksDataProvider
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.media3.toPrettyString
import com.evtetec.dmp.media3.ads.toDiscontinuityReasonString
import com.evtetec.dmp.media3.ads.toMediaItemTransitionReasonString
import com.evtetec.dmp.media3.ads.toStateString

import kotlinx.coroutines.flow.MutableSharedFlow

import unnamed.LogLevel2 as LogLevel
import unnamed.Logger
import unnamed.toStackTraceString

/**
 * Each callback uses the player's current values rather than only the event's eventTime.
 * updateState receives every computed session state together with the player's current error.
 * bufferForPlaybackMs is the buffered duration needed to report Playing while moving out of an
 * insertion.
 */
@UnstableApi
class PlayerEventListener(
    private val player: ExoPlayer,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val tracksDataProvider: ExoTracksDataProvider,
    private val pqoeEventHelper: PqoeEventHelper,
    private val updateState: (
        state: PlaybackSessionState,
        playbackError: PlaybackException?
    ) -> Unit,
    private val getTimelineInfo: () -> TimelineInfo,
    private val state: PlayerEventListenerState,
    private val bufferForPlaybackMs: Int,
) : AnalyticsListener {

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
        // tryEmit does not suspend, and its result is ignored here and in every other emit, so an
        // event the flow cannot accept at once is not retried.
        events.tryEmit(PlaybackSessionEvent.CueEvent(cueGroup))
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (isPlaying) {
            // Checks the live edge each time playback starts, since the live offset may have
            // changed while not playing.
            maybeEmitLiveEdgeReached()
        }
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        Logger.log(LogLevel.INFO, TAG) { "onMediaItemTransition reason:${reason.toMediaItemTransitionReasonString()}" }
        // Only the repeat reason changes state; every other transition reason is just logged.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            // media track looping
            state.loopCount++
            val currentTime = player.contentDuration
            // The helper receives the content duration and the loop count after the increment, so
            // the first loop reports 1.
            pqoeEventHelper.emitOnScope(PqoeEventData.Internal.OnMediaLooped(currentTime, state.loopCount))
        }
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        // Any other metadata entry type is skipped here, but it still reaches subscribers through
        // the MetadataEvent below.
        for (index in 0 until metadata.length()) {
            val entry = metadata[index]
            when (entry) {
                is Id3Frame -> {
                    onId3Frame(entry, metadata.presentationTimeUs)
                }
                is EventMessage -> {
                    // The EventMessage payload is decoded as ID3, and only the first decoded entry
                    // is checked for a PRIV frame.
                    val id3Data = entry.messageData
                    val id3Frame = Id3Decoder().decode(id3Data, id3Data.size)?.get(0)
                    if (id3Frame is Id3Frame) {
                        onId3Frame(id3Frame, metadata.presentationTimeUs)
                    }
                }
            }
        }

        // The whole Metadata is emitted after the frame checks, whether or not any frame matched.
        events.tryEmit(PlaybackSessionEvent.MetadataEvent(metadata))
    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters,
    ) {
        events.tryEmit(PlaybackSessionEvent.SpeedChangedEvent(playbackParameters.speed))
    }
    
    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        // This callback only carries playWhenReady, so the current playback state is read from the
        // player to compute the combined state.
        onPlaybackStateChanged(playWhenReady, player.playbackState)
    }

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException
    ) {
        Logger.log(LogLevel.ERROR, this) { error.toStackTraceString() ?: "" }

        // The session state is recomputed from the player's current flags and passed together with
        // the error that triggered this callback.
        updateState(
            sessionState(player.playWhenReady, player.playbackState),
            error
        )
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        Logger.log(LogLevel.INFO, TAG) {
            "onPositionDiscontinuity " +
                "oldPosition=$oldPosition newPosition=$newPosition reason=${reason.toDiscontinuityReasonString()}"
        }

        // Subscribers get the raw discontinuity before the flags below change.
        events.tryEmit(
            PlaybackSessionEvent.InternalPlaybackSessionEvent.PositionDiscontinuity(
                oldPosition = oldPosition,
                newPosition = newPosition,
                reason = reason
            )
        )

        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                // Optimistically mark for Insertion -> Playing emission.
                // Validate in handleStateBuffering to ensure correct buffer levels.
                if (player.isPlayingInsertion()) {
                    // Stays set until the next READY, and lets handleStateBuffering report Playing
                    // once enough is buffered.
                    state.isTransitioningToInsertion = true
                    state.timelineRefreshingForInsertions = false
                }
            }
            Player.DISCONTINUITY_REASON_SEEK -> {
                // Stays true until READY, so any buffering in between maps to Seeking once the
                // first frame has rendered.
                state.isSeeking = true
                // Clearing this means a later READY is no longer ignored by
                // onPlaybackStateChanged.
                state.liveBreakSeekWithSkipOngoing = false

                // Seek resets all triggered states
                state.timelineRefreshingForInsertions = false
                state.wasAtLiveEdge = false
            }
            Player.DISCONTINUITY_REASON_SKIP -> {
                // A skip during a live break seek counts as seeking; outside an insertion
                // it marks a timeline refresh.
                state.wasAtLiveEdge = false

                // A skip that is part of a live break seek is treated like a seek, so the
                // following buffering reports Seeking.
                if (state.liveBreakSeekWithSkipOngoing) {
                    state.isSeeking = true
                } else if (!player.isPlayingInsertion()) {
                    // Only skips outside an insertion mark a refresh; buffering then reports
                    // Playing while playWhenReady is true.
                    state.timelineRefreshingForInsertions = true
                }
            }
            Player.DISCONTINUITY_REASON_INTERNAL -> {
                // Re-check the live edge after an internal position change.
                maybeEmitLiveEdgeReached()
            }
        }
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        Logger.log(LogLevel.INFO, TAG) { "onRenderedFirstFrame renderTimeMs:$renderTimeMs" }

        // Until this flag is set, buffering maps to Starting rather than Rebuffering or Seeking.
        state.firstFrameRendered = true
        events.tryEmit(PlaybackSessionEvent.FirstFrameRenderedEvent)
    }


    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        Logger.log(LogLevel.INFO, TAG) { "onVideoSizeChanged videoSize:${videoSize.width}x${videoSize.height}" }

        // The event is filtered by handleVideoSizeChanged, so sizes without a usable aspect ratio
        // never reach subscribers.
        handleVideoSizeChanged(
            PlaybackSessionEvent.VideoSizeEvent(
                width = videoSize.width,
                height = videoSize.height
            )
        )
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        events.tryEmit(PlaybackSessionEvent.VolumeEvent(volume))
    }

    /**
     * The pretty-printed track dump, which includes the mapped info when the selector is a
     * MappingTrackSelector, is built inside the log lambda.
     */
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
         Logger.log(LogLevel.INFO, TAG) {
             val trackSelector = player.trackSelector
             val mappedTrackInfo = if (trackSelector is MappingTrackSelector) {
                 trackSelector.currentMappedTrackInfo
             } else null
             tracks.toPrettyString(
                 mediaPeriodId = eventTime.mediaPeriodId,
                 mappedTrackInfo = mappedTrackInfo
             )

         }

        // Tracks will get sent through onVideoFormatChange
        if (player.isPlayingInsertion()) {
            // During an insertion, the provider gets format data only through
            // onVideoInputFormatChanged with isContent false.
            Logger.log(LogLevel.INFO, TAG) { "Ignoring onTracksChanged on Insertion " }
        } else {
            // The provider only sees track sets from main content.
            tracksDataProvider.onTracksChanged(tracks)
        }
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        Logger.log(LogLevel.INFO, TAG) {  "onAudioInputFormatChanged Audio Track: ${format.sampleMimeType} bitrate:${format.bitrate} language:${format.language}" }
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        Logger.log(LogLevel.INFO, TAG) { "onVideoInputFormatChanged Video Track: ${format.width}x${format.height} bitrate:${format.bitrate} frameRate:${format.frameRate}" }
        // Tell the provider whether the format belongs to main content or to an ad period
        val isContent = eventTime.mediaPeriodId?.isAd != true
        // A null mediaPeriodId counts as content, because only an explicit isAd of true marks the
        // format as ad.
        tracksDataProvider.onVideoFormatChange(format, isContent)

        events.tryEmit(PlaybackSessionEvent.InternalPlaybackSessionEvent.VideoInputFormatChangedEvent(
                format = format,
                eventPlaybackPositionMs = eventTime.currentPlaybackPositionMs
        ))
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        if (player.playbackState == Player.STATE_READY) {
            // A progress event is sent only while READY; timeline changes in other states update
            // only the cached thresholds.
            events.tryEmit(PlaybackSessionEvent.TimelineProgressEvent(getTimelineInfo()))
        }

        // Runs on every timeline change so the live-edge thresholds follow each refreshed window
        // or playlist.
        refreshCachedLiveEdgeThresholds()
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        Logger.log(LogLevel.INFO, TAG) { "onAudioDecoderInitialized name:$decoderName timeStamp:$initializedTimestampMs duration:$initializationDurationMs" }
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        Logger.log(LogLevel.INFO, TAG) { "onVideoDecoderInitialized  name:$decoderName timeStamp:$initializedTimestampMs duration:$initializationDurationMs" }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // The parameter named state shadows the state field here, so this line passes the Int
        // playback state to the private overload.
        onPlaybackStateChanged(player.playWhenReady, state)
    }

    fun resetMainPlaylistLoaded() {
        // Clears the stored CDN tracking map, which setCdnTracking replaces wholesale.
        state.currentCdnTracking = null
    }

    fun setCdnTracking(trackingInfo: Map<String, Map<String, String>>?) {
        state.currentCdnTracking = trackingInfo
    }

    private fun handleVideoSizeChanged(event: PlaybackSessionEvent.VideoSizeEvent) {
        // Prevent reporting if size is not known
        if (event.aspectRatio() == 0.0f) {
            // An aspect ratio of zero is treated as unknown size, so neither the flag nor the
            // event is set.
            return
        }

        // Becomes true only after the first size with a usable aspect ratio has been emitted.
        state.firstVideoSizeSent = true
        events.tryEmit(event)
    }

    private fun onId3Frame(frame: Id3Frame, timestamp: Long) {
        // Only PRIV frames whose owner begins with this prefix produce an event. The owner string
        // becomes the watermark, and the metadata presentation time in microseconds becomes
        // startPosition.
        if (frame is PrivFrame && frame.owner.startsWith("www.nielsen.com")) {
            events.tryEmit(
                PlaybackSessionEvent.NielsenId3FrameEvent(
                    NielsenId3FrameInfo(
                        startPosition = timestamp,
                        watermark = frame.owner
                    )
                )
            )
        }
    }

    private fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Logger.log(LogLevel.INFO, TAG) {
            "onPlaybackStateChanged playWhenReady:$playWhenReady playbackState:${playbackState.toStateString()}"
        }

        // Ignore `READY` while a live break seek with skip is ongoing.
        if (playbackState == Player.STATE_READY && state.liveBreakSeekWithSkipOngoing) {
            // Returns before any flag reset or updateState, so a READY during a live break seek
            // with skip leaves the reported state unchanged.
            return
        }

        // Buffering leaves the live edge.
        if (playbackState == Player.STATE_BUFFERING) {
            // Clearing this lets the next READY-and-playing check emit LiveEdgeReachedEvent again.
            state.wasAtLiveEdge = false
        }

        // Reset all player-triggered states
        if (playbackState == Player.STATE_READY) {
            // The flags are cleared before sessionState runs, so a later buffering starts from a
            // clean state.
            state.isSeeking = false
            state.isTransitioningToInsertion = false
            state.timelineRefreshingForInsertions = false
            if (playWhenReady) {
                // The live edge is checked only when READY and playWhenReady are both true.
                maybeEmitLiveEdgeReached()
            } else {
                // While paused the player is not treated as being at the live edge.
                state.wasAtLiveEdge = false
            }
        }

        val result = sessionState(
            playWhenReady = playWhenReady,
            playbackState = playbackState
        )

        // Created means IDLE with no error, so the next start is tracked as Starting until a new
        // first frame renders.
        if (result == PlaybackSessionState.Created) {
            // Reset first-frame tracking for reuse.
            state.firstFrameRendered = false
        }

        // Passes the player's current error, which may be null.
        updateState(result, player.playerError)
    }

    /**
     * Cache live-edge thresholds read from the current `Window`: the target live offset from its
     * live configuration and a tolerance derived from the HLS media playlist target duration.
     */
    private fun refreshCachedLiveEdgeThresholds() {
        val timeline = player.currentTimeline
        // Both thresholds are reset to unset, which makes maybeEmitLiveEdgeReached return early
        // until a live, non-empty timeline arrives.
        if (!player.isCurrentMediaItemLive || timeline.isEmpty) {
            // Reset cached live-edge values when not live or the timeline is empty
            state.liveTargetOffsetMs = C.TIME_UNSET
            state.liveEdgeToleranceMs = C.TIME_UNSET
            return
        }

        // Only the window of the current media item is read.
        val window = timeline.getWindow(player.currentMediaItemIndex, Timeline.Window())

        // Calculate stable reference fields
        state.liveTargetOffsetMs = window.liveConfiguration?.targetOffsetMs?.takeIf {
            it != C.TIME_UNSET
        } ?: C.TIME_UNSET

        // The tolerance exists only for HLS manifests with a positive target duration, and is
        // truncated to whole ms. For example, 6_000_000 µs gives 6000 ms. Other manifests leave it
        // unset, so no live-edge event is emitted for them.
        state.liveEdgeToleranceMs = ((window.manifest as? HlsManifest)
            ?.mediaPlaylist
            ?.targetDurationUs
            ?.takeIf { it > 0 }
            ?.let { it / 1_000 })  // Convert to ms
            ?: C.TIME_UNSET
    }

    /** Emit `LiveEdgeReachedEvent` only on transition into the live-edge threshold window. */
    private fun maybeEmitLiveEdgeReached() {
        // Returns without touching wasAtLiveEdge, so the last known edge state is kept for
        // non-live items.
        if (!player.isCurrentMediaItemLive) return

        // Get current stable value
        val targetLiveOffsetMs = state.liveTargetOffsetMs.takeIf { it != C.TIME_UNSET } ?: return
        // If either threshold is unset, the method returns early and the edge flag stays as it
        // was.
        val liveTargetOffsetTolerance =
            state.liveEdgeToleranceMs.takeIf { it != C.TIME_UNSET } ?: return

        val currentLiveOffset = player.currentLiveOffset.takeIf { it != C.TIME_UNSET } ?: return
        // For example, with a target offset of 3000 ms and a tolerance of 6000 ms, an offset of
        // 8500 gives 5500 and counts as at the edge, while 9500 gives 6500 and does not. An offset
        // below the target gives a negative difference, which also counts as at the edge.
        val isAtLiveEdge =
            (currentLiveOffset - targetLiveOffsetMs) <= liveTargetOffsetTolerance

        // Emits only on a change from off-edge to on-edge; staying at the edge emits nothing.
        if (isAtLiveEdge && !state.wasAtLiveEdge) {
            events.tryEmit(PlaybackSessionEvent.InternalPlaybackSessionEvent.LiveEdgeReachedEvent)
        }

        // Track edge state to only emit upon transition
        state.wasAtLiveEdge = isAtLiveEdge
    }

    private fun handleStateBuffering(playWhenReady: Boolean, iState: PlayerEventListenerState): PlaybackSessionState {
        // During a timeline refresh for insertions, keep reporting `Playing` instead of `Rebuffering`
        val shouldReturnPlaying = state.firstFrameRendered && state.timelineRefreshingForInsertions && playWhenReady

        // Requires the first frame, but not playWhenReady, unlike the timeline-refresh case.
        val shouldReturnPlayingAd = if (state.firstFrameRendered && state.isTransitioningToInsertion) {
            // When transitioning to an insertion, report PLAYING once enough is buffered:
            // - playing-insertion? Check if buffer is full
            // - NOT-playing-insertion? Check if buffered duration reaches `bufferForPlaybackMs`
            if (player.isPlayingInsertion()) {
                // While the player is inside an insertion, Playing is reported only when the
                // buffer is completely full.
                player.bufferedPercentage == 100
            } else {
                // Once out of the insertion, the buffered amount is compared with the threshold.
                // For example, 3000 ms buffered against a 2500 ms threshold gives Playing.
                player.totalBufferedDuration >= bufferForPlaybackMs
            }
        } else {
            false
        }

        // Priority order: Seeking beats Playing, which beats Rebuffering, which beats Starting. A
        // seek after the first frame therefore always reports Seeking, even during an insertion
        // transition.
        val result = if (state.firstFrameRendered && state.isSeeking) {
            // Rebuffering while Seeking -> Seeking
            PlaybackSessionState.Seeking
        } else if (shouldReturnPlaying || shouldReturnPlayingAd) {
            // Timeline refresh or insertion transition -> Playing
            PlaybackSessionState.Playing
        } else if (state.firstFrameRendered) {
            // Rebuffering while playing -> Rebuffering
            PlaybackSessionState.Rebuffering
        } else {
            // Waiting on startup -> Starting
            PlaybackSessionState.Starting
        }

        Logger.log(LogLevel.INFO, TAG) {
            "handleStateBuffering result:$result " +
                    "firstFrameRendered:${state.firstFrameRendered} " +
                    "isSeeking:${state.isSeeking} " +
                    "reportPlayingForTimelineRefresh:$shouldReturnPlaying " +
                    "reportPlayingForTransitionToInsertion:$shouldReturnPlayingAd"
        }
        return result
    }

    private fun sessionState(
        playWhenReady: Boolean,
        playbackState: Int
    ): PlaybackSessionState {
        // READY maps directly to Playing or Paused depending on playWhenReady, without looking at
        // the listener flags.
        return if (playWhenReady && playbackState == Player.STATE_READY) {
            PlaybackSessionState.Playing
        } else if (!playWhenReady && playbackState == Player.STATE_READY) {
            PlaybackSessionState.Paused
        } else if (playbackState == Player.STATE_BUFFERING) {
            // Only buffering depends on the shared flags, through handleStateBuffering.
            handleStateBuffering(playWhenReady, state)
        } else if (playbackState == Player.STATE_ENDED) {
            // ENDED maps to Complete regardless of playWhenReady.
            PlaybackSessionState.Complete
        } else if (playbackState == Player.STATE_IDLE && player.playerError != null) {
            // IDLE with a player error is reported as Error; without an error, IDLE is reported as
            // Created.
            PlaybackSessionState.Error
        } else if (playbackState == Player.STATE_IDLE) {
            PlaybackSessionState.Created
        } else {
            PlaybackSessionState.Prepared
        }
    }

    override fun onBandwidthEstimate(
         eventTime: AnalyticsListener.EventTime,
         totalLoadTimeMs: Int,
         totalBytesLoaded: Long,
         bitrateEstimate: Long
    ) {
        // Each estimate overwrites the previous one, so only the latest value is kept.
        state.downloadMetrics.bitrateEstimate = bitrateEstimate
    }

    companion object {
        const val TAG = "PlayerEventListener"
    }
}
