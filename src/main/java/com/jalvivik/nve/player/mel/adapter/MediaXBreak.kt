/*
 * Holds one break parsed from JSON, with snake_case keys mapped to the properties; id, type and
 * startPositionMs are required and the rest may be null. into() copies the current values into a
 * Break, so later changes to the var properties don't reach a Break already made.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.ContentType
import unnamed.JsonClass
import unnamed.JsonName
import com.evtetec.dmp.sgai.amp.data.SeekableState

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
    fun into() = Break(
        id = id,
        contentType = type,
        startPositionMs = startPositionMs,
        endPositionMs = endPositionMs,
        plannedDurationMs = plannedDurationMs,
        seekableState = seekableState
    )
}
