package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

/**
 * A playhead update on the session's event flow, as [LiveEventAiringUpdateChecker] reads it (no file
 * declares it; written from that reader): the player event behind it.
 */
class PlayheadUpdateEvent(val playerEvent: PlaybackEvent)

/**
 * The player event of a [PlayheadUpdateEvent]: the timeline it was taken on and whether it ends a stall
 * that a seek caused. [LiveEventPlayheadReplayMode] is the playhead of a live event played back in replay.
 */
open class PlaybackEvent(
    val timelineState: TimelineState,
    val isEndOfStallFromSeek: Boolean,
) {
    class LiveEventPlayheadReplayMode(timelineState: TimelineState) : PlaybackEvent(timelineState, false)
}

/** The timeline of a [PlaybackEvent]: its playhead as a program date time in milliseconds. */
class TimelineState(val playheadMs: Long)

/** The airing update as the checker logs it, in the form of the rights checker's airing states. */
internal fun AiringUpdate.toDebugString(): String =
    "[start:${scheduleStart.toLocalTimeZone()} end:${scheduleEnd.toLocalTimeZone()} " +
        "allowStartover: $allowStartover, id: $airingId, pccId:$pccAiringId, state: $playState]"
