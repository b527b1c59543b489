/*
 * Plays a short WAV clip from a mock server through a real ExoPlayer that has a
 * PlayerEventListener attached as its analytics listener, and records the session states the
 * listener reports. The test steps the main looper by hand until Complete is seen, the player
 * reports an error or ten seconds pass. It then compares the recorded states with the Starting,
 * Playing, Complete path.
 */
package com.evtetec.dmp.media3.listeners

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.media3.ExoTracksDataProvider
import com.evtetec.dmp.media3.PlayerProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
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
class PlayerEventListenerTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** Half a second of mono 16-bit PCM silence. */
    private fun wav(samples: Int = 4_000, rate: Int = 8_000): ByteArray {
        // Each mono 16-bit sample takes two bytes, so the default 4,000 samples give 8,000 data
        // bytes and a buffer of 8,044 bytes.
        val data = samples * 2
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size field counts every byte after its own 8-byte header: 44 + data - 8 =
            // 36 + data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // The fmt chunk holds its size (16), format 1 (PCM), one channel, the sample rate and
            // the byte rate (rate × 2, since each frame is two bytes).
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    @Test
    fun aClipPlayedToItsEndIsReportedAsStartingPlayingComplete() {
        server.enqueue(MockResponse().setBody(Buffer().write(wav())).addHeader("Content-Type", "audio/wav"))
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 64)
        val states = mutableListOf<PlaybackSessionState>()
        // The state callback keeps a state only when it differs from the last one kept, so
        // repeated reports of a state collapse into one step.
        player.addAnalyticsListener(
            PlayerEventListener(
                player, events, ExoTracksDataProvider(events), PqoeEventHelper(),
                { state, _ -> if (states.lastOrNull() != state) states += state },
                { TimelineInfo(TimelineType.Vod, player.currentPosition, 0, 0, player.duration, true, false, null, null) },
                PlayerEventListenerState(PlayerProvider()),
                2_500,
            )
        )

        player.setMediaItem(MediaItem.fromUri(server.url("/clip.wav").toString()))
        player.prepare()
        player.play()
        val end = System.currentTimeMillis() + 10_000
        // The loop stops early on a player error, so a failed load ends the wait instead of
        // running out the ten seconds.
        while (PlaybackSessionState.Complete !in states && player.playerError == null && System.currentTimeMillis() < end) {
            // Robolectric's main-looper clock does not move by itself. idleFor moves it 10 ms so
            // that posted player messages run, and the sleep gives the loading thread real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The player is released before the assertion, so it is freed even when the assertion
        // fails.
        player.release()

        // After an error or a timeout, Complete is missing and the failure shows the states
        // recorded so far.
        assertEquals(listOf(PlaybackSessionState.Starting, PlaybackSessionState.Playing, PlaybackSessionState.Complete), states)
    }
}
