package com.evtetec.dmp

import androidx.media3.common.util.UnstableApi

data class TimelineInfo(
    val type: TimelineType,
    val playheadPosition: Long,
    val zeroPositionProgramDateTime: Long,
    val windowPosition: Long?,
    val duration: Long?,
    val hasEnd: Boolean,
    val playheadIsLive: Boolean,
    @UnstableApi val recordingOffsetPositionMs: Long?,
    @UnstableApi val sessionStartMs: Long?,
    val bufferedDuration: Long = 0,
    val isRecording: Boolean = false
) {
    /** The playhead in program date time: its position shifted by the zero position's date time. */
    val playheadPositionInProgramDateTime: Long
        get() = zeroPositionProgramDateTime + playheadPosition
}
