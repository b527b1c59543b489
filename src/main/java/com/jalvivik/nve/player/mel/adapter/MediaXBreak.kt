package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.BreakData
import unnamed.ContentType
import unnamed.JsonClass
import unnamed.JsonName
import unnamed.SeekableState

@JsonClass(generateAdapter = true)
@Keep
data class MediaXBreak(
    val id: String,
    @JsonName(name = "content_type")
    val type: ContentType,
    @JsonName(name = "start_position")
    val startPositionMs: Long,
    @JsonName(name = "end_position")
    var endPositionMs: Long?,
    @JsonName(name = "planned_duration")
    val plannedDurationMs: Long?,
    @JsonName(name = "seekable_state")
    var seekableState: SeekableState?
) {
    /**
     * Copies every field one for one; endPositionMs and seekableState are var, so the BreakData
     * gets whatever they hold at call time.
     */
    fun into() = BreakData(
        id = id,
        type = type,
        startPositionMs = startPositionMs,
        endPositionMs = endPositionMs,
        plannedDurationMs = plannedDurationMs,
        seekableState = seekableState
    )
}
