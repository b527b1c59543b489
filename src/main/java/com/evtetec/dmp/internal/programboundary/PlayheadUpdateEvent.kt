package com.evtetec.dmp.internal.programboundary

/**
 * A playhead update of the player, as [LiveEventAiringUpdateChecker] reads it from the session's
 * events (declared nowhere in the tree; written from that reader).
 */
data class PlayheadUpdateEvent(val playerEvent: PlaybackEvent)

/**
 * The player's event behind a [PlayheadUpdateEvent]: where the playhead is, and whether the update
 * ends a stall that a seek began.
 */
open class PlaybackEvent(val timelineState: TimelineState, val isEndOfStallFromSeek: Boolean = false) {
    /** A playhead update while a live event plays back in replay mode. */
    class LiveEventPlayheadReplayMode(timelineState: TimelineState) : PlaybackEvent(timelineState)
}

/** The playhead of a [PlaybackEvent], in program date time (epoch millis). */
data class TimelineState(val playheadMs: Long)
