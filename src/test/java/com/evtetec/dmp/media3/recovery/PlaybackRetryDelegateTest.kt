/*
 * Checks that PlaybackRetryDelegate takes over an error during startup. The first response from
 * the server is not media, so preparing the player fails. The delegate, with a startup retry limit
 * of one, claims the error, and once its coroutine scope is run the player prepares again and
 * loads the valid clip from the second queued response. After that the one retry is used up, so
 * the same error is no longer intercepted.
 */
package com.evtetec.dmp.media3.recovery

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.media3.PlayerProvider
import java.nio.ByteBuffer
import java.time.Duration
import java.nio.ByteOrder
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackRetryDelegateTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** A short mono 16-bit PCM WAV clip (silence). */
    private fun wav(samples: Int = 8_000, rate: Int = 8_000): ByteArray {
        // 8,000 samples at 8,000 Hz make one second of audio: 16,000 data bytes after the 44-byte
        // header.
        val data = samples * 2
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size is the file length less its first 8 bytes, which is 36 + data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // The fmt chunk holds size 16, PCM format 1, one channel, the sample rate and the byte
            // rate (two bytes per frame).
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    /**
     * Polls the condition on the player for up to ten seconds of real time. On timeout it returns
     * without failing, so callers must assert the outcome themselves.
     */
    private fun ExoPlayer.awaitUntil(condition: ExoPlayer.() -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The player's thread waits on the (paused) system clock: move it on with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun startupErrorIsRetriedAndThePlayerPreparesAgain() {
        // Bytes no extractor recognizes: a parsing error, which the loader does not retry.
        server.enqueue(MockResponse().setBody("no media here").addHeader("Content-Type", "audio/wav"))
        // MockWebServer serves queued responses in order, so this valid clip answers the second
        // request, the one made by the retry.
        server.enqueue(MockResponse().setBody(Buffer().write(wav())).addHeader("Content-Type", "audio/wav"))
        server.start()

        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // The delegate reaches the player only through this provider, so the provider must hold
        // the same player that is prepared below.
        val playerProvider = PlayerProvider().apply { exoPlayer = player }
        // Work that the delegate launches in this scope runs only when the test advances it, on
        // virtual time.
        val scope = TestScope()
        val delegate = PlaybackRetryDelegate(
            playbackSessionId = "session-1",
            retryConfig = RetryConfig(startupPlaybackErrorRetryLimit = 1, startupPlaybackErrorRetryDelayMs = 500),
            scope = scope,
            playerProvider = playerProvider,
            isPlayingAd = { false },
        )

        player.setMediaItem(MediaItem.fromUri(server.url("/clip.wav").toString()))
        player.prepare()
        player.awaitUntil { playerError != null }
        // If the wait timed out with no error, the message reports the playback state and how many
        // requests the server received.
        val error: PlaybackException = checkNotNull(player.playerError) {
            "state ${player.playbackState}, requests ${server.requestCount}"
        }
        // Wraps the player's own PlaybackException, so the delegate sees the real error code and
        // name.
        val info = ErrorInfo("player", error.errorCode, error.errorCodeName, "", "", "", true, error)

        // true means the delegate takes the error itself instead of passing it on to the session.
        assertTrue(delegate.shouldInterceptError(info))
        // Runs all pending work in the scope, including any delay, without waiting in real time.
        // This is what sets off the second preparation.
        scope.advanceUntilIdle()
        player.awaitUntil { playbackState == Player.STATE_READY || playerError != null }

        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        // One request is for the unreadable body and one is for the retry.
        assertEquals(2, server.requestCount)
        // The one startup retry is spent: the next error goes to the session.
        assertFalse(delegate.shouldInterceptError(info))
        player.release()
    }
}
