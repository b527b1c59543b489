/*
 * Checks end to end that PQoE events reach the telemetry service over HTTP. A MockWebServer serves
 * a configuration with the socket disabled and a qoe endpoint, answers every other request as
 * device registration and stores each /qoe body in qoeBatches. A real SDK session supplies its
 * events SDK to a PqoeSession with heartbeatReportingInterval 1L. After OnPlaybackStarted the test
 * keeps flushing the urn:pqoe:default queue and joining the batches until the started event and
 * two periodic heartbeats appear, then destroys the PQoE session.
 */
package com.jalnovo.sdk.pqoe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A playback-quality session on the SDK session's events SDK: once playback starts, the started
 * event and the heartbeats (the first at once, the next from the timer) reach the telemetry
 * service's QoE endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class PqoeSessionTest {

    private val server = MockWebServer()
    /**
     * Bodies of every /qoe POST, appended on the server's thread and read by the test thread.
     */
    private val qoeBatches = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startedPlaybackSendsTheStartedEventAndTimedHeartbeats() {
        // The configuration lists only registerDevice and qoe endpoints. Any path other than
        // configuration and /qoe, including /graphql, gets the registration answer with
        // device-token.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/configuration") -> json("""
                    {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}},
                     "socket":{"disabled":true},
                     "telemetry":{"client":{"endpoints":{"qoe":{"href":"${server.url("/qoe")}","method":"POST"}}}}}}
                """)
                request.path == "/qoe" -> json("").also { qoeBatches += request.body.readUtf8() }
                else -> json("""
                    {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
                     "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
                     "session":{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
                      "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"},
                     "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
                """)
            }
        }
        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        )
        // The 1L interval drives the periodic heartbeats that the loop below waits for.
        val pqoe = PqoeSession(PqoeConfiguration(heartbeatReportingInterval = 1L), session.eventsSdk)

        pqoe.initializeSession(
            object : IPlaybackMetricsProvider {
                override fun getPlaybackMetrics() = metrics()
            },
            object : IPlatformMetricsProvider {
                override fun availableCpuPercentage() = 60
                override fun availableMemoryMb() = 512
                override fun networkType() = NetworkType.wifi
                override fun screenOrientation() = ScreenOrientation.landscape
            },
            object : ITimeProvider {
                override fun now() = System.currentTimeMillis()
                // Milliseconds derived from nanoTime and truncated to Int, rising steadily while
                // the test runs.
                override fun monotonicTimestamp() = (System.nanoTime() / 1_000_000).toInt()
            },
            context()
        )
        pqoe.onPqoeEvent(
            PqoeEventType.OnPlaybackStarted(
                PlaybackStartedEventArgs(0L, 128_000L, 8_000_000L, metrics(), PresentationType.main, 3_000_000L, 4_000_000L)
            )
        )
        // The timer's heartbeat follows a second after the first; the QoE buffer is flushed until both are out.
        var sent = ""
        // Up to 40 rounds of 500 ms, about 20 s in all. Each round sleeps, pushes out the
        // urn:pqoe:default queue and rereads every batch. Once both conditions hold, the remaining
        // rounds return at once.
        repeat(40) {
            if (sent.contains("\"playbackActivity\":\"started\"") && periodicHeartbeats(sent) >= 2) return@repeat
            Thread.sleep(500)
            // runCatching keeps one failed flush from ending the loop, so the next round tries
            // again. runBlocking on Dispatchers.IO runs the suspending send from this plain test
            // thread.
            runCatching { runBlocking(Dispatchers.IO) { session.eventsSdk.sendAllMessagesImmediately(listOf("urn:pqoe:default")) } }
            sent = qoeBatches.joinToString("\n")
        }
        // Destroyed whether or not the loop saw both conditions; the asserts use only the text
        // already collected in sent.
        pqoe.destroy()

        // The whole joined text is the failure message, so a failure shows every batch.
        assertTrue(sent, sent.contains("\"playbackActivity\":\"started\""))
        assertTrue(sent, periodicHeartbeats(sent) >= 2)
        // The context's playback session id must appear in the events sent.
        assertTrue(sent, sent.contains("\"playbackSessionId\":\"playback-session\""))
    }

    /**
     * Counts matches across all batches, so the two periodic heartbeats may arrive in one batch or
     * in separate ones.
     */
    private fun periodicHeartbeats(sent: String) = Regex("\"sampleType\":\"periodic\"").findAll(sent).count()

    /**
     * The same metrics serve the provider and the started event, with state playing.
     */
    private fun metrics() = PlaybackMetrics(
        2_000L, null, null, 8_000_000L, 1_500_000L, 3, 900L,
        CommonPlaybackContext(null, null, 12_000L, null), PlaybackState.playing, null
    )

    private fun context() = PqoeContext(
        null, "activity", null, emptyMap(), "cp-session", 1, "1.0", emptyList(), emptyList(), null, false, false,
        "title", "page", Partner.disney, PlayerDetails("player", "1.0"), PlaybackIntent.autoplay, null, emptyList(),
        "playback-session", null, null, false, ProductType.Live, "subscription", null
    )

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
