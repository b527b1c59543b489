package com.jalnovo.sdk.pqoe.models

/**
 * One heartbeat's playhead sample: the playhead position and the wall-clock time it was taken at.
 */
data class PlayheadData(
    val playheadTimestamp: Long,
    val playbackTimestamp: Long
)
