package com.jalvivik.nve.player

import androidx.annotation.Keep

class Ac3Util {
    companion object {

        /**
         * 6 blocks * 256 = 1536 samples.
         */
        private const val AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT: Int = 6 * 256
        private const val AUDIO_SAMPLES_PER_AUDIO_BLOCK: Int = 256
        private val BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD = intArrayOf(1, 2, 3, 6)

        /**
         * Expects the first six or more bytes of a sync frame; a shorter buffer throws
         * ArrayIndexOutOfBoundsException.
         */
        @Keep
        @JvmStatic
        fun parseAc3SyncframeAudioSampleCount(buffer: ByteArray): Int {
            // the top five bits of byte 5 hold the bitstream id; ids up to 10 are plain AC-3
            if ((buffer[5].toInt() and 0xF8).shr(3) <= 10) {
                // plain AC-3 sync frames always carry six audio blocks
                return AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT
            }

            // the top two bits of byte 4; a value of 3 means the frame carries six audio blocks
            val pos = ((buffer[4].toInt() and 0xC0) shr 6)

            if (pos != 3) {
                // bits 4 and 5 of byte 4 are the "numblkscod" bits, which select the number of audio blocks
                val newPos: Int = (buffer[4].toInt() and 0x30) shr 4
                // The two-bit code always indexes within the table. Example: numblkscod 2 gives 3
                // blocks * 256 = 768 samples.
                return BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD[newPos] * AUDIO_SAMPLES_PER_AUDIO_BLOCK
            }

            return AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT
        }
    }
}
