/*
 * Holds a player's buffering thresholds in milliseconds, plus optional surface, byte-size and
 * bitrate settings, with two preset defaults.
 */
package com.evtetec.dmp.media3

/**
 * [minBufferMs] must be equal to or greater than that of [bufferForPlaybackMs] and [bufferForPlaybackAfterRebufferMs]
 * duration in order for the minimum buffer to be respected.
 */
data class ExoConfigParams(
    val detachSurfaceTimeoutMs: Long? = null,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val maxBufferByteSize: Int?,
    val prioritizeTimeOverSizeThresholds: Boolean,
    val initialBitrateKbps: Long? = null
) {
    /**
     * Equality passes: DefaultMainPlayback is valid because 8000 ≥ 1000 and 8000 ≥ 8000, and so is
     * DefaultSequentialPlayback with 5000 against 500 and 2000.
     */
    fun hasValidBufferDurations(): Boolean = minBufferMs >= bufferForPlaybackMs && minBufferMs >= bufferForPlaybackAfterRebufferMs

    /**
     * Both presets leave the byte cap, surface timeout and initial bitrate null and let time
     * thresholds win over size, so they differ only in their durations.
     */
    companion object {
        val DefaultSequentialPlayback = ExoConfigParams(
            minBufferMs = 5_000,
            maxBufferMs = 20_000,
            bufferForPlaybackMs = 500,
            bufferForPlaybackAfterRebufferMs = 2_000,
            maxBufferByteSize = null,
            prioritizeTimeOverSizeThresholds = true
        )

        val DefaultMainPlayback = ExoConfigParams(
            minBufferMs = 8_000,
            maxBufferMs = 32_000,
            bufferForPlaybackMs = 1_000,
            bufferForPlaybackAfterRebufferMs = 8_000,
            maxBufferByteSize = null,
            prioritizeTimeOverSizeThresholds = true
        )
    }
}
