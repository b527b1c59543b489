package com.evtetec.dmp.trickplay.bif

import java.io.File
import java.io.IOException

/**
 * Reads a BIF file's header and frame index (all values little-endian): the 8-byte magic, the
 * version, the frame count, the time multiplier in ms (0 means 1000), then from byte 64 one
 * (timestamp, offset) pair per frame and a last pair giving the end of the last frame.
 */
class BifFactory {

    @Throws(IOException::class)
    fun create(spec: BifSpec): Bif {
        val wrapper = RandomAccessFileWrapper(File(spec.filename))
        val file = wrapper.open() ?: throw IOException("BIF file not readable: ${spec.filename}")
        try {
            val magic = ByteArray(MAGIC.size)
            file.readFully(magic)
            if (!magic.contentEquals(MAGIC)) throw IOException("Not a BIF file: ${spec.filename}")
            file.readBigEndian() // version
            val count = file.readBigEndian()
            val multiplier = file.readBigEndian().takeIf { it != 0 } ?: DEFAULT_MULTIPLIER_MS
            file.seek(INDEX_OFFSET)
            val times = LongArray(count)
            val offsets = LongArray(count + 1)
            for (i in 0..count) {
                val timestamp = file.readBigEndian().toLong() and 0xffffffffL
                if (i < count) times[i] = timestamp * multiplier
                offsets[i] = file.readBigEndian().toLong() and 0xffffffffL
            }
            return Bif(spec, times, offsets, wrapper)
        } catch (e: IOException) {
            wrapper.close()
            throw e
        }
    }

    companion object {
        private val MAGIC = byteArrayOf(0x89.toByte(), 0x42, 0x49, 0x46, 0x0d, 0x0a, 0x1a, 0x0a)
        private const val INDEX_OFFSET = 64L
        private const val DEFAULT_MULTIPLIER_MS = 1000
    }
}

/** One BIF file: frame [i] shows from [timesMs] (from the spec's start) and lies at [offsets]. */
class Bif internal constructor(
    val spec: BifSpec,
    private val timesMs: LongArray,
    private val offsets: LongArray,
    private val file: RandomAccessFileWrapper,
) {
    /** The image shown at [positionMs] of the media: the last frame starting at or before it. */
    @Throws(IOException::class)
    fun frameAt(positionMs: Long): ByteArray {
        val time = positionMs - spec.startTimeMs
        val index = timesMs.indexOfLast { it <= time }
        if (index < 0) throw IOException("No thumbnail at $positionMs ms")
        val bytes = ByteArray((offsets[index + 1] - offsets[index]).toInt())
        synchronized(file) {
            val access = file.open() ?: throw IOException("BIF file closed: ${spec.filename}")
            access.seek(offsets[index])
            access.readFully(bytes)
        }
        return bytes
    }

    fun close() = synchronized(file) { file.close() }
}
