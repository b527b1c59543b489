/*
 * Plays a small HLS stream through a real ExoPlaybackService session under Robolectric: start,
 * pause, seek and release. Each SDK dependency is a reflective proxy that answers only the methods
 * listed for it and throws AssertionError on any other call, so the session must not touch
 * anything else. A mock server serves one playlist and one AAC segment. awaitState idles the main
 * looper until the session reaches the wanted state or ten seconds pass.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionState
import io.reactivex.Observable
import android.os.Looper
import com.evtetec.dmp.SeekResult
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExoPlaybackServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Work this scope posts to the main thread runs only when the Robolectric main looper is
     * idled, which awaitState does.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    // The SDK's plugins: quiet streams for what a new session watches, a failure for anything else.
    private inline fun <reified T> sdk(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: throw AssertionError("unexpected call: ${method.name}")
        } as T

    /**
     * watchSessionState never emits. The events SDK reports no connection and has no events. Every
     * other proxy has no answers, so any call into it fails the case.
     */
    private val service = ExoPlaybackService(
        application = application,
        sessionApi = sdk<SessionApi>("watchSessionState" to Observable.never<SessionState>()),
        edgeSdk = sdk<EdgeSdk>(),
        errorApi = sdk<ErrorApi>(),
        bookmarksApi = sdk<BookmarksApi>(),
        eventsSdk = sdk<EventsSdk>(
            "getOnConnectionTypeChanged" to MutableStateFlow(ConnectionType.none),
            "getOnEventsAvailable" to MutableSharedFlow<List<Any>>(),
        ),
        mediaApi = sdk<MediaApi>(),
        cacheDirProvider = { File(application.cacheDir, "playback") },
        advertisingIdProvider = sdk<AdvertisingIdProvider>(),
        mediaCapabilitiesProvider = sdk<MediaCapabilitiesProvider>(),
        coroutineScope = scope,
    )

    // The service is not released: it was never initialized (no configuration fetch here).
    @After
    fun tearDown() {
        server.shutdown()
        scope.cancel()
    }

    /** An HLS media playlist of one 10 s segment of ADTS frames (AAC LC, 44.1 kHz, stereo; empty payloads). */
    private fun serveHls() {
        // One frame is the 7 header bytes plus 16 payload bytes. The header below encodes this
        // length, so every frame must be exactly that long.
        val frame = 7 + 16
        val header = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (frame shr 11)).toByte(),
            ((frame shr 3) and 0xFF).toByte(), (((frame and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte(),
        )
        // The payload bytes are zeros, repeated 431 times behind the same header.
        val segment = Buffer().apply { repeat(431) { write(header); write(ByteArray(frame - 7)) } }
        // The single segment is referenced relative to the playlist, so it is fetched as
        // /seg0.aac. VOD with ENDLIST marks the stream as complete.
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            "#EXTINF:10.0,\nseg0.aac\n#EXT-X-ENDLIST\n"
        server.dispatcher = object : Dispatcher() {
            // The path is matched exactly, and anything else gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/media.m3u8" -> MockResponse().setBody(playlist).addHeader("Content-Type", "application/vnd.apple.mpegurl")
                "/seg0.aac" -> MockResponse().setBody(segment.clone()).addHeader("Content-Type", "audio/aac")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    /**
     * Polls for up to 10 s, idling the main looper 10 ms at a time and sleeping so that the
     * player's background threads can make progress. It returns the state at the end either way,
     * so a failed assertion shows the actual state.
     */
    private fun PlaybackSession.awaitState(vararg states: PlaybackSessionState): PlaybackSessionState {
        val end = System.currentTimeMillis() + 10_000
        while (dataSource.sessionState !in states && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return dataSource.sessionState
    }

    @Test
    fun playsPausesAndSeeksAStream() {
        serveHls()
        val media = PlaybackSession.MediaParameters(
            authorizationData = AuthorizationData.DIRECT,
            positionType = PositionType.Start,
            playbackParameters = PlaybackSession.PlaybackParameters(playlist = server.url("/media.m3u8").toString()),
        )
        // The same media parameters are used to create the session and to start it.
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), media)

        session.start(media)
        // Error is also awaited, so a failed load ends the wait at once instead of after ten
        // seconds.
        assertEquals(PlaybackSessionState.Playing, session.awaitState(PlaybackSessionState.Playing, PlaybackSessionState.Error))
        session.pause()
        assertEquals(PlaybackSessionState.Paused, session.awaitState(PlaybackSessionState.Paused, PlaybackSessionState.Error))
        // The seek's result and the new playhead are read right away, without waiting on the
        // looper.
        assertEquals(SeekResult.Applied, session.seek(5_000))
        assertEquals(5_000L, session.dataSource.timeline.playheadPosition)
        session.release()
        // release() sets the Released state before it returns.
        assertEquals(PlaybackSessionState.Released, session.dataSource.sessionState)
    }
}
