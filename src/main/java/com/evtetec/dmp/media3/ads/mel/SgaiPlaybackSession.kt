/*
 * Adapts a Media3 Player to the PlaybackSession contract by keeping one shared playhead and
 * passing callbacks on to a single external listener. Events collected in the session scope update
 * the window offset and the playhead, or report state changes. Position updates only apply while
 * the player is ready. An unset starting position is stored as Long.MAX_VALUE so that
 * updateInferredPosition can fill it once, and later ready-state progress overwrites it. Seek and
 * scrubbing requests go to the external listener first and fall back to the base class.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.C
import androidx.media3.common.Player

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.PlayerMode
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.evtetec.dmp.sgai.amp.data.SeekableRange
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import unnamed.Recipe

class SgaiPlaybackSession(
    private val player: Player,
    sessionScope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    initialPositionMs: Long,
    private val streamType: StreamingType,
    private val onSkipAssetSession: () -> Boolean,
) : PlaybackSession(), PlaybackSession.Listener {

    /**
     * Offset of the current window, in the same absolute time base as seek targets. It is updated
     * from each timeline progress event and set to 0 when the event carries none.
     */
    private var currentWindowPosition = 0L
    /**
     * Only one listener is held, so adding another replaces it. Every forwarding call does nothing
     * while it is null.
     */
    private var externalListener: PlaybackSession.Listener? = null
    private val timelineMarkers = mutableListOf<TimelineMarker>()
    /**
     * A single mutable instance is returned by getPlayhead, so callers see later position and
     * programDateTime updates in place.
     */
    private val currentPlayhead: Playhead = Playhead(NOT_SET, null)

    init {
        // A ready player's current position wins. Otherwise an unset initial position becomes the
        // Long.MAX_VALUE sentinel, and any other value is used as given; for example, 30000 stays
        // 30000.
        currentPlayhead.positionMs = when {
            player.playbackState == Player.STATE_READY -> player.currentPosition
            initialPositionMs == C.TIME_UNSET -> Long.MAX_VALUE // this is what we need to toggle our inference
            else -> initialPositionMs
        }
        // Collection runs for the lifetime of sessionScope. Events that arrive before a listener
        // is added still update the playhead but reach no external listener.
        sessionScope.launch {
            events.collect {
                onPlaybackSessionEvent(it)
            }
        }
    }

    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        if (event is PlaybackSessionEvent.TimelineProgressEvent) {
            // This is set before positionChanged so that a following seek uses the matching window
            // offset.
            currentWindowPosition = event.timeline.windowPosition ?: 0L
            positionChanged(event.timeline.playheadPosition)
        } else if (event is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
            playbackStateChanged(event.newState)
        }
    }

    override fun addPlaybackSessionListener(listener: PlaybackSession.Listener) {
        AdsLogger.d { "SgaiPlaybackSession addPlaybackSessionListener" }
        externalListener = listener
    }

    override fun addTimelineMarker(marker: TimelineMarker) {
        AdsLogger.d { "SgaiPlaybackSession addTimelineMarker $marker" }
    }

    override fun beforeStreamLoaded(insertion: InsertionUrlInfo, recipe: Recipe, sessionInfo: StreamSessionInfo) {
        AdsLogger.d { "PlaybackSession beforeStreamLoaded() $insertion $recipe $sessionInfo" }
        externalListener?.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun clickThrough() {
        AdsLogger.d { "PlaybackSession clickThrough()" }
        externalListener?.clickThrough()
    }

    override fun getAudioBitrate(): Long = -1

    override fun getAutoPlay(): Boolean = player.playWhenReady

    override fun getPlayerMode(): PlayerMode = PlayerMode.FullScreen

    override fun getPlayhead(): Playhead = currentPlayhead

    override fun getSeekableRange(): SeekableRange {
        TODO("Not yet implemented")
    }

    override fun getTimelineMarkers(): List<TimelineMarker> = timelineMarkers

    override fun getVideoBitrate(): Long = -1

    override fun getVolume(): Double {
        return player.volume.toDouble()
    }

    fun updateInferredPosition(positionMs: Long) {
        // Only the sentinel is replaced; once a real position is written, inferred positions are
        // ignored. Example: C.TIME_UNSET gives MAX_VALUE, updateInferredPosition(5000) sets 5000,
        // and a later call with 6000 does nothing.
        if (currentPlayhead.positionMs == Long.MAX_VALUE) {
            AdsLogger.d { "SgaiPlaybackSession updateInferredPosition: $positionMs" }
            currentPlayhead.positionMs = positionMs
        }
    }

    override fun isLive(): Boolean {
        return streamType == StreamingType.LIVE
    }

    override fun pause(): Boolean {
        TODO("Not yet implemented")
    }

    override fun play(): Boolean {
        TODO("Not yet implemented")
    }

    override fun playbackStateChanged(playbackSessionState: PlaybackSessionState) {
        AdsLogger.d { "PlaybackSession playStateChanged() $playbackSessionState" }
        externalListener?.playbackStateChanged(playbackSessionState)
    }

    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {
        AdsLogger.d { "PlaybackSession playlistRetrieved() programDateTime:$programDateTime - dateRanges:$dateRanges" }
        currentPlayhead.programDateTime = programDateTime
        externalListener?.playlistRetrieved(programDateTime, dateRanges)
    }

    override fun positionChanged(timeSpan: Long) {
        // Progress reported while the player is not ready is dropped. The previous position or
        // sentinel stays, and the listener is not notified.
        if (player.playbackState == Player.STATE_READY) {
            currentPlayhead.positionMs = timeSpan
            externalListener?.positionChanged(timeSpan)
        }
    }

    override fun removePlaybackSessionListener(listener: PlaybackSession.Listener) {
        externalListener = null
    }

    override fun removeTimelineMarker(marker: TimelineMarker) {
        TODO("Not yet implemented")
    }

    override fun scrubbing(start: Long, target: Long): ScrubbingResult {
        // The listener's result wins. Base behaviour applies only when no listener is set or it
        // returns null.
        return externalListener?.scrubbing(start, target)
            ?: super.scrubbing(start, target)
    }

    /**
     * Example: position 120000 with currentWindowPosition 100000 seeks the player to 20000. True
     * is returned without checking the seek outcome.
     */
    override fun seek(position: Long): Boolean {
        // The requested position is absolute; the player expects it relative to the current window.
        player.seekTo(position - currentWindowPosition)
        return true
    }

    override fun seekRequested(from: Long, to: Long, cause: SeekCause): SeekResult {
        // The same listener-first fallback as scrubbing, with the chosen result logged.
        return (externalListener?.seekRequested(from, to, cause)
            ?: super.seekRequested(from, to, cause))
            .also {
                AdsLogger.d { "PlaybackSession seekRequested() from:$from to:$to SeekCause:$cause, result:$it" }
            }
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        AdsLogger.d { "signalProgramRollover() endingAvailId: $endingAvailId, startingAvailId: $startingAvailId" }
        externalListener?.signalProgramRollover(endingAvailId, startingAvailId)
    }

    override fun skipAssetSession(): Boolean {
        AdsLogger.d { "SgaiPlaybackSession skipAssetSession()" }
        // The outcome is decided entirely by the callback passed to the constructor.
        return onSkipAssetSession()
    }

    override fun start(positionMs: Long) {
        AdsLogger.d { "PlaybackSession start() positionMs:$positionMs" }
        externalListener?.start(positionMs)
    }

    override fun streamPrepared() {
        AdsLogger.d { "PlaybackSession streamPrepared()" }
        externalListener?.streamPrepared()
    }

    override fun streamReady() {
        AdsLogger.d { "PlaybackSession streamReady()" }
        externalListener?.streamReady()
    }

    override fun updateTimelineMarker(marker: TimelineMarker) {
        TODO("Not yet implemented")
    }

    companion object {
        const val NOT_SET = -1L
        private val DEFAULT_PLAYHEAD = Playhead(NOT_SET, null)
    }
}
