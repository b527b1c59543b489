/*
 * Runs the configuration-service fetch against a MockWebServer under Robolectric. fetchPcs is an
 * OkHttpClient extension that takes the client config and a player framework and returns a
 * PcsResponse. One test checks the request path and query built from the config, and the fields
 * parsed from the player's namespace in the body. The other checks that a failed HTTP status
 * yields a default PcsResponse rather than an exception.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.pcs.PcsClientConfig
import com.jalnovo.sdk.media.SlideDuration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FetchPcsTest {

    /**
     * Each test instance gets a fresh server, and stop() shuts it down after every test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * The base URL ends in /pcs/, so the requested path is that base plus v2 and the partner, and
     * deviceType becomes the device query parameter.
     */
    private fun config() = PcsClientConfig(
        url = server.url("/pcs/").toString(),
        partner = "news",
        partnerBrand = "brand",
        vendor = "vendor",
        deviceType = "mobile",
    )

    @Test
    fun thePlayersDocumentIsReadFromTheConfigurationService() {
        val body = """{"dmp-android":{
            "metadata":{"documentId":"doc-1","documentVersion":"7","targetObjectId":"target"},
            "document":{
              "playlist":{"maxSlideDuration":"4_HOUR"},
              "network":{"connectTimeoutMs":2000,"readTimeoutMs":3000,"writeTimeoutMs":4000,"completionTimeoutMs":5000},
              "ads":{"vod":{"slugDuration":"SLUG_750_MS"},"live":{}}}}}"""
        server.enqueue(MockResponse().setBody(body))

        val response = runBlocking { OkHttpClient().fetchPcs(config(), PlayerFramework.EXOPLAYER) }

        val request = server.takeRequest()
        assertEquals("/pcs/v2/news", request.requestUrl!!.encodedPath)
        assertEquals("mobile", request.requestUrl!!.queryParameter("device"))
        // The string value 4_HOUR in the playlist section maps to SlideDuration.FOURHOUR.
        assertEquals(SlideDuration.FOURHOUR, response.maxSlideDuration)
        assertEquals(PcsNetwork(2000, 3000, 4000, 5000), response.network)
        // The raw body is kept verbatim in json. pcsUrl is the full URL actually requested, query
        // included.
        assertEquals(body, response.json)
        assertEquals(request.requestUrl.toString(), response.pcsUrl)
        // Each top-level key of the body becomes a playback config version whose namespace is that
        // key and whose documentId comes from its metadata.
        assertEquals(listOf("dmp-android"), response.playbackConfigVersions.map { it.namespace })
        assertEquals("doc-1", response.playbackConfigVersions.single().documentId)
    }

    @Test
    fun aFailedRequestGivesTheDefaults() {
        server.enqueue(MockResponse().setResponseCode(503))

        val response = runBlocking { OkHttpClient().fetchPcs(config(), PlayerFramework.EXOPLAYER) }

        // A 503 gives a response equal to the no-argument PcsResponse, so every field, ads
        // included, keeps its default.
        assertEquals(PcsResponse(), response)
        assertNull(response.ads)
    }
}
