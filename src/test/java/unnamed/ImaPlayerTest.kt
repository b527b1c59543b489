/*
 * Tests ImaPlayer playing a local WAV file written to a temporary folder, through a
 * DefaultDataSource factory. A successful load starts at a position, plays and reports the clip's
 * length. A missing file fails the load and also reports a MediaException and a FAILED state on
 * the player's streams. awaitUntil pumps the main looper while the player works, and the player is
 * released after each test.
 */
package unnamed

import android.os.Looper
import androidx.media3.datasource.DefaultDataSource
import com.evtetec.media.common.error.MediaException
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImaPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val player = ImaPlayer(context, DefaultId3FrameSource(), DefaultDataSource.Factory(context))

    @After
    fun release() = player.release()

    /** A local mono 16-bit PCM WAV clip (silence) of two seconds. */
    private fun clip(): File {
        // 32,000 bytes at 16,000 bytes a second gives two seconds, i.e. 2,000 ms.
        val data = 32_000
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(16_000)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
        // The rule deletes the folder, and so the clip, after each test.
        return folder.newFile("clip.wav").apply { writeBytes(bytes) }
    }

    /**
     * Returns once the condition holds or after 10 seconds without failing. The assertions that
     * follow catch a timeout.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsALocalClipAtAPositionAndPlaysIt() {
        player.setListener(MediaRequest(clip().toURI().toString(), PlayerApi.StreamType.PROGRESSIVE, mediaId = "episode-12"))
        var loaded: PlayerApi? = null

        player.loadSegment(500).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        player.start()
        // Checked at once: the clip may play to its end while the position is awaited.
        assertTrue(player.isPlaying())
        // The position must move past 600 ms, beyond the load point, to show playback advances.
        awaitUntil { player.getPositionIn(TimeUnit.MILLISECONDS) > 600 }

        assertEquals(player, loaded)
        // 32,000 / 16,000 = 2 seconds, reported as 2,000.
        assertEquals(2_000, player.getDuration())
    }

    @Test
    fun aClipThatCannotBeReadFailsTheLoadAndReportsAFailure() {
        // The file is never written, so the source cannot be read.
        player.setListener(MediaRequest(File(folder.root, "missing.wav").toURI().toString(), PlayerApi.StreamType.PROGRESSIVE, mediaId = "gone"))
        // Both streams are subscribed before the load, so the failure's reports are caught.
        val reported = player.observeRenderStart().test()
        val states = player.observeVolume().test()
        var failure: Throwable? = null

        player.loadSegment(0).subscribe({ throw AssertionError("loaded") }, { failure = it })
        awaitUntil { failure != null }

        assertNotNull(failure)
        // Exactly one error must have been reported, and it must be a MediaException with FAILURE
        // severity.
        val error = reported.values().single() as MediaException
        assertEquals(ErrorSeverity.FAILURE, error.severity)
        assertEquals(PlaybackState3.FAILED, states.values().last())
    }
}
