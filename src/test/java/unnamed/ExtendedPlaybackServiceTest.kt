/*
 * Plays a local HLS stream through the extended playback service end to end. A MockWebServer
 * serves a one-segment VOD playlist and its AAC segment. It answers every other path with 404,
 * including the SDK's configuration host and the PCS endpoint. Dependencies the test must not
 * touch are interface proxies that fail on any call. The session is created and started, then
 * polled while the Robolectric main looper is pumped, until it plays or fails.
 */
package unnamed

import android.os.Looper
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlatformParameters
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.pcs.PcsClientConfig
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.configuration.ServiceEnvironmentName
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtendedPlaybackServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private var service: PlaybackService? = null
    /**
     * The courier's handler accepts every event and drops it, and its chain rests on a single that
     * never emits.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    @After
    fun tearDown() {
        service?.release()
        server.shutdown()
        SdkConfig.configurationHost = "http://localhost:8091"
    }

    /** An HLS media playlist of one 10 s segment of ADTS frames; the SDK's configuration and PCS get 404. */
    private fun serveHls() {
        // Every frame is 23 bytes: the 7-byte header below plus 16 zero bytes.
        val frame = 7 + 16
        val header = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (frame shr 11)).toByte(),
            ((frame shr 3) and 0xFF).toByte(), (((frame and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte(),
        )
        // 431 frames of 23 bytes make a segment of 9913 bytes.
        val segment = Buffer().apply { repeat(431) { write(header); write(ByteArray(frame - 7)) } }
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            "#EXTINF:10.0,\nseg0.aac\n#EXT-X-ENDLIST\n"
        server.dispatcher = object : Dispatcher() {
            // The segment buffer is cloned per request because a response body consumes its
            // buffer, so a second fetch still gets every byte.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/media.m3u8" -> MockResponse().setBody(playlist).addHeader("Content-Type", "application/vnd.apple.mpegurl")
                "/seg0.aac" -> MockResponse().setBody(segment.clone()).addHeader("Content-Type", "audio/aac")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    /**
     * Dynamic proxy for an interface; any call throws an AssertionError naming the method, which
     * fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call: ${method.name}")
        } as T

    /**
     * Polls for up to 10 s. Each round advances the main looper by 10 ms and sleeps 10 ms for
     * background threads, and the last state is returned even on timeout so the assertion shows
     * it.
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
    fun theExoEngineBuiltOverTheSdkSessionPlaysALocalItem() {
        serveHls()
        // Sends the SDK's configuration requests to the local server, which answers them with 404.
        SdkConfig.configurationHost = server.url("/").toString()
        val sessions = SessionProvider2(
            application, unused<MediaCapabilitiesProvider>(),
            SdkConfig("client-key", ServiceEnvironmentName.QA, ConfigurationHostName.DEV), courier,
        )
        val parameters = PlaybackService.Parameters(
            Partner.Standalone,
            PlatformParameters(PcsClientConfig(server.url("/pcs/").toString(), "abc_news", "twdc_android", "android", "mobile")),
        )
        val service = ExtendedPlaybackService(application, sessions, parameters, unused(), unused<AdvertisingIdProvider>())
            .also { this.service = it }
        assertEquals(PlaybackServiceState.Initialized, service.dataSource.playbackServiceState)

        val media = PlaybackSession.MediaParameters(
            authorizationData = AuthorizationData.DIRECT,
            positionType = PositionType.Start,
            playbackParameters = PlaybackSession.PlaybackParameters(playlist = server.url("/media.m3u8").toString()),
        )
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), media)
        session.start(media)

        // Waiting for Error as well ends the loop early when playback fails.
        assertEquals(PlaybackSessionState.Playing, session.awaitState(PlaybackSessionState.Playing, PlaybackSessionState.Error))
        session.release()
    }
}
