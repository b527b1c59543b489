/*
 * Runs one real OkHttp call against a local MockWebServer with NetEventListener installed. It
 * checks that the listener writes request details, response status, the connected address and
 * phase timestamps into the NetEventInfo tagged on the request, with the timestamps taken from
 * SteppingClock.
 */
package com.evtetec.dmp.sgai.netlog.event

import com.evtetec.dmp.sgai.netlog.TimeProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetEventListenerTest {
    private val server = MockWebServer()

    /** Each reading is 10 ms after the one before. */
    private class SteppingClock : TimeProvider {
        private var now = 0L
        override fun elapsedRealtime(): Long {
            now += 10
            return now
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun adServerCallIsTimedIntoItsTag() {
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        val client = OkHttpClient.Builder().eventListener(NetEventListener(SteppingClock())).build()
        // The test keeps this instance and reads it after the call, so the listener must fill the
        // very object tagged under the NetEventInfo class key.
        val info = NetEventInfo()
        val request = Request.Builder()
            .url(server.url("/ads/v1/beacon"))
            .header("X-Request-ID", "req-1")
            .tag(NetEventInfo::class.java, info)
            .build()

        // Reading the whole body inside use also closes the response, so the body-end and call-end
        // events have fired before the assertions run.
        client.newCall(request).execute().use { it.body!!.string() }

        // The recorded path has no leading slash.
        assertEquals("ads/v1/beacon", info.path)
        assertEquals("GET", info.method)
        assertEquals("req-1", info.requestId)
        assertEquals(server.hostName, info.host)
        assertEquals(200, info.statusCode)
        assertEquals("127.0.0.1", info.ip)
        // One clock: each phase starts after the one before it ended.
        assertTrue(info.callStart!! < info.connectEnd!!)
        assertTrue(info.requestHeadersEnd!! < info.responseHeadersEnd!!)
        assertTrue(info.responseBodyEnd!! <= info.callEnd!!)
    }
}
