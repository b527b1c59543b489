/*
 * Checks the DRM license callback against a local mock server. A key request is posted to the
 * license URL with a bearer token taken from the token lambda, the rights context header and the
 * raw request bytes, and the response body is returned as the license. Each attempt produces one
 * OnDrmKeyFetched quality event tagged with the session id. A refused request is reported with an
 * error and then thrown to the caller.
 */
package com.evtetec.dmp.media3.drm

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DmpMediaDrmCallbackTest {

    private val server = MockWebServer()
    /**
     * Unconfined dispatch puts events into the replay cache before the assertions read it.
     */
    private val events = PqoeEventHelper(Dispatchers.Unconfined)
    /**
     * MockWebServer.url starts the server, so the URL is live before the callback is built.
     */
    private val licenseUrl = server.url("/license").toString()
    private val callback = DmpMediaDrmCallback(
        licenseUrl,
        { "token-1" },
        "rights-ctx",
        events,
        "session-1",
        OkHttpEventListenerFactory(),
        { OkHttpClient() },
    )
    /**
     * The bytes 1, 2, 3 must reach the server unchanged as the POST body.
     */
    private val keyRequest = ExoMediaDrm.KeyRequest(byteArrayOf(1, 2, 3), "")

    /**
     * Shuts the server down after each test so the next one gets a fresh queue.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * single() fails if an attempt produced no fetched event or more than one.
     */
    private fun fetchedEvent() =
        events.pqoeEventFlow.replayCache.filterIsInstance<PqoeEventData.OnDrmKeyFetched>().single()

    @Test
    fun aKeyRequestIsPostedWithTheTokenAndRightsAndReported() {
        // These body bytes are what executeKeyRequest must hand back as the license.
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(9, 8))))

        val license = callback.executeKeyRequest(C.WIDEVINE_UUID, keyRequest)

        assertArrayEquals(byteArrayOf(9, 8), license)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("rights-ctx", request.getHeader("x-playback-rights-authorization"))
        assertArrayEquals(byteArrayOf(1, 2, 3), request.body.readByteArray())
        val event = fetchedEvent()
        assertEquals("session-1", event.playbackSessionId)
        // startsWith allows the reported URL to carry more than the base license URL.
        assertTrue(event.url.startsWith(licenseUrl))
        assertNull(event.error)
    }

    @Test
    fun aRefusedKeyRequestIsReportedAndRethrown() {
        // A 403 response makes executeKeyRequest throw.
        server.enqueue(MockResponse().setResponseCode(403))

        assertThrows(RuntimeException::class.java) { callback.executeKeyRequest(C.WIDEVINE_UUID, keyRequest) }

        // The failed attempt is still reported, with its error set.
        assertNotNull(fetchedEvent().error)
    }
}
