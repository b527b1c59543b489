/*
 * Builds an EdgeService on a real Edge SDK made by EdgeSdkFactory with OkHttp, and points its
 * media payload endpoint at a MockWebServer. Tokens, media capabilities, the advertising id and
 * the PCS response all come from fixed stubs. mediaPayload fills the scenario placeholder in the
 * endpoint URL, posts the media selection as JSON and returns the response body unchanged. The
 * test checks the request's method, path, bearer header and body fields, the scenario the service
 * records, and the log-attributes event it emits.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdgeServiceTest {

    /**
     * Each test instance has its own server, shut down after the test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theSelectionIsPostedToTheMediaEndpointOfTheScenarioAndItsAnswerReturned() {
        // One canned response; its body should come back from mediaPayload exactly as sent.
        server.enqueue(MockResponse().setBody("""{"stream":{}}"""))
        // the endpoint's url holds the scenario template as the configuration gives it
        val templateUrl = server.url("/").toString() + "payload/{scenario}"
        val payloadEndpoint = Endpoint(templateUrl, HttpMethod.POST, DefaultEdgeHeaders(), 5_000)
        // Gives the endpoint only for category "media" and name "mediaPayload" and null for any
        // other lookup, so the service must ask for exactly that pair.
        val endpoints = object : EndpointProvider {
            override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? =
                payloadEndpoint.takeIf { serviceCategory == "media" && endpointName == "mediaPayload" }
        }
        // Fixed access token, expected to reach the request as "Bearer token-1"; refreshing does
        // nothing.
        val tokens = object : ITokenProvider {
            override fun getAccessToken(): String = "token-1"
            override fun refreshAccessToken() = Unit
        }
        // Capability stub: h264 only, no Atmos, no DTS:X, no HDR types, and multi-codec
        // multi-variant supported.
        val capabilities = object : MediaCapabilitiesProvider {
            override fun supportsDTSX() = false
            override fun supportsAtmos() = false
            override fun supportsMultiCodecMultiVariant() = true
            override fun getSupportedCodecs() = listOf(SupportedCodec.h264)
            override fun getWidevineSecurityLevel() = WidevineSecurityLevel.level1
            override fun getHdcpSecurityLevel() = HdcpSecurityLevel.unknown
            override fun getSupportedHdrTypes() = emptyList<HdrType>()
            override fun getSlugDuration() = SlugDuration.SLUG_500_MS
        }
        // Advertising id stub with tracking not limited; its id is expected in the body as
        // deviceAdId.
        val adIds = object : AdvertisingIdProvider {
            override fun isSupported() = true
            override fun getId() = "ad-id-1"
            override fun getProviderName() = "test"
            override fun getLimitAdTrackingEnabled() = LimitAdTrackingEnabled.NO
        }
        // Replay of 1 keeps the last emitted event in replayCache, so it can be read after the
        // call with no collector.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 1)
        val service = EdgeService(
            EdgeSdkFactory(OkHttpClient()).createEdgeSdk(endpointProvider = endpoints, tokenProvider = tokens),
            DmpMediaCapabilitiesProvider(capabilities),
            adIds,
            PcsResponseProvider(),
            events,
        )
        // Selects resource id "media-1" from the start position, with default playback parameters
        // and DIRECT authorization.
        val params = EdgeService.MediaPayloadParams(
            mediaDescriptor = MediaDescriptor(MediaLocator(MediaLocatorType.resourceId, "media-1"), ContentIdentifier.UNKNOWN),
            mediaParameters = PlaybackSession.MediaParameters(
                AuthorizationData.DIRECT, PositionType.Start, PlaybackSession.PlaybackParameters(),
            ),
            playbackSessionId = "session-1",
            authorizationData = AuthorizationData.DIRECT,
        )

        // mediaPayload suspends; runBlocking waits for the full HTTP round trip.
        val answer = runBlocking { service.mediaPayload(params) }

        assertEquals("""{"stream":{}}""", answer)
        // takeRequest hands back the request the server recorded.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // the configuration's default scenario (no preferred quality, no stream type)
        assertEquals("/payload/ctr-regular", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        // The body's playbackId comes from the locator's id, and the tracking and ad tracking data
        // sit nested under playback.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("media-1", body.getString("playbackId"))
        val playback = body.getJSONObject("playback")
        assertEquals("session-1", playback.getJSONObject("tracking").getString("playbackSessionId"))
        assertEquals("ad-id-1", playback.getJSONObject("adTracking").getString("deviceAdId"))
        // The recorded scenario matches the one filled into the path.
        assertEquals("ctr-regular", service.lastRequestedPlaybackScenario)
        // replayCache holds at most one event, so single() checks that the last emitted event is
        // the log-attributes update and that at least one was emitted.
        val logged = events.replayCache.single() as PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes
        assertEquals("media-1", logged.attributes["pbo.request.playbackId"])
    }
}
