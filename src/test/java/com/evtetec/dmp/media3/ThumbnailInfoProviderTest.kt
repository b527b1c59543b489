/*
 * Checks that ThumbnailInfoProvider, given a position, picks the BIF set whose range covers it and
 * returns the frame shown at that point, counting from the set's start. A position that no set
 * covers throws IOException. The bif helper writes the same layout as the in-memory helper in
 * ThumbnailDelegateTest to a temp file, and BifFactory opens each file through a BifSpec with its
 * range and size.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.evtetec.dmp.trickplay.bif.BifSpec
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ThumbnailInfoProviderTest {

    /** A BIF file whose frames start every 2 s (multiplier 1000 ms, timestamps 0, 2, 4). */
    private fun bif(frames: List<ByteArray>): File {
        val indexEnd = 64 + (frames.size + 1) * 8
        val buffer = ByteBuffer.allocate(indexEnd + frames.sumOf { it.size }).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(byteArrayOf(0x89.toByte(), 0x42, 0x49, 0x46, 0x0d, 0x0a, 0x1a, 0x0a))
        buffer.putInt(0).putInt(frames.size).putInt(1000)
        buffer.position(64)
        var offset = indexEnd
        frames.forEachIndexed { i, frame -> buffer.putInt(i * 2).putInt(offset); offset += frame.size }
        buffer.putInt(-1).putInt(offset)
        frames.forEach { buffer.put(it) }
        // Temp files are marked deleteOnExit, so nothing has to be removed after the test.
        return File.createTempFile("thumbs", ".bif").apply { deleteOnExit(); writeBytes(buffer.array()) }
    }

    @Test
    fun thumbnailIsTheFrameShownAtThePositionOfTheSetCoveringIt() {
        val first = bif(listOf(byteArrayOf(1), byteArrayOf(2, 2), byteArrayOf(3, 3, 3)))
        val second = bif(listOf(byteArrayOf(9)))
        val manager = BifBitmapManager()
        // The set covering 60_000 onward is added before the earlier one, and the assertions still
        // expect the set to be chosen by position.
        manager.add(BifFactory().create(BifSpec(second.path, 60_000, Int.MAX_VALUE, 320, 180)))
        manager.add(BifFactory().create(BifSpec(first.path, 10_000, 60_000, 320, 180)))
        val provider = ThumbnailInfoProvider(manager)

        // 13_999 - 10_000 = 3_999 ms, which lies between the timestamps at 2 s and 4 s, so the
        // second frame [2, 2] is shown.
        assertArrayEquals(byteArrayOf(2, 2), provider.get(13_999).bitmap)
        // 59_000 - 10_000 = 49_000 ms, past the last timestamp at 4 s, so the last frame [3, 3, 3]
        // is still shown.
        assertArrayEquals(byteArrayOf(3, 3, 3), provider.get(59_000).bitmap)
        // 61_000 lies in the second set, which starts at 60_000; 1_000 ms into it gives its only
        // frame [9].
        assertArrayEquals(byteArrayOf(9), provider.get(61_000).bitmap)
        // 5_000 comes before the 10_000 start of the first set, so no set covers it.
        assertThrows(IOException::class.java) { provider.get(5_000) }
    }
}
