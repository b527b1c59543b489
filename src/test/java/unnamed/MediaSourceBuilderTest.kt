/*
 * Builds a progressive media source for a WAV file written to a temporary folder and plays it in a
 * real ExoPlayer under Robolectric. It pumps the main looper until playback moves or fails. The
 * error relay throws, so any error it is handed fails the test.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSourceBuilderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Any error reported through the relay becomes an AssertionError.
     */
    private val builder = MediaSourceBuilder(
        DefaultDataSource.Factory(context),
        Handler(Looper.getMainLooper()),
        object : MediaSourceEventListener {},
        ErrorRelay { throw AssertionError(it) },
    )

    /** A local mono 16-bit PCM WAV clip (silence). */
    private fun clip(samples: Int = 16_000, rate: Int = 8_000): File {
        // Two bytes per 16-bit mono sample: 16,000 samples make 32,000 data bytes, and at 8,000 Hz
        // they last 2 seconds.
        val data = samples * 2
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8-byte header: the 36 remaining header
            // bytes plus the data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // Standard WAV fmt chunk: 16 bytes long, format 1 (PCM), one channel, the sample rate,
            // then a byte rate of rate × 2.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
            // Block align of 2 bytes per frame and 16 bits per sample.
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
        return folder.newFile("clip.wav").apply { writeBytes(bytes) }
    }

    private fun ExoPlayer.awaitUntil(condition: ExoPlayer.() -> Boolean) {
        // Gives up after 10 seconds of wall time. Each pass advances the main looper 10 ms and
        // sleeps, letting ExoPlayer's playback thread make progress.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aProgressiveRequestForALocalFilePlaysInExoPlayer() {
        val request = MediaRequest(clip().toURI().toString(), PlayerApi.StreamType.PROGRESSIVE, mediaId = "episode-12")
        val player = ExoPlayer.Builder(context).build()

        player.setMediaSource(builder.createMediaSource2(request, null))
        player.prepare()
        player.play()
        // Stops on the first moved position or the first error, whichever comes first.
        player.awaitUntil { currentPosition > 0 || playerError != null }

        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("episode-12", player.currentMediaItem?.mediaId)
        // Matches the 2 seconds of audio the clip's header and data describe.
        assertEquals(2_000L, player.duration)
        player.release()
    }
}
