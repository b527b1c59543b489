/*
 * Runs OneIdRepository against an identity SDK pointed at a MockWebServer that answers only the
 * device and token endpoints. The test seeds secure storage with a signed-in guest whose access
 * token has already expired. It then checks that the repository's first state reports that guest
 * as logged in. Asking for the id token must refresh it and return the server's new id token.
 * Logout must yield a loaded result in the logged-out state.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.evtetec.id.android.bridge.guestKey
import com.evtetec.id.android.bridge.tokenKey
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.core.guest.GuestWrapper
import com.evtetec.id.android.core.guest.Profile
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.session.IdentitySession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OneIdRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun signedInGuestGetsRefreshedIdTokenAndLogoutReportsLoggedOutState() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/qa/op/ABC-NEWS/device" -> json("""{"data":{"deviceId":"D1","assertion":"A1"}}""")
                "/qa/idp/token" ->
                    json("""{"access_token":"fresh","refresh_token":"r2","id_token":"id-fresh","token_type":"Bearer","expires_in":3600,"refresh_expires_in":86400}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        EnvironmentConfiguration.serviceHost = server.url("/").toString()
        val context: Context = RuntimeEnvironment.getApplication()
        val config = IdentityConfig("ABC-NEWS", Environment.QA)
        // The SDK schedules its site configuration refresh through WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // The app's start has initialized the library in the background: set back for this repository.
        com.evtetec.id.android.resetIdentity(context as com.evtetec.abcnews.application.NewsApplication, config)
        // A signed-in guest whose access token has run out but whose refresh token has not.
        val storage = IdentitySession().secureStorage
        // Issued 600 seconds ago with a 60 second lifetime, the access token expired 540 seconds
        // before the test, while the 86400 second refresh lifetime still has time left.
        val stale = Token("stale", "r1", "", null, "id-stale", "Bearer", 60, 86400, System.currentTimeMillis() / 1000 - 600)
        // Stored under keys derived from the same config, so the repository built below finds this
        // session.
        storage.put(tokenKey(config), stale, Token::class.java, null)
        storage.put(guestKey(config), GuestWrapper(Guest(Profile(swid = "{S}", email = "a@b.c"))), GuestWrapper::class.java, null)

        // Created after the storage is seeded, so its initial state already reflects the stored
        // guest.
        val repository = OneIdRepository(context, ClientConfig2(Environment3.QA, "ABC-NEWS"))

        val initial = repository.state().blockingFirst()
        assertEquals(AccountState.INITIALIZED, initial.event)
        assertTrue(initial.profile.loggedIn)
        assertEquals("a@b.c", initial.profile.email)

        // The stored id token is id-stale, so getting id-fresh shows that the expired access token
        // was refreshed through the token endpoint.
        assertEquals("id-fresh", repository.idToken().blockingGet())

        val result = repository.logout().blockingGet() as IdentityResult.Loaded
        assertEquals(AccountState.LOGOUT, result.value.event)
        assertFalse(result.value.profile.loggedIn)
    }
}
