/*
 * Checks that StandaloneMediaItemFactory turns MediaParameters into a MediaItemPayload: a Media3
 * item whose media id is the session id, whose uri is the playlist, and whose start position comes
 * from the position type. With a token, the item carries a DRM configuration and the payload a DRM
 * session provider; without one, the provider is null. The factory also records an OnFetched event
 * for the playlist in its PqoeEventHelper, which the test reads from the helper's replay cache
 * right after mediaItem returns. Parameters with no playlist make the call throw
 * MediaItemUnavailableException.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.PlaybackParameters
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StandaloneMediaItemFactoryTest {

    /**
     * The first test reads this helper's replay cache as soon as mediaItem returns, so the fetch
     * event must already be recorded by then.
     */
    private val events = PqoeEventHelper(Dispatchers.Unconfined)
    /**
     * The two lambdas supply a default DrmSessionConfigParams and a new OkHttpClient each time the
     * factory asks for one.
     */
    private val factory = StandaloneMediaItemFactory(
        events,
        OkHttpEventListenerFactory(),
        { DrmSessionConfigParams() },
        { OkHttpClient() },
    )

    /**
     * Every test starts from PositionType.Position(5_000) with no token in the authorization data,
     * which is why the first test expects positionMs to be 5_000L.
     */
    private fun parameters(playback: PlaybackParameters) = MediaParameters(
        authorizationData = AuthorizationData(null, AuthorizationDataTokenType.None, null),
        positionType = PositionType.Position(5_000),
        playbackParameters = playback,
    )

    @Test
    fun aProtectedPlaylistGivesAWidevineItemWithItsLicenseSession() {
        val playback = PlaybackParameters(
            playlist = "http://localhost/master.m3u8",
            licenseUrl = "http://localhost/license",
            token = "abc",
        )

        val payload = runBlocking { factory.mediaItem(parameters(playback), "session-1") }

        val item = payload.mediaItem.localConfiguration!!
        assertEquals("session-1", payload.mediaItem.mediaId)
        assertEquals("http://localhost/master.m3u8", item.uri.toString())
        assertEquals(C.WIDEVINE_UUID, item.drmConfiguration!!.scheme)
        assertEquals("http://localhost/license", item.drmConfiguration!!.licenseUri.toString())
        // The playback token "abc" reaches the license request as the header value "Bearer abc".
        assertEquals("Bearer abc", item.drmConfiguration!!.licenseRequestHeaders["Authorization"])
        assertNotNull(payload.drmSessionManagerProvider)
        assertEquals(5_000L, payload.positionMs)
        // single() also fails if the factory emitted more than one OnFetched event.
        val fetched = events.pqoeEventFlow.replayCache.filterIsInstance<PqoeEventData.OnFetched>().single()
        assertEquals("http://localhost/master.m3u8", fetched.urlInfo!!.url)
    }

    @Test
    fun aPlaylistWithoutATokenHasNoLicenseSession() {
        // A license URL is given but the token is left out, and that alone is enough to leave the
        // payload without a DRM session provider.
        val playback = PlaybackParameters(playlist = "http://localhost/clear.m3u8", licenseUrl = "http://localhost/license")

        val payload = runBlocking { factory.mediaItem(parameters(playback), "session-2") }

        assertNull(payload.drmSessionManagerProvider)
    }

    @Test
    fun parametersWithoutAPlaylistAreRefused() {
        assertThrows(MediaItemUnavailableException::class.java) {
            // PlaybackParameters() with all defaults has no playlist, and runBlocking rethrows the
            // factory's exception so assertThrows can see it.
            runBlocking { factory.mediaItem(parameters(PlaybackParameters()), "session-3") }
        }
    }
}
