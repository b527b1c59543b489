/*
 * Builds a media item from a Shield response served by a mock server. It checks that the
 * response's first source becomes the item's URI with a start position of 0, and that a single
 * OnFetched event reports that URL. It also checks that the request carries the playback session
 * id. The edge SDK uses a fixed access token.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.PlaybackParameters
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.shield.ShieldService
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShieldMediaItemFactoryTest {

    private val server = MockWebServer()
    /**
     * The helper runs unconfined, so the OnFetched event is already in replayCache when mediaItem
     * returns.
     */
    private val events = PqoeEventHelper(Dispatchers.Unconfined)
    private val tokens = object : ITokenProvider {
        override fun getAccessToken(): String = "token-1"
        // Refreshing the token does nothing, so the token stays "token-1".
        override fun refreshAccessToken() = Unit
    }
    private val factory = ShieldMediaItemFactory(
        ShieldService(EdgeSdkFactory(OkHttpClient()).createEdgeSdk(tokenProvider = tokens)),
        events,
    )

    @After
    fun stop() = server.shutdown()

    /**
     * The Shield URL points at the mock server, and the authorization data carries no token type.
     */
    private fun parameters() = MediaParameters(
        authorizationData = AuthorizationData(null, AuthorizationDataTokenType.None, null),
        positionType = PositionType.Start,
        playbackParameters = PlaybackParameters(shieldUrl = server.url("/shield/media").toString()),
    )

    /**
     * single() fails unless exactly one OnFetched event was emitted.
     */
    private fun fetched() = events.pqoeEventFlow.replayCache.filterIsInstance<PqoeEventData.OnFetched>().single()

    @Test
    fun theShieldPayloadsFirstSourcePlaysAndIsReportedAsFetched() {
        // Exactly one response is queued, so a second request would find nothing queued.
        server.enqueue(
            MockResponse().setBody(
                """{"stream":{"sources":[{"priority":1,"complete":{"url":"https://cdn.example/master.m3u8"}}]}}""",
            ),
        )

        // mediaItem suspends, so the call is run with runBlocking.
        val payload = runBlocking { factory.mediaItem(parameters(), "session-1") }

        assertEquals("https://cdn.example/master.m3u8", payload.mediaItem.localConfiguration!!.uri.toString())
        // PositionType.Start gives a start position of 0.
        assertEquals(0L, payload.positionMs)
        assertEquals("https://cdn.example/master.m3u8", fetched().urlInfo!!.url)
        // The session id passed to mediaItem is sent as the playbackSessionId query parameter.
        assertTrue(server.takeRequest().path!!.contains("playbackSessionId=session-1"))
    }
}
