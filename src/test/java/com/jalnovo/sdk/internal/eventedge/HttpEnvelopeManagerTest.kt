/*
 * Drives the HTTP envelope manager against a mock server. Queued messages of a configured category
 * go out as one fresh batch, and their acknowledgements release session references. A message of
 * an unconfigured category is rejected when it is enqueued, and each poll sends back the polling
 * context from the previous answer. newManager wires the real client, session reference table,
 * buffer factory, polling timer and manager from the registry of a session whose startup consumes
 * the first two queued answers. Each test queues its own answers after that.
 */
package com.jalnovo.sdk.internal.eventedge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.RxConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages handed to the HTTP envelope manager go out in one envelope batch and are acked. */
@RunWith(RobolectricTestRunner::class)
class HttpEnvelopeManagerTest {

    /**
     * A new server for each test, shut down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun queuedMessagesAreSentAsOneEnvelopeAndAcked() {
        // The returned reference table is the same instance the buffers use, so the test can watch
        // acknowledgements release it.
        val (manager, references) = newManager()
        // Two adds for session "s1" give it two unacked messages; both messages built below use
        // "s1".
        references.addOrIncrement("s1", "session-token")
        references.addOrIncrement("s1", "session-token")
        // An empty 200 answer to the send; both events are expected to count as delivered.
        server.enqueue(json("").setResponseCode(200))
        val acks = mutableListOf<AcknowledgementsFinalized>()
        // Collects every finalized acknowledgement batch for the assertions below.
        manager.onAcknowledgementsFinalized.addEventHandler { acks += it }

        runBlocking(Dispatchers.IO) {
            // Resume is called before any send here and in the unknown-category test.
            manager.resume(emptyMap(), null, null)
            // Both messages use "telemetry", the one category configured in newManager.
            listOf("e1", "e2").forEach { manager.sendMessage(message(it, "telemetry")) }
            // Forces the buffered telemetry messages out now, so that one send request holds both.
            manager.sendAllMessagesImmediately("telemetry")
        }

        val send = List(server.requestCount) { server.takeRequest() }.last()
        // These messages go out under the "fresh" condition, unlike the stale batch in the client
        // test.
        assertEquals("/envelope/fresh", send.path)
        val body = send.body.readUtf8()
        // Passing the body as the assertion message shows it on failure; only the quoted ids are
        // checked, not the exact JSON layout.
        assertTrue(body, body.contains("\"e1\"") && body.contains("\"e2\""))
        // Acknowledgements are flattened across all finalized batches and must keep e1 before e2.
        assertEquals(
            listOf("e1" to ReceivedStatus.deliveredSync, "e2" to ReceivedStatus.deliveredSync),
            acks.flatMap { it.external }.map { it.eventId to it.status }
        )
        // Both delivered: the session's two unacked messages are released.
        assertNull(references.getReference("s1"))
    }

    @Test
    fun messageOfUnknownCategoryIsUndeliverable() {
        val (manager, _) = newManager()
        // No answer is queued for this test; the message is expected to be refused before anything
        // is sent.
        runBlocking(Dispatchers.IO) { manager.resume(emptyMap(), null, null) }

        // sendMessage is called outside runBlocking here. "other" is not a configured category, so
        // the status carries an enqueue error.
        val status = manager.sendMessage(message("e3", "other"))

        assertEquals(ReceivedStatus.sdkUndeliverable, status.enqueueError?.status)
    }

    @Test
    fun polledEventsAreHandedOnAndTheContextGoesBackWithTheNextPoll() {
        val (manager, _) = newManager()
        val results = mutableListOf<ResultAvailable>()
        manager.onResultsAvailable.addEventHandler { results += it }
        // The first poll answer holds one event, a new context "ctx-2" and an interval. The second
        // holds no events and "ctx-3".
        server.enqueue(json("""{"events":[{"id":"p1","type":"urn:test:event"}],"pollingContext":"ctx-2","pollingInterval":5}"""))
        server.enqueue(json("""{"events":[],"pollingContext":"ctx-3"}"""))

        runBlocking(Dispatchers.IO) {
            // Polls are triggered directly; pollingEnabled is false in the configuration.
            manager.poll()
            manager.poll()
        }

        // Each poll raises one results event, even when the events list is empty.
        assertEquals(listOf(listOf("p1"), emptyList<String>()), results.map { event -> event.events.map { it.id } })
        // Keeps only poll requests, dropping the startup requests to the configuration and
        // registration paths.
        val polls = List(server.requestCount) { server.takeRequest() }.filter { it.path == "/poll" }
        // The second poll must echo the context returned by the first.
        assertTrue(polls[1].body.readUtf8().contains("\"pollingContext\":\"ctx-2\""))
    }

    /**
     * Every test message belongs to session "s1" and is not SDK-generated.
     */
    private fun message(id: String, category: String) =
        QueueReadyMessage(MessageEnvelope(id = id, type = "urn:test:event"), "s1", category, sdkGenerated = false)

    private fun newManager(): Pair<DefaultHttpEnvelopeManager, SessionReferenceTable> {
        val graphQl = server.url("/graphql").toString()
        // Adds the "telemetry" envelope category, turns polling off, and adds a poll endpoint next
        // to the send endpoint.
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"$graphQl","method":"POST"}}}},
             "eventEdge":{"envelope":{"categories":{"telemetry":{"name":"telemetry"}}}},
             "httpEnvelope":{"extras":{"pollingEnabled":false},
              "client":{"endpoints":{"send":{"href":"${server.url("/envelope")}/{condition}","method":"POST"},
               "poll":{"href":"${server.url("/poll")}","method":"POST"}}}}}}
        """))
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        val holder = RegistryHolder()
        SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        val registry = holder.registry
        val converters = DefaultConverterProvider()
        val client = DefaultHttpEnvelopeClient(converters, converters.moshiIdentityConverter, registry, Dispatchers.IO)
        // The extension's instance is cast unchecked to a provider of ServiceTransaction.
        @Suppress("UNCHECKED_CAST")
        val transactions = registry.getExtension(TransactionProviderExtension::class.java).instance as Provider<ServiceTransaction>
        val configuration = registry.getExtension(ConfigurationProviderExtension::class.java).instance
        // Built with null as its first argument, where SessionReferenceTableTest passes a DAO.
        val references = SessionReferenceTable(null, configuration, Dispatchers.IO)
        // The buffers share the client, the token provider and the reference table used by the
        // assertions.
        val buffers = EnvelopeBufferFactory(
            configuration, transactions, client, registry.getExtension(AccessTokenProvider::class.java),
            references, DefaultEnvelopeStatusTransformer(), Dispatchers.IO
        )
        val timer = DefaultHttpPollingTimer(registry.getExtension(RxConfigurationProviderExtension::class.java).instance, transactions)
        // NoFilters supplies no event filters.
        val manager = DefaultHttpEnvelopeManager(transactions, client, NoFilters, timer, buffers, configuration, Dispatchers.IO)
        return manager to references
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Returns no filters and ignores subscription changes and clearing.
     */
    private object NoFilters : EventEdgeFilterCache {
        override fun clear() = Unit
        override fun getFilters(): List<EventEdgeFilter> = emptyList()
        override fun subscribe(filter: EventFilter) = Unit
        override fun unsubscribe(filter: EventFilter) = Unit
    }

    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
