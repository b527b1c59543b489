/*
 * Starts real SDK sessions in Robolectric against a MockWebServer that plays both the remote
 * configuration and the GraphQL orchestration service. It checks the start-up flow by the requests
 * the server records. A session fetches its configuration from a path holding the client ID and
 * the "test" argument given to createSession. It then either registers the device or, when an
 * earlier session stored a device grant, exchanges that grant for a token. Answers queued with
 * enqueue are served in arrival order, so each test queues exactly what the flow asks for next.
 * State that one session stores on the device is read by the next session in the same test.
 */
package com.jalnovo.sdk.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.internal.eventedge.messages.events.WeaponXFeatureFlagInitEvent
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.session.SessionState
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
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
class SdkSessionTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server; tearDown shuts
     * it down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun createSessionFetchesConfigurationAndRegistersDevice() {
        val graphQl = server.url("/graphql").toString()
        // The common header and the endpoint header are templates; the test expects {clientId} and
        // {apiKey} to be filled from the createSession arguments "client-id" and "api-key".
        server.enqueue(json("""
            {"commonHeaders":{"X-BAMSDK-Client-ID":"{clientId}"},
             "services":{"orchestration":{"client":{"endpoints":{
                "registerDevice":{"href":"$graphQl","method":"POST","headers":{"Authorization":"Bearer {apiKey}"}}}}}}}
        """))
        // The second queued answer is the registration reply; its sdk extension carries the access
        // token and the device grant "grant-assertion".
        server.enqueue(tokenResponse("""{"registerDevice":{"__typename":"RegisterDevice"}}""", "device-token", "grant-assertion"))

        val session = newSession()
        assertTrue(session.getCurrentSessionState() is SessionState.Initializing)

        // blockingGet waits on the test thread until the configuration fetch and registration have
        // produced the token; the work runs on the io scheduler.
        val token = session.getSessionToken().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("device-token", token)
        // A device token alone moves the session from Initializing to LoggedOut.
        assertTrue(session.getCurrentSessionState() is SessionState.LoggedOut)
        // takeRequest returns requests in arrival order, so the configuration fetch comes first
        // and the registration second.
        assertEquals("/configuration/client-id/android/phone/test.json", server.takeRequest().path)
        val registration = server.takeRequest()
        assertEquals("Bearer api-key", registration.getHeader("Authorization"))
        assertEquals("client-id", registration.getHeader("X-BAMSDK-Client-ID"))
        assertTrue(registration.body.readUtf8().contains("registerDevice"))
    }

    @Test
    fun storedDeviceGrantIsExchangedInsteadOfRegisteringAgain() {
        val graphQl = server.url("/graphql").toString()
        // The configuration is kept in a value so that the same answer can be queued once for each
        // of the two sessions.
        val configuration = json("""
            {"services":{"orchestration":{"client":{"endpoints":{
                "registerDevice":{"href":"$graphQl/register","method":"POST"},
                "exchangeDeviceGrantForAccessToken":{"href":"$graphQl/exchange","method":"POST"}}}}}}
        """)
        server.enqueue(configuration)
        server.enqueue(tokenResponse("""{"registerDevice":{"__typename":"RegisterDevice"}}""", "first-token", "grant-assertion"))
        // The first session registers and stores the grant that the second session finds.
        newSession().getSessionToken().subscribeOn(Schedulers.io()).blockingGet()
        server.enqueue(configuration)
        // This answer has no grant, because tokenResponse leaves the grant object out when grant
        // is null.
        server.enqueue(tokenResponse("""{"exchangeDeviceGrantForAccessToken":{"accepted":true}}""", "second-token", null))

        val token = newSession().getSessionToken().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("second-token", token)
        // There are four requests in all, two per session. The filter drops both configuration
        // fetches and keeps the GraphQL calls in order, so the second session's only GraphQL call
        // is the exchange and it does not register again.
        val paths = List(4) { server.takeRequest().path }
        assertEquals(listOf("/graphql/register", "/graphql/exchange"), paths.filter { it!!.startsWith("/graphql") })
    }

    @Test
    fun failedConfigurationFetchFallsBackToTheStoredConfiguration() {
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{
                "registerDevice":{"href":"${server.url("/graphql/register")}","method":"POST"},
                "exchangeDeviceGrantForAccessToken":{"href":"${server.url("/graphql/exchange")}","method":"POST"}}}}}}
        """))
        server.enqueue(tokenResponse("""{"registerDevice":{"__typename":"RegisterDevice"}}""", "first-token", "grant-assertion"))
        newSession().getSessionToken().subscribeOn(Schedulers.io()).blockingGet()
        // The second session's configuration fetch gets a 404, and the exchange answer is queued
        // right after it.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(tokenResponse("""{"exchangeDeviceGrantForAccessToken":{"accepted":true}}""", "second-token", null))

        val token = newSession().getSessionToken().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("second-token", token)
        // The exchange URL comes from the configuration the first session fetched, so a call to
        // /graphql/exchange shows that the stored configuration was used after the 404.
        assertEquals(listOf("/graphql/register", "/graphql/exchange"), List(4) { server.takeRequest().path }.filter { it!!.startsWith("/graphql") })
    }

    @Test
    fun eventsSdkSendsMessagesOverHttpOnceTheEventEdgeIsResumed() {
        // Sockets are disabled and polling is off, leaving the HTTP envelope send endpoint. Its
        // href ends in a {condition} placeholder, which the test expects to become "fresh".
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}},
             "socket":{"disabled":true},
             "eventEdge":{"envelope":{"outboundEnabled":true,"categories":{"telemetry":{"name":"telemetry"}}}},
             "httpEnvelope":{"extras":{"pollingEnabled":false},
              "client":{"endpoints":{"send":{"href":"${server.url("/envelope")}/{condition}","method":"POST"}}}}}}
        """))
        // Besides the token and the grant, this registration answer carries a session block whose
        // sessionId is session-1.
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
             "session":{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
              "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        // The third queued answer is an empty 200 body, for the envelope send.
        server.enqueue(json(""))
        val session = newSession()

        // The !! expects resumeEventEdge to return a value, and blockingAwait waits for the resume
        // to finish before anything is sent.
        session.resumeEventEdge()!!.blockingAwait()
        val status = runBlocking(Dispatchers.IO) {
            // sendMessage returns an enqueue status, and sendAllMessagesImmediately then flushes
            // the telemetry category at once.
            session.eventsSdk.sendMessage(WeaponXFeatureFlagInitEvent("flags", emptyList()), "telemetry", null)
                .also { session.eventsSdk.sendAllMessagesImmediately(listOf("telemetry")) }
        }

        // The status is checked through its string form, which must begin with a null
        // enqueueError.
        assertTrue(status.toString(), status.toString().startsWith("MessageEnqueueStatus(enqueueError=null"))
        // requestCount covers every request the server saw, so all of them are drained and the
        // single one to /envelope/fresh is picked, whatever the order.
        val sent = List(server.requestCount) { server.takeRequest() }.single { it.path == "/envelope/fresh" }.body.readUtf8()
        assertTrue(sent, sent.contains("\"flags\""))
    }

    /**
     * Every session in these tests is built the same way. The positional arguments include the API
     * key, the "test" argument, the client ID and the server root as the base URL, and the plugin
     * list is empty.
     */
    private fun newSession() = SdkSession.createSession(
        ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
        "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
        false, null, 0L, null, null, null, null, emptyList()
    )

    /**
     * Builds a GraphQL answer from the given data plus an sdk extension holding the token. The
     * grant object is appended only when grant is non-null.
     */
    private fun tokenResponse(data: String, token: String, grant: String?) = json("""
        {"data":$data,"extensions":{"sdk":{"token":{"accessToken":"$token","accessTokenType":"Device",
            "tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"}
            ${if (grant == null) "" else ",\"grant\":{\"device\":{\"grantType\":\"urn:device-grant\",\"assertion\":\"$grant\"}}"}}}}
    """)

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * The proxy implements MediaCapabilitiesProvider with one handler that throws
     * UnsupportedOperationException for every method.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
