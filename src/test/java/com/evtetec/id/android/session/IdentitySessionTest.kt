/*
 * Exercises IdentitySession's network calls against a local server. Its dispatcher answers the
 * device, token, marketing and consent paths and returns 404 for the rest; the device and token
 * replies can be swapped per test. Tests seed the session's secure storage with an expired token
 * and a guest, then load them. They check what the session returns and which requests it sent,
 * read back from the server in order. The cases are device registration, token refresh, a refused
 * refresh, the interceptor refreshing before an authorized call, an empty device reply, and a
 * newsletter sign-up body.
 */
package com.evtetec.id.android.session

import android.content.Context
import com.evtetec.id.android.bridge.guestKey
import com.evtetec.id.android.bridge.tokenKey
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.core.guest.GuestWrapper
import com.evtetec.id.android.core.guest.Profile
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.error.InternalSDKError
import com.evtetec.id.android.model.InlineNewsletterDetail
import com.evtetec.id.android.model.LegalDisclosure
import com.evtetec.id.android.model.MarketingDetail
import com.evtetec.id.android.network.interceptors.AuthorizationInterceptor
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentitySessionTest {

    private val server = MockWebServer()
    private val config = IdentityConfig("ABC-NEWS", Environment.QA)
    /**
     * Default replies. The dispatcher calls these for each request, so a test can reassign one
     * before the call it wants to change.
     */
    private var deviceReply = { json("""{"data":{"deviceId":"D1","assertion":"A1"}}""") }
    private var tokenReply = {
        json("""{"access_token":"fresh","refresh_token":"r2","token_type":"Bearer","expires_in":3600,"refresh_expires_in":86400}""")
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Paths are matched exactly, except the consent path, which ends in the guest's SWID
            // and so is matched by prefix.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/qa/op/ABC-NEWS/device" -> deviceReply()
                request.path == "/qa/idp/token" -> tokenReply()
                request.path == "/qa/op/ABC-NEWS/user/marketing-assertions" -> json("""{"data":{}}""")
                request.path!!.startsWith("/qa/op/ABC-NEWS/one-trust-token/swid/") ->
                    json("""{"data":{"identityId":"{S}","identityIdType":"swid","token":"consent"}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        EnvironmentConfiguration.serviceHost = server.url("/").toString()
        val context: Context = RuntimeEnvironment.getApplication()
        DIDagger.setComponent(
            DaggerDIComponent.builder()
                .appContext(context)
                .identityConfig(config)
                .defaultScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))
                .dIModule(object : DIModule() {
                    // The Android Keystore behind the encrypted preferences is not available here.
                    override fun provideSecureSharedPreferences(appContext: Context) =
                        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)
                })
                .build()
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Every reply declares JSON, so the body is parsed as such.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun registersDeviceRefreshesExpiredTokenAndSendsBothWithConsentRequest() = runBlocking {
        val session = IdentitySession()

        // Registration yields device D1 with assertion A1, which later requests must carry as
        // headers.
        val device = session.registerDevice()
        assertEquals("D1", device.registeredDevice?.deviceId)

        // A signed-in guest whose access token has run out but whose refresh token has not.
        val old = Token("stale", "r1", "", null, "id", "Bearer", 60, 86400, System.currentTimeMillis() / 1000 - 600)
        // A 60 s lifetime that began 600 s ago ran out 540 s ago, while the 86400 s refresh
        // lifetime still holds.
        session.secureStorage.put(tokenKey(config), old, Token::class.java, null)
        session.secureStorage.put(guestKey(config), GuestWrapper(Guest(Profile(swid = "{S}"))), GuestWrapper::class.java, null)
        // Loads the token and guest just stored; the session then counts as signed in.
        assertTrue(session.loadGuestFromStorage())
        assertTrue(session.isLoggedIn())

        // The refresh sends r1 with a refresh_token grant and gets back the "fresh" access token.
        val refreshed = session.refreshToken()
        assertEquals("fresh", refreshed.token?.accessToken)

        val consent = session.getConsentToken()
        assertEquals("consent", consent.consentToken?.oneTrustToken)

        // takeRequest returns requests in arrival order. Taking exactly requestCount of them
        // drains the queue without blocking on a missing one.
        val requests = List(server.requestCount) { server.takeRequest() }
        val tokenRequest = requests.single { it.path == "/qa/idp/token" }
        assertTrue(tokenRequest.body.readUtf8().contains("grant_type=refresh_token"))
        val consentRequest = requests.single { it.path!!.contains("one-trust-token") }
        // The consent call carries the refreshed access token, with BEARER in capitals, plus the
        // device id and assertion from registration.
        assertEquals("BEARER fresh", consentRequest.getHeader("Authorization"))
        assertEquals("D1", consentRequest.getHeader("Device-ID"))
        assertEquals("A1", consentRequest.getHeader(AuthorizationInterceptor.DEVICE_TOKEN_HEADER))
        // Every request carries the SDK's User-Agent: device, token and consent alike.
        assertTrue(requests.all { it.getHeader("User-Agent")!!.startsWith("IdentitySDK/5.0.1 (Build 2024; Android ") })
    }

    @Test
    fun aRefreshRefusedAsInvalidGrantIsNotRetriedAndSignsTheGuestOut() = runBlocking {
        // A 400 with invalid_grant, which the test expects to end the session rather than be
        // retried.
        tokenReply = { json("""{"error":"invalid_grant","error_description":"refresh token revoked"}""").setResponseCode(400) }
        val session = IdentitySession()
        val old = Token("stale", "r1", "", null, "id", "Bearer", 60, 86400, System.currentTimeMillis() / 1000 - 600)
        session.secureStorage.put(tokenKey(config), old, Token::class.java, null)
        session.secureStorage.put(guestKey(config), GuestWrapper(Guest(Profile(swid = "{S}"))), GuestWrapper::class.java, null)
        assertTrue(session.loadGuestFromStorage())

        val refused = session.refreshToken()

        assertNull(refused.token)
        // The HTTP status is kept on the result even though no token came back.
        assertEquals(400, refused.errorHttpCode)
        assertFalse(session.isLoggedIn())
        val requests = List(server.requestCount) { server.takeRequest() }
        // Exactly one token request shows no retry took place.
        assertEquals(1, requests.count { it.path == "/qa/idp/token" })
    }

    @Test
    fun aCallWithAnExpiredAccessTokenIsSentWithTheTokenTheInterceptorRefreshed() = runBlocking {
        val session = IdentitySession()
        val old = Token("stale", "r1", "", null, "id", "Bearer", 60, 86400, System.currentTimeMillis() / 1000 - 600)
        session.secureStorage.put(tokenKey(config), old, Token::class.java, null)
        session.secureStorage.put(guestKey(config), GuestWrapper(Guest(Profile(swid = "{S}"))), GuestWrapper::class.java, null)
        assertTrue(session.loadGuestFromStorage())

        // There is no explicit refresh here. Because the stored access token has expired, the
        // consent call alone must cause the refresh.
        assertEquals("consent", session.getConsentToken().consentToken?.oneTrustToken)

        val requests = List(server.requestCount) { server.takeRequest() }
        // Only the token paths are kept, so the list equals one entry only when the interceptor
        // refreshed exactly once.
        assertEquals(listOf("/qa/idp/token"), requests.map { it.path }.filter { it == "/qa/idp/token" })
        // The token request itself goes out with no Authorization header, so the expired token is
        // not sent there.
        assertNull(requests.single { it.path == "/qa/idp/token" }.getHeader("Authorization"))
        assertEquals("BEARER fresh", requests.single { it.path!!.contains("one-trust-token") }.getHeader("Authorization"))
    }

    @Test
    fun aDeviceRegistrationAnsweredWithNoBodyFindsNoDeviceAndDropsTheStoredOne() = runBlocking {
        val session = IdentitySession()
        // A first registration stores D1, so there is a device to drop.
        assertEquals("D1", session.registerDevice().registeredDevice?.deviceId)

        // The orchestration interceptor reads an empty reply as an empty object: no device data.
        deviceReply = { MockResponse().setHeader("Content-Type", "application/json") }
        val empty = session.registerDevice()
        assertNull(empty.registeredDevice)
        // Missing device data is reported as IdentityDeviceMissing rather than as an empty device.
        assertEquals(InternalSDKError.IdentityDeviceMissing, empty.error)

        // After the empty reply, nothing is left in storage to load.
        assertFalse(session.loadRegisteredDeviceFromStorage(null))
    }

    @Test
    fun aNewsletterSignUpSendsTheChosenNewslettersAndOnlyTheDisclosuresThatNeedNoActiveConsent() = runBlocking {
        val session = IdentitySession()
        // Only "terms", whose flag is false, is expected in legalAssertions; the true and null
        // entries are left out.
        val detail = InlineNewsletterDetail(
            campaignId = "C1",
            email = "reader@example.com",
            legal = listOf(
                LegalDisclosure("terms", false, null),
                LegalDisclosure("opt-in", true, null),
                LegalDisclosure("unset", null, null),
            ),
            marketing = listOf(MarketingDetail("daily", true), MarketingDetail("weekly", false)),
        )

        assertNull(session.updateMarketing(detail).error)

        val requests = List(server.requestCount) { server.takeRequest() }
        val body = requests.single { it.path!!.endsWith("/marketing-assertions") }.body.readUtf8()
        assertTrue(body, body.contains("\"email\":\"reader@example.com\""))
        // The detail sets no country, so the session supplies "US" itself.
        assertTrue(body, body.contains("\"countryCodeDetected\":\"US\""))
        assertTrue(body, body.contains("\"legalAssertions\":[\"terms\"]"))
        // Both marketing choices are sent, the unsubscribed one too, each as a code and a
        // subscribed flag.
        assertTrue(body, body.contains("{\"code\":\"daily\",\"subscribed\":true}"))
        assertTrue(body, body.contains("{\"code\":\"weekly\",\"subscribed\":false}"))
    }
}
