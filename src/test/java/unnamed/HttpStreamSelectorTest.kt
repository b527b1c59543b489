/*
 * Checks that HttpStreamSelector picks a player that loads an HTTP stream through the given
 * OkHttpClient. A one-second WAV clip is served from MockWebServer. The main looper is pumped
 * until loadSegment emits, and then the player's duration and the served path are checked.
 */
package unnamed

import android.os.Looper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpStreamSelectorTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** A mono 16-bit PCM WAV clip (silence) of one second. */
    private fun clip(): ByteArray {
        // 8,000 samples a second × 2 bytes per mono 16-bit sample = 16,000 bytes, so one second of
        // audio follows the 44-byte header.
        val data = 16_000
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // The fmt chunk: size 16, format 1 (PCM), 1 channel, 8,000 Hz, and 16,000 bytes per
            // second.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(16_000)
            putShort(2); putShort(16)
            // The buffer is zero-filled from allocate, so the samples are silence.
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    @Test
    fun aStreamServedOverHttpLoadsInTheSelectedPlayerThroughTheAppsClient() {
        server.enqueue(MockResponse().setBody(Buffer().write(clip())).setHeader("Content-Type", "audio/wav"))
        server.start()
        val url = server.url("/live/clip.wav").toString()
        val player = HttpStreamSelector(RuntimeEnvironment.getApplication(), OkHttpClient()).select(url)
        player.setListener(MediaRequest(url, PlayerApi.StreamType.PROGRESSIVE, mediaId = "live-1"))
        var loaded: Any? = null

        // Any load error fails the test from inside the callback.
        player.loadSegment(0).subscribe({ loaded = it }, { throw AssertionError(it) })
        // The loop polls for up to 10 seconds. Each pass runs main-looper work due in the next 10
        // ms and sleeps so background loading threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }

        assertEquals(player, loaded)
        // 16,000 data bytes / 16,000 bytes per second = 1,000 ms.
        assertEquals(1_000, player.getDuration())
        assertEquals("/live/clip.wav", server.takeRequest().path)
        player.release()
    }
}
