package com.jalnovo.sdk.pqoe.models

/**
 * Defines the event data for the end of each occurrence of rebuffering.
 *
 * @property bufferType The type of buffer underrun.
 * @property duration The duration of the buffer underrun.
 * @property playbackContext [CommonPlaybackContext]
 */
data class RebufferingEndedEventArgs(
    val bufferType: BufferType,
    val duration: Long,
    val playbackContext: CommonPlaybackContext
)
