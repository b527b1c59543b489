/*
 * Holds buffer sizes, size thresholds and suspension state, attached to errors through
 * ErrorInfo.load.
 */
package com.evtetec.dmp

public data class LoadContext(
    val suspended: Boolean,
    val timeOverSizeThresholds: Boolean,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val playbackBufferMs: Int,
    val playbackRebufferMs: Int,
    val maxBufferByteSize: Int,
)
