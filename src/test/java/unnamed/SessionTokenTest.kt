/*
 * Checks that the content client signs each request with the session token. A MockWebServer
 * records two requests to "/home", and the session config's token decoder reads each request's
 * Authorization header. The first request must carry a device session for the fallback
 * subscription that has not expired. After the session is refreshed, the same client must send the
 * new token.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's session: content requests carry its token, renewed by a refresh. */
@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun contentRequestsCarryTheDeviceSessionTokenAndTheRenewedOneAfterARefresh() {
        // One queued response per request; the server answers them in order, and it is started
        // only after both are queued.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        val component = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent
        val home = Request.Builder().url(server.url("/home")).build()
        // Strips the "Bearer " prefix and decodes the rest; both callbacks return null, and the !!
        // fails the test if decoding gives null.
        val decode = { header: String -> component.sessionConfig.tokenDecoder.fetchToken(header.removePrefix("Bearer "), { _: Any? -> null }, { _: Any? -> null })!! }

        component.contentClient.okHttpClient.newCall(home).execute().close()
        val first = server.takeRequest().getHeader("Authorization")!!
        // A device's session, as long as it has not run out.
        assertEquals(component.sessionConfig.fallbackToken, decode(first).subscriptionId)
        assertEquals("DEVICE", decode(first).origin)
        // expires is in seconds, so it is scaled by 1000 to compare with the clock's milliseconds.
        assertTrue(decode(first).expires * 1000 > System.currentTimeMillis())

        // blockingGet waits for the refresh to finish and gives the new token string.
        val renewed = component.session.refresh().blockingGet()
        component.contentClient.okHttpClient.newCall(home).execute().close()
        val next = server.takeRequest().getHeader("Authorization")!!
        assertNotEquals(first, next)
        // The same client object sends the renewed token, so it reads the token on each request
        // rather than once when built.
        assertEquals("Bearer $renewed", next)
    }
}
