package com.jalnovo.sdk.edge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.request.data.copyHeaders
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
        server.dispatcher = object : Dispatcher() {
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
                "/ping" -> MockResponse().setBody("pong")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        )

        val (status, body) = runBlocking(Dispatchers.IO) {
            val edge = session.edgeSdk
            val endpoint = edge.endpointProvider.getEndpoint("content", "ping")!!
            val request = SdkRequest(
                endpoint.url, endpoint.method, endpoint.headers.copyHeaders()!!, endpoint.completionTimeout,
                emptyList(), null, ServiceObservation(), edge.middlewareFactory.defaultRequestPreparers(),
                edge.middlewareFactory.defaultResponseHandlers()
            )
            val response = edge.executeRequest(request).getOrThrow()
            response.status to response.responseData!!.readUtf8()
        }

        assertEquals(200, status)
        assertEquals("pong", body)
        val ping = List(server.requestCount) { server.takeRequest() }.single { it.path == "/ping" }
        assertEquals("Bearer device-token", ping.getHeader("Authorization"))
        assertEquals("client-id", ping.getHeader("X-BAMSDK-Client-ID"))
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
