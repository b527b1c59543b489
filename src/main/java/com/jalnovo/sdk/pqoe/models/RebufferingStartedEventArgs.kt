package com.jalnovo.sdk.pqoe.models

/**
 * Defines the event data for the start of each occurrence of rebuffering.
 *
 * @property bufferType The type of buffer underrun.
 * @property playbackContext [CommonPlaybackContext]
 */
data class RebufferingStartedEventArgs(
    val bufferType: BufferType,
    val playbackContext: CommonPlaybackContext
)
