/*
 * Runs PlaybackLoader.loadPlayback end to end with stub registries. These are a data source loader
 * returning the given items, an authentication manager and a manifest fetcher keyed by name, and a
 * tracker that records every event. The first test serves a small HLS playlist from a
 * MockWebServer, loads the player and prepares it at position 0. It then checks that the player
 * plays and that a FullSessionInfo for the item was reported. The other two expect loading to end
 * in a MediaException: AUTHENTICATION_REQUIRED for an item needing authentication under the app's
 * default handlers, and REQUIRES_LBS for an item needing the device location.
 */
package unnamed

import android.media.AudioManager
import android.os.Looper
import com.evtetec.media.common.error.MediaException
import io.reactivex.Single
import java.net.URL
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackLoaderTest {
    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Kept so tearDown can release a player a test created; it stays null when loading fails.
     */
    private var player: MediaPlayer2? = null

    private val events = mutableListOf<EntityEvent>()
    /**
     * Routes every event the loader reports into events, through a handler that accepts all of
     * them.
     */
    private val tracker = object : BaseMediaReporter(RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))) {}

    @After
    fun tearDown() {
        player?.release()
        server.shutdown()
    }

    /** An HLS media playlist of one 10 s segment of ADTS frames (AAC LC, 44.1 kHz, stereo; empty payloads). */
    private fun serveHls(): URL {
        // Each frame is 23 bytes: the 7-byte header below plus 16 zero bytes of payload, which is
        // what write(ByteArray(frame - 7)) adds.
        val frame = 7 + 16
        val header = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (frame shr 11)).toByte(),
            ((frame shr 3) and 0xFF).toByte(), (((frame and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte(),
        )
        val segment = Buffer().apply { repeat(431) { write(header); write(ByteArray(frame - 7)) } }
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            "#EXTINF:10.0,\nseg0.aac\n#EXT-X-ENDLIST\n"
        // A dispatcher rather than queued responses, so each path is answered however often it is
        // asked; the segment is cloned per response, as reading an Okio Buffer consumes it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/media.m3u8" -> MockResponse().setBody(playlist).addHeader("Content-Type", "application/vnd.apple.mpegurl")
                "/seg0.aac" -> MockResponse().setBody(segment.clone()).addHeader("Content-Type", "audio/aac")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        return server.url("/media.m3u8").toUrl()
    }

    /**
     * Polls for up to 10 seconds, advancing the main looper by 10 ms and sleeping 10 ms per round
     * so both looper callbacks and other threads can progress; it returns silently on timeout,
     * leaving the caller's assertions to fail.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Builds a ten-second on-demand item at a remote URL with no stream provider; the flags let a
     * test require authentication or the device location.
     */
    private fun item(id: String, url: URL, locationRequired: Boolean = false, authenticationTypes: List<MediaTag> = emptyList()) = MediaItem2(
        id = id, title = "Evening news", duration = 10_000,
        source = MediaSourceInfo2(SourceLocation.Remote(url), StreamProvider2.NoneProvider),
        contentType = ContentType7.ON_DEMAND, authenticationTypes = authenticationTypes, isLocationRequired = locationRequired,
    )

    /** Loads the first of the feed's [items] for a session the manifest loader makes from the item's own location. */
    private fun load(
        vararg items: MediaItem2,
        authenticationManager: AuthenticationManager = AuthenticationManager().apply { register("default") { Single.just(AuthorizationPayload(authenticationType = AccessLevel.Open)) } },
        sessionManager: ManifestFetcher = ManifestFetcher().apply {
            // Hands back the item's own content locator as an HLS source, so the player streams
            // straight from the served playlist.
            register("default") { _, media, _, _ -> Single.just(PlayerSnapshot(media.contentLocator, SourceDescription(StreamProtocol.HLS, null))) }
        },
    ) = PlaybackLoader.loadPlayback(
        PlayerCreationDependencies(
            dataSourceManager = CacheStore2().apply {
                // Answers every CfaFlow request with all of the test's items, whatever the
                // parameters.
                registerLoader(FlowType.CfaFlow, object : DataSourceLoader {
                    override fun loadMediaItems(requestParams: ValueMap, requestUrl: URL?, callback: MediaItemCallback?) = Single.just(items.toList())
                })
            },
            authenticationManager = authenticationManager,
            sessionManager = sessionManager,
            configurationManager = object : ConfigurationManager { override fun getValues() = emptyMap<Any, Any>() },
            audioFocusManager = AudioFocusManager2(application.getSystemService(AudioManager::class.java)!!, AudioManager.STREAM_MUSIC),
            creationAnalyticsTracker = tracker,
            playerTracksData = PlayerTracksData(application),
        ),
        HttpStreamSelector(application, OkHttpClient()),
        MediaDataSourceData(FlowType.CfaFlow, PodcastQueryParams(tag = "ep-1", podcastId = "pod-7")),
        AudioFocusMode.AUDIO_FOCUS_ALWAYS, NoOpSelector(), ListenerType.NONE,
    )

    @Test
    fun loadsTheFeedsItemAuthorizesItAndPlaysItsHlsStream() {
        val loaded = load(item("ep-1", serveHls())).blockingGet() as MediaPlayer2
        player = loaded

        var ready: MediaPlayer2? = null
        // The result arrives asynchronously, so awaitUntil below keeps idling the main looper
        // until ready is set; an error is turned into an AssertionError.
        loaded.loadAt(0).subscribe({ ready = it }, { throw AssertionError(it) })
        awaitUntil { ready != null }
        loaded.start()

        assertTrue(loaded.isPlaying())
        assertEquals(listOf("ep-1"), events.filterIsInstance<FullSessionInfo>().map { it.id })
    }

    /** The app's default registries, as AppDependenciesModule registers them. */
    @Test
    fun theAppsDefaultHandlerRefusesAnItemThatNeedsAuthentication() {
        // Uses the app's default handlers under their registered keys in place of this test
        // class's accepting stubs.
        val error = load(
            item("ep-3", URL("http://localhost:1/ep-3.m3u8"), authenticationTypes = listOf(MediaTag("mvpd"))),
            authenticationManager = AuthenticationManager().apply { register(AuthenticationKeys.defaultKey, StaticPayloadFetcher()) },
            sessionManager = ManifestFetcher().apply { register(ManifestKeys.defaultEntry.key, DefaultManifestLoader()) },
        ).test().errors().single()

        assertEquals(ErrorCode.AUTHENTICATION_REQUIRED, (error as MediaException).reason)
    }

    @Test
    fun anItemThatNeedsTheDevicesLocationEndsTheLoadWithRequiresLbs() {
        // Uses the accepting stubs, so the location requirement alone ends the load.
        val error = load(item("ep-2", URL("http://localhost:1/ep-2.m3u8"), locationRequired = true)).test().errors().single()

        assertEquals(ErrorCode.REQUIRES_LBS, (error as MediaException).reason)
    }
}
