/*
 * Checks AdTracker's beacon firing against a local server. A tracker from create() fills the
 * macros in each beacon URL and sends it with the given user agent. On failure it hands
 * beaconErrorConsumer a ServerRequest describing the call, plus the URL as fired. Failures go into
 * a blocking queue, so a test can wait for a report or check that none came.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.nettype.NetType
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdTrackerTest {
    private val server = MockWebServer()
    private val failures = LinkedBlockingQueue<Pair<ServerRequest, String>>()
    private val wifi = object : NetTypeProvider {
        override fun getNetType(): NetType = NetType.WiFi
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The session id contains a space, which shows up as + in the fired query.
     */
    private fun tracker() = AdTracker.create(
        netTypeProvider = wifi,
        isLive = false,
        userAgent = "news-player/1.0",
        playSessionID = "play session",
        pcsConfig = SgaiConfig(),
        beaconErrorConsumer = { request, url -> failures.add(request to url) },
    )

    @Test
    fun aBeaconIsFiredWithItsMacrosFilledAndTheBeaconUserAgent() {
        server.enqueue(MockResponse())
        val url = server.url("/beacon").toString() + "?sid={playback-session-id}&at={ad-offset-ms}&x={unknown}"

        tracker().trackBeaconEvent(listOf(url), 1500L)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Known macros are filled (the session id, and the offset 1500 as passed in), and the
        // unknown one becomes empty.
        assertEquals("/beacon?sid=play+session&at=1500&x=", request.path)
        assertEquals("news-player/1.0", request.getHeader("User-Agent"))
        // A successful beacon reports nothing within 200 ms.
        assertNull(failures.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aRefusedBeaconIsReportedWithItsRequest() {
        server.enqueue(MockResponse().setResponseCode(403))
        val url = server.url("/beacon").toString() + "?at={ad-offset-ms}"

        tracker().trackBeaconEvent(listOf(url), 20L)

        val (request, firedUrl) = failures.poll(5, TimeUnit.SECONDS)!!
        assertEquals(server.url("/beacon").toString() + "?at=20", firedUrl)
        // A 403 maps to the prohibited error with status cancelled; the method is lowercase and
        // the network type follows the WiFi stub.
        assertEquals(NetworkError.prohibited, request.error)
        assertEquals(403, request.statusCode)
        assertEquals(FetchStatus.cancelled, request.status)
        assertEquals(NetworkType.wifi, request.networkType)
        assertEquals("get", request.method)
        assertEquals(server.hostName, request.host)
        assertNotNull(request.requestId)
    }
}
