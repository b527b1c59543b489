/*
 * Drives the background audio service against a MockWebServer whose dispatcher answers by path
 * with the podcast record, the audio-media record and a generated silent WAV, and with 404
 * otherwise. Before the service is created, the app's content client is replaced with one that
 * sends every request to that server. Play and pause go straight through the service's session
 * callback. After each, the test pumps the main looper until the session's controller reports the
 * state, then asserts.
 */
package com.evtetec.media.player.mediasession

import android.Manifest
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.evtetec.abcnews.application.MediaSessionRelay

/**
 * A podcast episode plays in the background audio service as the app injects it: the app's player
 * factory loads the episode's media from the catalogue's podcast endpoint and plays its stream, and
 * the session shows the title and show of the catalogue's audio item; pause acts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessionRelay.Session::class, MediaSessionRelay.Controller::class])
class PodcastPlaybackTest {

    private val server = MockWebServer()

    /** A mono 16-bit PCM WAV of silence, 200 s at 8 kHz. */
    private fun wav(): Buffer {
        // 200 s × 8,000 samples/s × 2 bytes = 3,200,000 data bytes, which follow the 44-byte
        // header.
        val data = 3_200_000
        // RIFF fields are little-endian; allocate leaves the samples zero, which is silence.
        return Buffer().write(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts every byte after the first 8: 44 + data − 8 = 36 + data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 8,000 Hz, and a byte rate of
            // 8,000 × 1 × 2 = 16,000; block align 2 and 16 bits per sample follow.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(16_000)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array())
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * Each pass advances the main looper 10 ms and sleeps 10 ms of real time so network and player
     * threads can progress; after 30 s it returns without failing, and the next assertion reports
     * the state.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPodcastEpisodePlaysFromTheCataloguesMediaAndPauses() {
        // The podcast record's source URL names the media path, and the rewriting client sends
        // that fetch here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/content/podcast/ep-7" -> MockResponse().setBody(
                    """{"id":"ep-7","title":"Episode 7","duration":200000,"type":"podcast","source":{"url":"http://localhost:8080/media/ep-7.wav","type":"none"}}""")
                "/content/audio-media/ep-7" -> MockResponse().setBody(
                    """{"audio":{"id":"ep-7","title":"Morning briefing"},"associated":{"podcast-shows":[{"id":"brief","title":"The Brief"}]}}""")
                "/media/ep-7.wav" -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(wav())
                else -> MockResponse().setResponseCode(404)
            }
        }
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        val session = service.mediaSession.controller

        // The extra marks the requested id as a podcast.
        service.mediaSessionCallback.onPlayFromMediaId("ep-7", bundleOf("argument_media_type" to "podcast"))
        awaitUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }

        // The message carries the state and the player holder's error trace, so a failed load
        // shows its cause.
        assertEquals("${session.playbackState} ${service.playerHolder.error?.stackTraceToString()}",
            PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        // Both values come from the audio-media record, not from the podcast record's "Episode 7".
        assertEquals("Morning briefing", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertEquals("The Brief", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
        assertEquals("ep-7", service.playerHolder.mediaId)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        service.mediaSessionCallback.onPause()
        awaitUntil { session.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
    }
}
