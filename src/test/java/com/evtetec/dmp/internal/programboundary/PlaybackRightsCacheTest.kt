/*
 * Exercises PlaybackRightsCache over a real edge SDK whose only endpoint is a MockWebServer URL
 * for the media checkProgramBoundaryPlaybackRights call. getPlaybackRights posts the playback and
 * airing to that endpoint and maps the answer to MediaAccessRights. A body naming one of the
 * airing's avails gives Granted, a client error gives Denied with the airing's rights hashes, and
 * a body naming an unknown avail gives Undetermined. A Granted result is kept, so a second look-up
 * for the same airing makes no request.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.eventedge.Avail
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.media.VersionedId
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackRightsCacheTest {

    private val server = MockWebServer()

    /**
     * The airing has one avail, with rights hash hash-1, and that hash shows up in both the
     * Granted and the Denied result.
     */
    private val airing = AiringState(
        airingId = "airing-1",
        alid = VersionedId("alid-1", 2),
        avails = listOf(Avail(id = "avail-1", version = 3, rightsHash = "hash-1")),
        pccAiringId = "pcc-1",
    )

    @After
    fun stop() = server.shutdown()

    private fun cache(): PlaybackRightsCache {
        val rightsEndpoint = Endpoint(server.url("/rights").toString(), HttpMethod.POST, DefaultEdgeHeaders(), 5_000)
        // Only the media service's checkProgramBoundaryPlaybackRights name resolves; any other
        // lookup returns null.
        val endpoints = object : EndpointProvider {
            override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? =
                rightsEndpoint.takeIf { serviceCategory == "media" && endpointName == "checkProgramBoundaryPlaybackRights" }
        }
        // This token goes out as the Bearer Authorization header, as the first test asserts.
        val tokens = object : ITokenProvider {
            override fun getAccessToken(): String = "token-1"
            override fun refreshAccessToken() = Unit
        }
        val edgeSdk = EdgeSdkFactory(OkHttpClient()).createEdgeSdk(endpointProvider = endpoints, tokenProvider = tokens)
        val adIds = object : AdvertisingIdProvider {
            override fun isSupported() = true
            override fun getId() = "ad-id-1"
            override fun getProviderName() = "test"
            override fun getLimitAdTrackingEnabled() = LimitAdTrackingEnabled.NO
        }
        // Only the playback id, the session id and the advertising-id provider are set; the
        // remaining parameters are null.
        val params = PlaybackRightsParams("playback-1", "session-1", adIds, null, null, null, null, null)
        return PlaybackRightsCache(PlaybackRightsService(edgeSdk), params)
    }

    @Test
    fun rightsForAnAvailOfTheAiringAreGrantedAndServedFromTheCache() {
        // The response's availId matches the airing's only avail, which is what makes the rights
        // granted.
        server.enqueue(MockResponse().setBody("""{"availId":"avail-1","pccAiringId":"pcc-1","tracking":{}}"""))
        val cache = cache()

        val rights = runBlocking { cache.getPlaybackRights(airing, AuthorizationData.DIRECT) }

        assertTrue("$rights", rights is MediaAccessRights.Granted)
        assertEquals("hash-1", (rights as MediaAccessRights.Granted).rightsHash)
        assertEquals("avail-1", rights.playbackRights.availId)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        // The request body is JSON carrying the playback id and the airing's versioned alid.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("playback-1", body.getString("playbackId"))
        assertEquals("alid-1", body.getJSONObject("airing").getJSONObject("alid").getString("id"))
        // a second look-up is answered from the cache
        assertSame(rights, runBlocking { cache.getPlaybackRights(airing, AuthorizationData.DIRECT) })
        // A request count of one shows the cached Granted value was returned without another call.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aClientErrorDeniesTheAiringAndAnUnknownAvailLeavesItUndetermined() {
        // Responses are served in enqueue order: the 403 answers the first airing and the 200
        // answers the second.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"errors":[{"code":"not-entitled"}]}"""))
        server.enqueue(MockResponse().setBody("""{"availId":"other-avail","pccAiringId":"pcc-1","tracking":{}}"""))
        val cache = cache()

        val denied = runBlocking { cache.getPlaybackRights(airing, AuthorizationData.DIRECT) }
        // A different airing id misses the cache, so the second enqueued response is fetched.
        val otherAiring = airing.copy(airingId = "airing-2")
        val undetermined = runBlocking { cache.getPlaybackRights(otherAiring, AuthorizationData.DIRECT) }

        assertTrue("$denied", denied is MediaAccessRights.Denied)
        // Denied lists the rights hashes of the airing's avails.
        assertEquals(listOf("hash-1"), (denied as MediaAccessRights.Denied).rightsHashes)
        // other-avail is not among the airing's avails, so the result is Undetermined and holds
        // the very airing that was asked for.
        assertTrue("$undetermined", undetermined is MediaAccessRights.Undetermined)
        assertSame(otherAiring, (undetermined as MediaAccessRights.Undetermined).airing)
    }
}
