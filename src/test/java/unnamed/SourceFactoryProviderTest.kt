/*
 * Checks which ID3 frame source SourceFactoryProvider picks by stream URL, and what the chosen
 * source emits for the frames dispatched to it.
 */
package unnamed

import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourceFactoryProviderTest {
    @Test
    fun anUplynkStreamsFramesGiveItsPrivateDataAndItsAssetSlices() {
        // A URL on that content host yields an UplynkId3FrameSource; the cast below relies on
        // this.
        val source = SourceFactoryProvider().create("https://content.uplynk.com/channel/news.m3u8")
        val frames = source.observeFrames().test()
        val slices = (source as UplynkId3FrameSource).slices().test()

        // A PRIV frame shows up on observeFrames as a pair keyed "PRIV" and holding the frame's
        // bytes.
        source.dispatchFrame(PrivFrame("com.uplynk.ads", byteArrayOf(1, 2)))
        // The TXXX value "a1_b2_1f" becomes AssetSlice("a1", "b2", 31), because its last
        // underscore-separated part is read in base 16 (1f giving 31).
        source.dispatchFrame(TextInformationFrame("TXXX", null, listOf("a1_b2_1f")))

        // single() fails if more than one frame came out, which also shows that the TXXX frame
        // went only to slices.
        val (key, data) = frames.values().single() as Pair<*, *>
        assertEquals("PRIV", key)
        assertArrayEquals(byteArrayOf(1, 2), data as ByteArray)
        assertEquals(listOf(AssetSlice("a1", "b2", 31)), slices.values())
    }

    @Test
    fun otherStreamsGetTheDefaultSource() {
        assertTrue(SourceFactoryProvider().create("http://localhost:8080/clip.mp4") is DefaultId3FrameSource)
    }
}
