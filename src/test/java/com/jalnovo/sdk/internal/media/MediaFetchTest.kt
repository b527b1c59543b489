/*
 * Exercises the session's media fetch against a mock media service. newSession queues a
 * configuration document made of the orchestration endpoint plus the caller's extra services JSON,
 * and a device registration answer, then creates a session without plugins. Each test then queues
 * the media answer and fetches a descriptor by resource id. It inspects the one request whose path
 * starts with "/media/": its scenario path, its authorization, and body fields taken from the
 * configuration extras and the descriptor.
 */
package com.jalnovo.sdk.internal.media

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaFetchTest {

    /**
     * A new server for each test, shut down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Locates the content by the resource id "resource-1", which the request body must carry as
     * its playback id.
     */
    private val descriptor = MediaDescriptor(MediaLocator(MediaLocatorType.resourceId, "resource-1"), ContentIdentifier())

    /**
     * The session's media API posts the playback selection to the media service's scenario address,
     * authorized with the device's token, and reads the playback document it answers with.
     */
    @Test
    fun fetchPostsThePlaybackSelectionAndReadsThePayload() {
        // The services fragment starts with a comma because newSession appends it after the
        // orchestration entry. The href keeps a {scenario} placeholder, and resolutionDefaults
        // names one resolution.
        val session = newSession(""","media":{"client":{"endpoints":{"mediaPayload":{"href":"${server.url("/media/")}{scenario}","method":"POST"}}},
            "extras":{"resolutionDefaults":["1280x720"]}}""")
        // One source with a complete URL, null QoS decisions, and one tracking entry with a CDN
        // name.
        server.enqueue(json("""
            {"stream":{"sources":[{"priority":1,"complete":{"url":"https://cdn.example/master.m3u8"}}],"streamingType":"LIVE",
             "qosDecisions":{"complete":null,"slide":null}},
             "tracking":{"conviva":{"cdnName":"cdn"}}}
        """))

        // The cast fails if fetch answers with any other item type.
        val item = runBlocking { session.mediaApi.fetch(descriptor) } as OnlineMediaItem

        // single() also asserts that the payload has exactly one source.
        assertEquals("https://cdn.example/master.m3u8", item.payload.stream.sources.single().complete?.url)
        // Tracking is read as a map of maps keyed by tracker name.
        assertEquals("cdn", item.payload.tracking["conviva"]?.get("cdnName"))
        assertEquals(descriptor, item.descriptor)
        // single fails if there is no media request or more than one; the startup requests use
        // other paths.
        val request = List(server.requestCount) { server.takeRequest() }.single { it.path!!.startsWith("/media/") }
        // The {scenario} placeholder is filled with "ctr-regular" for this descriptor and
        // configuration.
        assertEquals("/media/ctr-regular", request.path)
        // The device token from the registration answer, with the bearer scheme.
        assertEquals("Bearer device-token", request.getHeader("Authorization"))
        val body = request.body.readUtf8()
        // The resource id goes out as the playback id, and the configured resolution default is
        // listed.
        assertTrue(body, body.contains("\"playbackId\":\"resource-1\"") && body.contains("\"1280x720\""))
    }

    /** An ad partner's strategy is asked for as none, the partner named instead (the configured one). */
    @Test
    fun adPartnerStrategyIsSentAsNoneNamingThePartner() {
        // Configures "partner-x" as the ad partner in the media extras.
        val session = newSession(""","media":{"client":{"endpoints":{"mediaPayload":{"href":"${server.url("/media/")}{scenario}","method":"POST"}}},
            "extras":{"adPartner":"partner-x"}}""")
        // A minimal payload; this test checks only the request.
        server.enqueue(json("""{"stream":{},"tracking":{}}"""))
        // ADPARTNER is given first and SSAI second; the assertions below show them sent as point
        // and range.
        val adPartnerDescriptor = descriptor.copy(
            assetInsertionStrategies = AssetInsertionStrategies(AssetInsertionStrategy.ADPARTNER, AssetInsertionStrategy.SSAI)
        )

        runBlocking { session.mediaApi.fetch(adPartnerDescriptor) }

        val body = List(server.requestCount) { server.takeRequest() }.single { it.path!!.startsWith("/media/") }.body.readUtf8()
        // The configured partner is named in the "ads" field.
        assertTrue(body, body.contains("\"ads\":\"partner-x\""))
        // The ADPARTNER point is sent as NONE, and the SSAI range is unchanged.
        assertTrue(body, body.contains("\"assetInsertionStrategies\":{\"point\":\"NONE\",\"range\":\"SSAI\"}"))
    }

    private fun newSession(services: String): Session {
        // The services argument is spliced into the "services" object right after orchestration,
        // before its closing braces.
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}}$services}}
        """))
        // The registration answer supplies "device-token", checked on the media request.
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        // No plugins; the test reaches media only through the session's media API.
        return SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        )
    }

    /**
     * Every answer is marked as JSON; a status code can be set on the returned response.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** A device that reports no capabilities (no slug duration, no codecs). */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        null
    } as MediaCapabilitiesProvider
}
