/*
 * Builds an ExoPlayerInstanceManager from a PlayerFactory and a PlayerCache that hold one shared
 * player, then plays a WAV clip from a mock server on a player obtained from the manager. After
 * that player is stopped and handed back, the next plain request returns the same object. A
 * request with override parameters returns a separate ad-hoc player. The preload manager is built
 * inside the test, before the first request, because the lambdas given to the builders read the
 * lateinit field only when they are called.
 */
package com.evtetec.dmp.sequential

import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.evtetec.dmp.PlayerCacheConfiguration
import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.media3.DmpLoadControl
import com.evtetec.dmp.media3.DmpTrackSelector
import com.evtetec.dmp.media3.ExoConfigParams
import com.evtetec.dmp.media3.ExoPlayerInstanceManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExoPlayerInstanceManagerTest {
    private val server = MockWebServer()
    private val application = RuntimeEnvironment.getApplication()
    private val params = ExoConfigParams.DefaultSequentialPlayback
    /**
     * Started when the test class is built. Its looper is given to both the builder provider and
     * the factory, and the thread is quit after each test.
     */
    private val playbackThread = HandlerThread("preload-playback-thread").apply { start() }

    // Wired as ExoPlaybackService wires the player cache (one cached player, no preloading).
    private val mediaSourceFactory = Provider<MediaSource.Factory> { DefaultMediaSourceFactory(application) }
    private lateinit var preloadManager: DefaultPreloadManager
    /**
     * Wraps a load control built from the sequential-playback defaults; the trailing lambda always
     * answers true.
     */
    private val loadControl = DmpLoadControl(buildLoadControl(params)) { true }
    /**
     * The session index and preload strategy providers reach preloadManager only through lambdas,
     * so the field must be assigned before either one is used.
     */
    private val builderProvider = PreloadManagerBuilderProvider(
        application = application,
        loadControl = loadControl,
        dmpMediaSourceFactoryProvider = mediaSourceFactory,
        looper = { playbackThread.looper },
        sessionIndexProvider = ActiveSessionIndexProvider { preloadManager },
        preloadStrategyProvider = PreloadStrategyProvider({ preloadManager }, { true }),
        metadataRenderer = { _, _ -> null },
        rendererConfigProvider = { RendererConfig() },
    )
    /**
     * The factory gets the same media source factory, looper and renderer settings as the builder
     * provider, plus the shared bandwidth meter.
     */
    private val playerFactory = PlayerFactory(
        application, params, builderProvider, { true }, mediaSourceFactory, { playbackThread.looper },
        { _, _ -> null }, { RendererConfig() }, DefaultBandwidthMeter.getSingletonInstance(application),
    )
    private val manager = ExoPlayerInstanceManager(
        PlayerCache(playerFactory, PlayerCacheConfiguration(1, 3_000L, params)),
        playerFactory,
    )

    @After
    fun tearDown() {
        server.shutdown()
        playbackThread.quit()
    }

    /** A short mono 16-bit PCM WAV clip (silence). */
    private fun wav(samples: Int = 16_000, rate: Int = 8_000): ByteArray {
        // Two bytes per mono 16-bit sample. The test's 160,000 samples at 8,000 Hz make 20 seconds
        // and 320,000 data bytes.
        val data = samples * 2
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }

    /**
     * Polls for up to ten seconds of real time and returns quietly on timeout, leaving the check
     * to the assertions that follow.
     */
    private fun ExoPlayer.awaitUntil(condition: ExoPlayer.() -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun cachedPlayerPlaysAClipAndIsReusedOnceReturned() = runBlocking {
        // Assigned before requestInstance, because building a player may call the lambdas that
        // read this field.
        preloadManager = builderProvider.get().build()
        server.enqueue(MockResponse().setBody(Buffer().write(wav(samples = 160_000))).addHeader("Content-Type", "audio/wav"))
        server.start()

        // null means no override parameters, so the manager returns its cached player.
        val player = manager.requestInstance(null)
        // Confirms that the player carries the project's track selector, not a default one.
        assertTrue(player.trackSelector is DmpTrackSelector)
        player.setMediaItem(MediaItem.fromUri(server.url("/clip.wav").toString()))
        player.prepare()
        player.play()
        // The loader runs in real time while the looper's clock is advanced, so under load the player
        // may be buffering again with a position already past 0; wait for it to play or end.
        player.awaitUntil {
            // && binds tighter than ||, so the wait ends on (position past 0 and ready), on ended,
            // or on an error.
            currentPosition > 0 && playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED ||
                playerError != null
        }
        assertEquals(null, player.playerError)
        // Under load the clip may already have played to its end.
        assertTrue(player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
        assertTrue(player.currentPosition > 0)

        player.stop()
        // isAdHocInstance = false hands the player back as the cached instance, and the next plain
        // request returns that same object.
        manager.disposeInstance(isAdHocInstance = false, player = player)
        assertSame(player, manager.requestInstance(null))
        // Override params bypass the cache: a new, ad-hoc player.
        val adHoc = manager.requestInstance(params)
        // A different player object than the cached one.
        assertNotSame(player, adHoc)
        // The ad-hoc player goes back with isAdHocInstance = true. The cached player is released
        // by the test itself.
        manager.disposeInstance(isAdHocInstance = true, player = adHoc)
        player.release()
    }
}
