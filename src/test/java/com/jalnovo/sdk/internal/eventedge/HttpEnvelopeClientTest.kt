/*
 * Checks that the HTTP envelope client sends a non-fresh batch to the configured send endpoint
 * under the "stale" condition, authorized with the device token from registration, and that a 201
 * answer listing a rejected event maps to a partial ingestion status. newClient queues a
 * configuration document and a device registration answer before creating the session, and the
 * session's startup requests are expected to consume them in that order. A plugin captures the
 * session's registry, from which the client and a service transaction are built. The test then
 * queues the send answer behind those two.
 */
package com.jalnovo.sdk.internal.eventedge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpEnvelopeClientTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun staleBatchIsSentUnderItsConditionAndCreatedMeansPartial() {
        val (client, transaction) = newClient()
        // The send answer is queued third, after the configuration and registration answers. A 201
        // status whose body lists one rejected event is expected to yield partial rather than full
        // success.
        server.enqueue(json("""[{"eventId":"e2","status":"rejectedSubjectInvalid","retriesExhausted":false}]""").setResponseCode(201))

        // With isFresh = false, the {condition} placeholder becomes "stale", as checked below.
        val response = runBlocking(Dispatchers.IO) { client.send(transaction, """{"envelopes":[]}""", isFresh = false) }

        assertEquals(IngestionStatus.partial, response.ingestionStatus)
        // takeRequest returns requests in arrival order, and requestCount counts only requests
        // already received, so this never blocks. The last request is the send, after the startup
        // calls.
        val send = List(server.requestCount) { server.takeRequest() }.last()
        assertEquals("/envelope/stale", send.path)
        // The access token from the registration answer, with the bearer scheme.
        assertEquals("Bearer device-token", send.getHeader("Authorization"))
        // The identity converter passes the batch body through unchanged.
        assertEquals("""{"envelopes":[]}""", send.body.readUtf8())
    }

    private fun newClient(): Pair<HttpEnvelopeClient, ServiceTransaction> {
        // Points device registration back at the mock server so that the registration request
        // consumes the second queued answer.
        val graphQl = server.url("/graphql").toString()
        // The send href keeps a literal {condition} placeholder, which the client fills in per
        // batch.
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"$graphQl","method":"POST"}}}},
             "httpEnvelope":{"client":{"endpoints":{"send":{"href":"${server.url("/envelope")}/{condition}","method":"POST"}}}}}}
        """))
        // The token returned here is the one the send request must carry.
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        val holder = RegistryHolder()
        // The plugin bootstrap hands RegistryHolder to RegistryPlugin, which is how the test gets
        // at the registry.
        SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        // registry is lateinit: reading it throws if the plugin was not initialized during
        // createSession.
        val registry = holder.registry
        val converters = DefaultConverterProvider()
        val client = DefaultHttpEnvelopeClient(converters, converters.moshiIdentityConverter, registry, Dispatchers.IO)
        // The provider's value is cast to ServiceTransaction for the client's send signature.
        val transaction = registry.getExtension(TransactionProviderExtension::class.java).instance.get() as ServiceTransaction
        return client to transaction
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Carries the registry out of plugin initialization to the test.
     */
    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    /**
     * The cast assumes the extra is the holder given in PluginBootstrap; any other extra, or none,
     * makes initialization fail.
     */
    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    /**
     * Every call on this proxy throws, including toString and equals, so a session path that
     * queries media capabilities fails the test.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
