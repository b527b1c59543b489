package com.jalnovo.sdk.pqoe.models

/**
 * Defines parameters delivered with every PLAYER_READY event
 *
 * @property readyPlayerStartTime The start time of the player becoming ready.
 * @property playheadPosition How much time has passed from the beginning of the content to the current playhead position.
 * @param bufferSegmentDuration The length of the buffer segment.
 */
data class ReadyEventArgs(
    val bufferSegmentDuration: Long?,
    val playheadPosition: Long,
    val readyPlayerDuration: Int,
    val readyPlayerStartTime: Long
)
