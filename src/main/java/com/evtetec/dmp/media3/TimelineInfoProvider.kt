/*
 * Builds a TimelineInfo snapshot of position, duration, timeline type and live and recording flags
 * on each get() call, reading the current ExoPlayer and media payload through providers. A
 * coroutine launched at construction collects break events from the session flow and keeps the
 * current break start and in-break progress. get() uses these to place the playhead while a live
 * insertion plays. get() also latches values across calls: the window start's program date time
 * and sessionStartMs. Timeline type comes from the injected playlist-type callback, else from the
 * HLS media playlist, else from the payload's live type.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * A common location for all position and duration data.
 */
@PlaybackSessionScope
class TimelineInfoProvider(
    private val playerProvider: Provider<ExoPlayer?>,
    private val livePointProvider: LivePointProvider,
    private val mediaPayloadProvider: Provider<MediaItemPayload?>,
    scope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    private val playlistTypeProvider: (() -> Int)? = null,
) : Provider<TimelineInfo> {
    /**
     * Last playhead computed by get(), before the window position is added; getDuration and the
     * sessionStartMs check read it after it is set.
     */
    private var playheadPosition = 0L
    /**
     * Set once to the first nonzero live playhead and never cleared in this class.
     */
    private var sessionStartMs: Long? = null
    private var zeroPositionProgramDateTime: Long? = null
    /**
     * Break start from the last BreakStartedEvent, or null outside a break.
     */
    private var currentBreakStartPosition: Long? = null
    private var breakProgress = 0L

    /**
     * Passes null for the playlist-type callback, so get() reads the playlist type from the HLS
     * manifest instead.
     */
    constructor(
        playerProvider: PlayerProvider,
        livePointProvider: LivePointProvider,
        mediaItemPayloadProvider: MediaItemPayloadProvider,
        sessionScope: CoroutineScope,
        events: MutableSharedFlow<PlaybackSessionEvent>,
    ) : this(playerProvider, livePointProvider, mediaItemPayloadProvider, sessionScope, events, null)

    init {
        scope.launch {
            // Recording events pass the filter but reach the else branch, so they leave break
            // state unchanged.
            events.filter { it is PlaybackSessionEvent.BreakableEvent || it is PlaybackSessionEvent.RecordingChangedEvent }
                .collect {
                    when (it) {
                        is PlaybackSessionEvent.BreakStartedEvent -> {
                            currentBreakStartPosition = it.breakInfo.startPosition
                            // Progress starts from the event's playhead rather than zero.
                            breakProgress = it.contextPlayheadPosition
                        }

                        is PlaybackSessionEvent.BreakProgressEvent -> {
                            breakProgress = it.contextPlayheadPosition
                        }

                        is PlaybackSessionEvent.BreakEndedEvent -> {
                            // With the start cleared, getPlayheadPositionInWindow falls back to
                            // the player's content position.
                            currentBreakStartPosition = null
                            breakProgress = 0
                        }

                        is PlaybackSessionEvent.BreakContentSequenceEndedEvent -> {
                            // The break start is kept, so the playhead is the break start plus
                            // zero until the next progress event.
                            breakProgress = 0
                        }

                        else -> Unit
                    }
                }
        }
    }

    private fun getDuration(
        window: Timeline.Window?,
        playheadPosition: Long,
    ): Long {
        val player = playerProvider.get()
        // Returns 0 while there is no window or the player has no content duration yet.
        return if (window == null || (player != null && player.contentDuration == C.TIME_UNSET)) {
            // While the player's content duration hasn't loaded yet, report 0 instead of C.TIME_UNSET.
            0L
        } else {
            // For live, duration = window offset + max(default position, playhead), so it never
            // lags the playhead; e.g. offset 10000, default 60000, playhead 65000 gives 75000.
            if (isLive()) {
                window.positionInFirstPeriodMs +
                    max(window.defaultPositionMs, playheadPosition)
            } else {
                // When the player is null but a window was given, this yields 0.
                player?.contentDuration ?: 0L
            }
        }
    }

    /** Returns the current player position in the window context for the current window.
     * @param windowPosition The [positionInFirstPeriodMs][Window.positionInFirstPeriodMs] property.
     * */
    private fun getPlayheadPositionInWindow(windowPosition: Long): Long {
        val player = playerProvider.get()
        return when {
            player == null -> C.TIME_UNSET

            else -> {
                val breakStart = currentBreakStartPosition
                // Converts the break start into a window-relative position; e.g. break start
                // 120000 with window position 100000 gives 20000.
                val windowStart = breakStart?.let { it - windowPosition }

                // Only a live insertion with a known break start uses break progress; e.g. 20000 +
                // 5000 progress gives 25000, otherwise the content position is used.
                if (isLive() && player.isPlayingInsertion() && windowStart != null) {
                    windowStart + breakProgress
                } else {
                    player.contentPosition
                }
            }
        }
    }

    /**
     * @return the offset in milliseconds for the Recording Highlight Point, provided by the current media payload's airing
     * */
    private fun getRecordingOffsetPositionMs(): Long? = mediaPayloadProvider.get()?.getRecordingOffsetMillis()

    /**
     * Counts as live if either the player or the payload says so.
     */
    private fun isLive(): Boolean =
        playerProvider.get()?.isCurrentMediaItemLive == true ||
            mediaPayloadProvider.get()?.isLive() == true

    /**
     * This function resolves the timeline type from the input Int?, which will take precedence if it is not null
     *  @param playlistType The "playlistType" value, which is parsed from the HLS manifest.
     *  @param pboPlaylistTypeProvider Supplies the timeline type from the PBO when [playlistType] is null.
     * */
    private fun resolveTimelineType(
        playlistType: Int?,
        pboPlaylistTypeProvider: () -> TimelineType,
    ): TimelineType =
        when {
            playlistType != null ->
                timelineTypeFromHlsPlaylist(playlistType)

            // Without a playlist type, fall back to the liveType from the PBO.
            else -> pboPlaylistTypeProvider()
        }

    /**
     * Maps the playlist type read from the HLS Manifest to a timeline type.
     */
    private fun timelineTypeFromHlsPlaylist(playlistType: Int): TimelineType =
        when {
            // Only a live stream maps EVENT to LiveComplete and UNKNOWN to LiveSlide; every other
            // type, and any non-live stream, maps to Vod.
            isLive() && playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT ->
                TimelineType.LiveComplete

            isLive() && playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN ->
                TimelineType.LiveSlide

            else -> TimelineType.Vod
        }

    override fun get(): TimelineInfo {
        val player = playerProvider.get()
        // The program date time is kept once nonzero and re-read from the player while it is null
        // or 0.
        zeroPositionProgramDateTime = when {
            zeroPositionProgramDateTime == null
                || (zeroPositionProgramDateTime != null && zeroPositionProgramDateTime == 0L) ->
                player?.currentWindowStartTimeMs()
            else -> zeroPositionProgramDateTime
        }

        val window = player?.getWindow()
        val windowPosition = window?.positionInFirstPeriodMs ?: 0L
        val playlistTypeProvider = this.playlistTypeProvider
        val playlistType =
            when {
                // The injected callback overrides whatever the manifest says.
                playlistTypeProvider != null -> playlistTypeProvider.invoke()
                else -> {
                    // A non-HLS or missing manifest yields null, so resolveTimelineType falls back
                    // to the payload's live type.
                    val latestMediaPlaylist = (window?.manifest as? HlsManifest)?.mediaPlaylist

                    latestMediaPlaylist?.playlistType
                }
            }
        val timelineType = resolveTimelineType(playlistType) { mediaPayloadProvider.get().getTimelineType() }
        playheadPosition = getPlayheadPositionInWindow(windowPosition)

        val bufferedPosition = player.totalBufferedDurationOrDefault()

        // Latches only while live and once the playhead has moved off zero.
        if (isLive() && sessionStartMs == null && playheadPosition != 0L) {
            sessionStartMs = playheadPosition
        }

        val recording = isLive() && mediaPayloadProvider.get().isRecording()

        // The reported playhead is the window position plus the position within the window.
        return TimelineInfo(
            windowPosition = windowPosition,
            type = timelineType,
            playheadPosition = playheadPosition + windowPosition,
            zeroPositionProgramDateTime = zeroPositionProgramDateTime ?: 0L,
            duration = getDuration(window, playheadPosition),
            hasEnd = player?.isCurrentMediaItemLive?.not() ?: false,
            playheadIsLive = livePointProvider.get(),
            recordingOffsetPositionMs = getRecordingOffsetPositionMs(),
            sessionStartMs = sessionStartMs,
            bufferedDuration = bufferedPosition,
            isRecording = recording,
        )
    }
}
