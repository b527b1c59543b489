/*
 * Holds six audio decoder counters as an immutable value and writes them out together as one
 * multi-line log message.
 */
package com.jalvivik.nve.player

import unnamed.Logger5

data class AudioDecoderCounterStats(
    val decoderInitCount: Int,
    val decoderReleaseCount: Int,
    val droppedAudioInputBufferCount: Int,
    val queuedInputBufferCount: Int,
    val skippedInputBufferCount: Int,
    val skippedOutputBufferCount: Int
) {

    fun printStats() {
        // trimIndent strips the shared leading indentation and the blank first and last lines, so
        // each counter lands on its own unindented line under the Logger5 tag "MediaXPlayer".
        Logger5.instance.tag("MediaXPlayer").e("""
                Audio Decoder Stats:
                Decoder InitCount: $decoderInitCount
                Decoder Release Count: $decoderReleaseCount
                Decoder Queue Input buffers count: $queuedInputBufferCount
                Decoder Audio Input buffers dropped count: $droppedAudioInputBufferCount
                Decoder Skipped Input buffers: $skippedInputBufferCount
                Decoder Skipped output buffer count: $skippedOutputBufferCount
                """.trimIndent())
    }
}
