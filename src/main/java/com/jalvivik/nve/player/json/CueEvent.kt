package com.jalvivik.nve.player.json

import unnamed.pfd
import unnamed.xfd

/**
 * Every property has a default, so the constructor needs no arguments, and several properties
 * differ from their pfd names.
 */
@xfd(generateAdapter = true)
data class CueEvent(
    val cue: String = "",
    @pfd(name = "vertical_text_cue") val verticalType: Int = 0,
    @pfd(name = "vertical_position") val line: Float = 0.0f,
    @pfd(name = "is_vertical_percentage") val isVerticalPercentage: Boolean = false,
    val alignment: Int = 0,
    val size: Float = 0.0f,
    @pfd(name = "is_webvtt") val isWebvtt: Boolean = false,
    @pfd(name = "new_cue") val newCue: Boolean = false,
    @pfd(name = "text_position") val position: Float = 0.0f,
    @pfd(name = "line_align") val lineAlign: Int = 0
)
