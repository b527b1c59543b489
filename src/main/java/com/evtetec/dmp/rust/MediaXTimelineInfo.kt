/*
 * Captures a playback timeline: its type, playhead position and live state, plus a window position
 * and duration that may be null.
 */
package com.evtetec.dmp.rust

data class MediaXTimelineInfo(
    val type: MediaXTimelineType,
    val playheadPosition: Long,
    val zeroPositionProgramDateTime: Long,
    val windowPosition: Long?,
    val duration: Long?,
    val hasEnd: Boolean,
    val playheadIsLive: Boolean,
)
