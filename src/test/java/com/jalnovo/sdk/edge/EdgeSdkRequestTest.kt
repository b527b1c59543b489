/*
 * Sends requests to a configured endpoint through a started session's edge SDK and checks both
 * what goes out and what comes back. The MockWebServer dispatcher answers by path instead of queue
 * order, so the configuration, registration and ping paths can each be asked for any number of
 * times, in any order. pingRequest resolves the ping endpoint from the fetched configuration and
 * wraps it in an SdkRequest. One test reads back a 200 answer's bytes, and the other turns a 401
 * into an EdgeError.
 */
package com.jalnovo.sdk.edge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.copyHeaders
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdgeSdkRequestTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * A request to an endpoint of the remote configuration, sent through the session's edge SDK with
     * its default middleware, goes out with the configuration's common headers and the session's
     * access token in the endpoint's Authorization template, and its body is read back.
     */
    @Test
    fun configuredEndpointIsCalledWithTheCommonHeadersAndTheSessionToken() {
        // The ping answer has no Content-Type; only its status and raw body are checked.
        val session = session(MockResponse().setBody("pong"))

        val (status, body) = runBlocking(Dispatchers.IO) {
            // executeRequest returns a Result, and getOrThrow rethrows any failure so the test
            // fails with its cause.
            val response = session.edgeSdk.let { it.executeRequest(pingRequest(it)) }.getOrThrow()
            // The status and the body are read inside the IO block and returned together as a
            // Pair, which is destructured above.
            response.status to response.responseData!!.readUtf8()
        }

        assertEquals(200, status)
        assertEquals("pong", body)
        // requestCount includes the configuration fetch and the registration, so all requests are
        // drained and the single one to /ping is picked.
        val ping = List(server.requestCount) { server.takeRequest() }.single { it.path == "/ping" }
        // The endpoint's Authorization header holds the {accessToken} template; the test expects
        // the registration's device token in its place.
        assertEquals("Bearer device-token", ping.getHeader("Authorization"))
        assertEquals("client-id", ping.getHeader("X-BAMSDK-Client-ID"))
    }

    /**
     * A 401 whose service error is not one that refreshes the token keeps its body for the later
     * handlers, which read that error from it.
     */
    @Test
    fun anUnauthorizedAnswerThatNeedsNoTokenRefreshIsReportedWithItsServiceError() {
        // The body is JSON, so the response handlers can read its errors list.
        val session = session(json("""{"errors":[{"code":"token.service.invalid.grant"}]}""").setResponseCode(401))

        val error = runBlocking(Dispatchers.IO) {
            // exceptionOrNull yields the failure held by the Result, and the cast fails the test
            // unless that failure is an EdgeError.
            session.edgeSdk.let { it.executeRequest(pingRequest(it)) }.exceptionOrNull()
        } as EdgeError

        assertEquals(401, error.statusCode)
        // errorCase is compared as a string; for this 401 the test expects authenticationExpired.
        assertEquals("authenticationExpired", error.errorCase)
        // serviceErrorResponse holds the parsed body, and its single error keeps the code the
        // server sent.
        assertEquals("token.service.invalid.grant", error.serviceErrorResponse!!.errors.single().code)
    }

    /** A session on the remote configuration served here, whose "ping" endpoint answers [ping]. */
    private fun session(ping: MockResponse): Session {
        // The dispatcher is set before createSession, so every request the session makes from then
        // on is answered by path.
        server.dispatcher = object : Dispatcher() {
            // The configuration and registration answers are rebuilt on each call, and any path
            // not listed gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/configuration/client-id/android/phone/test.json" -> json("""
                    {"commonHeaders":{"X-BAMSDK-Client-ID":"{clientId}"},
                     "services":{
                      "orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}},
                      "content":{"client":{"endpoints":{"ping":{"href":"${server.url("/ping")}","method":"GET",
                        "headers":{"Authorization":"Bearer {accessToken}"}}}}}}}
                """)
                "/graphql" -> json("""
                    {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{
                     "accessToken":"device-token","accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,
                     "refreshToken":"refresh"},"grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
                """)
                "/ping" -> ping
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Uses the same arguments as the other session tests: the API key, the client ID, the
        // server root as base URL, and no plugins.
        return SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        )
    }

    /** A request to the "ping" endpoint with the edge SDK's default middleware. */
    private suspend fun pingRequest(edge: EdgeSdk): SdkRequest {
        // Looks up the "ping" endpoint of the "content" service in the fetched configuration; the
        // !! fails the test if it is missing.
        val endpoint = edge.endpointProvider.getEndpoint("content", "ping")!!
        // The endpoint's headers are copied while they still hold the {accessToken} template, and
        // the default preparers and handlers are attached last.
        return SdkRequest(
            endpoint.url, endpoint.method, endpoint.headers.copyHeaders()!!, endpoint.completionTimeout,
            emptyList(), null, ServiceObservation(), edge.middlewareFactory.defaultRequestPreparers(),
            edge.middlewareFactory.defaultResponseHandlers()
        )
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
