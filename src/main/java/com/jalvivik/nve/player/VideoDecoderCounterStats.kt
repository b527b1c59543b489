/*
 * Carries one snapshot of video decoder counters and turns them into a single multi-line log
 * entry. The class holds no mutable state, so printStats gives the same output however often it is
 * called.
 */
package com.jalvivik.nve.player

import unnamed.Logger

/**
 * Values are stored as given: nothing here checks ranges or derives an average from the frame
 * processing offset total and its count.
 */
data class VideoDecoderCounterStats(
    val decoderInitCount: Int,
    val decoderReleaseCount: Int,
    val droppedVideoFramesCount: Int,
    val droppedVideoInputBufferCount: Int,
    val droppedToKeyFrameCount: Int,
    val maxConsecutiveDroppedBufferCount: Int,
    val queuedInputBufferCount: Int,
    val skippedInputBufferCount: Int,
    val skippedOutputBufferCount: Int,
    val totalVideoFrameProcessingOffsetUs: Long,
    val videoFrameProcessingOffsetCount: Int,
) {
    fun printStats() {
        // The entry is logged at error level under the tag MediaXPlayer. trimIndent strips the
        // shared leading indentation, so each stat starts at the beginning of its line.
        Logger.root.tag("MediaXPlayer")
            .e(
                """
                Video Decoder Stats:
                Decoder InitCount: $decoderInitCount
                Decoder Release Count: $decoderReleaseCount
                Decoder Dropped video frames count: $droppedVideoFramesCount
                Decoder Queue Input buffers count: $queuedInputBufferCount
                Decoder Video Input buffers dropped count: $droppedVideoInputBufferCount
                Decoder Skipped Input buffers: $skippedInputBufferCount
                Decoder DroppedToKey Frame count: $droppedToKeyFrameCount
                Decoder maxConsDropped buffer Count: $maxConsecutiveDroppedBufferCount
                Decoder Skipped output buffer count: $skippedOutputBufferCount
                Decoder Total Video FrameProcessing offset: $totalVideoFrameProcessingOffsetUs
                Decoder Video Frame Processing Offset Count: $videoFrameProcessingOffsetCount
                """.trimIndent()
            )
    }
}
