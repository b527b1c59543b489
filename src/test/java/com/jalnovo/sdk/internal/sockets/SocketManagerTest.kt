/*
 * Wires a real DefaultSocketManager against a MockWebServer that serves configuration, device
 * registration and the socket edge. newManager queues the server's responses in the order the
 * manager requests them, and creates an SDK session whose test plugin captures the plugin
 * registry. It then builds the client, connection helper and manager from that registry's
 * extensions. The Edge listener records every text frame, answers authentication and acknowledges
 * everything else, so tests watch the manager through edge.received and the manager's events. Work
 * runs on Dispatchers.IO and the socket threads, so tests poll with awaitUntil rather than assert
 * right after a call.
 */
package com.jalnovo.sdk.internal.sockets

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DefaultInternalSessionStateProvider
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The socket manager connects to the edge socket, authenticates, sends envelopes until they are
 * acknowledged and follows the edge's request to reconnect.
 */
@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {

    /**
     * One server handles configuration, registration and socket upgrades; MockWebServer answers
     * enqueued responses in the order requests arrive.
     */
    private val server = MockWebServer()
    private val edge = Edge()

    /**
     * Set by newManager so that tearDown can suspend whichever manager the test built.
     */
    private var manager: DefaultSocketManager? = null

    @After
    fun tearDown() {
        // Suspends the manager before the server shuts down.
        runBlocking(Dispatchers.IO) { manager?.suspend() }
        server.shutdown()
    }

    @Test
    fun carriedOverMessageIsSentAfterAuthenticationAndAcknowledged() {
        val manager = newManager()
        val acks = CopyOnWriteArrayList<AcknowledgementsFinalized>()
        // Handlers fire on other threads, hence the copy-on-write list.
        manager.onAcknowledgementsFinalized.addEventHandler { acks += it }

        // Resumes with one carried-over message under the misc key.
        val result = runBlocking(Dispatchers.IO) { manager.resume(mapOf("misc" to listOf(message("e1"))), false) }
        // The acknowledgement arrives asynchronously after the edge replies, so the test waits up
        // to ten seconds for it.
        awaitUntil { acks.isNotEmpty() }

        assertTrue(result.success)
        // The authentication frame must reach the edge before the carried-over event.
        assertEquals(listOf("urn:dss:event:edge:sdk:authentication:v2", "urn:test:event"), edge.received.map { typeOf(it) })
        // The event text must contain sessionId=session-1, the session id the registration
        // response returned.
        assertTrue(edge.received[1], edge.received[1].contains("sessionId=session-1"))
        // The edge answers delivered.sync for e1, which the manager reports as
        // ReceivedStatus.deliveredSync in the external list.
        assertEquals(listOf("e1" to ReceivedStatus.deliveredSync), acks.flatMap { it.external }.map { it.eventId to it.status })
    }

    @Test
    fun edgeRequestToReconnectOpensANewAuthenticatedSocket() {
        val manager = newManager()
        // Opens and authenticates the first socket using the first of the two queued upgrades.
        runBlocking(Dispatchers.IO) { manager.resume(emptyMap(), false) }
        // The edge asks to reconnect over the open socket, giving a region in its data.
        edge.sockets.single().send(frame("urn:dss:event:edge:sdk:reconnect", """{"region":"EU"}"""))
        // A second authentication frame shows that a new socket was opened; it uses the second
        // queued upgrade.
        awaitUntil { edge.received.count { typeOf(it) == "urn:dss:event:edge:sdk:authentication:v2" } == 2 }

        // A send after the reconnect must enqueue without error and reach the edge.
        val status = runBlocking(Dispatchers.IO) { manager.sendMessage(message("e2")) }

        assertEquals(null, status.enqueueError)
        awaitUntil { edge.received.any { typeOf(it) == "urn:test:event" } }
        // Exactly two sockets were opened: the original one and the reconnect.
        assertEquals(2, edge.sockets.size)
    }

    @Test
    fun failedConnectionHandsTheMessagesBack() {
        // Queued here instead of by newManager: configuration, token, then a 503 in the place of
        // the socket upgrade, so the connection fails.
        server.enqueue(configuration())
        server.enqueue(tokenResponse())
        server.enqueue(MockResponse().setResponseCode(503))
        // upgrade = false stops newManager from queuing its own responses after these.
        val manager = newManager(upgrade = false)
        val messages = mapOf("misc" to listOf(message("e3")))

        val result = runBlocking(Dispatchers.IO) { manager.resume(messages, false) }

        assertEquals(false, result.success)
        // On failure the manager hands back a map equal to the one passed in, for fallback
        // delivery.
        assertEquals(messages, result.messagesForFallback)
    }

    @Test
    fun socketOpenedWithoutASubProtocolIsClosedAsUnsupported() {
        server.enqueue(configuration())
        server.enqueue(tokenResponse())
        // This upgrade has no Sec-WebSocket-Protocol header, unlike upgrade().
        server.enqueue(MockResponse().withWebSocketUpgrade(edge))
        val manager = newManager(upgrade = false)

        val result = runBlocking(Dispatchers.IO) { manager.resume(emptyMap(), false) }
        awaitUntil { edge.closeCodes.isNotEmpty() }

        assertEquals(false, result.success)
        // The manager closes with code 4003, which the edge records in onClosing.
        assertEquals(listOf(4003), edge.closeCodes)
    }

    @Test
    fun messageWithoutDataIsSkippedAndLaterMessagesStillArrive() {
        val manager = newManager()
        val received = CopyOnWriteArrayList<Any?>()
        manager.onMessageReceived.addEventHandler { received += it.data }

        // An envelope with no data; no handler call is expected for it.
        manager.onMessage(MessageEnvelope(type = "urn:test:event"))
        // Same type with data; only this payload reaches the handler.
        manager.onMessage(MessageEnvelope(data = "payload", type = "urn:test:event"))

        assertEquals(listOf<Any?>("payload"), received)
    }

    /**
     * The edge: answers the authentication frame, acknowledges every envelope, can ask to reconnect
     * and notes the close codes it gets.
     */
    private inner class Edge : WebSocketListener() {
        /**
         * Every text frame the client sent, in arrival order.
         */
        val received = CopyOnWriteArrayList<String>()
        val sockets = CopyOnWriteArrayList<WebSocket>()
        val closeCodes = CopyOnWriteArrayList<Int>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeCodes += code
            // Echoes the close code back so the close handshake completes.
            webSocket.close(code, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received += text
            // An authentication frame gets an authenticated reply; every other frame is
            // acknowledged as delivered.sync under its id.
            if (typeOf(text) == "urn:dss:event:edge:sdk:authentication:v2") {
                webSocket.send(frame("urn:dss:transport:edge:event:authenticated", "{}"))
            } else {
                // Takes the first id field in the frame text; the !! fails on a frame with no id.
                val id = Regex("\"id\":\"([^\"]+)\"").find(text)!!.groupValues[1]
                webSocket.send(frame("urn:dss:transport:edge:event:received", """{"eventId":"$id","status":"delivered.sync"}"""))
            }
        }
    }

    /**
     * First type field in the frame; throws on a frame that has none.
     */
    private fun typeOf(frame: String) = Regex("\"type\":\"([^\"]+)\"").find(frame)!!.groupValues[1]

    /**
     * Edge frame with a random id and a fixed time and source, wrapping raw data JSON.
     */
    private fun frame(type: String, data: String) =
        """{"id":"${UUID.randomUUID()}","type":"$type","time":"2026-01-01T00:00:00.000Z","source":"edge","data":$data}"""

    /**
     * Ready-to-send message with the given envelope id and the test type, for session-1 under
     * misc, not SDK-generated.
     */
    private fun message(id: String) = QueueReadyMessage(MessageEnvelope(id = id, type = "urn:test:event"), "session-1", "misc", sdkGenerated = false)

    /**
     * Polls every 20 ms for up to ten seconds, then asserts once more, so a timeout fails on the
     * final state.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition() && System.nanoTime() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    /**
     * Upgrade that offers the edge sub-protocol and routes the socket to edge.
     */
    private fun upgrade() = MockResponse().setHeader("Sec-WebSocket-Protocol", "vnd.dss.edge+json").withWebSocketUpgrade(edge)

    /**
     * Configuration with platformId android, plus registration and socket endpoints that both
     * point at this server.
     */
    private fun configuration() = json("""
        {"commonValues":{"platformId":"android"},
         "services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}},
          "socket":{"client":{"endpoints":{"error_no_region":{"href":"${server.url("/socket")}","method":"GET"}}}}}}
    """)

    /**
     * Registration response carrying a device access token, session-1 as the session id and a
     * device grant.
     */
    private fun tokenResponse() = json("""
        {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
         "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
         "session":{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
          "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"},
         "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
    """)

    /**
     * Unless upgrade is false, queues configuration, token and two socket upgrades: one for the
     * first connection and one for a reconnect.
     */
    private fun newManager(upgrade: Boolean = true): DefaultSocketManager {
        if (upgrade) {
            server.enqueue(configuration())
            server.enqueue(tokenResponse())
            repeat(2) { server.enqueue(upgrade()) }
        }
        // The holder receives the registry when the session initializes RegistryPlugin.
        val holder = RegistryHolder()
        SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        // Every dependency below comes from this registry, so the manager uses the session's own
        // configuration, token and session providers.
        val registry = holder.registry
        @Suppress("UNCHECKED_CAST")
        val transactions = registry.getExtension(TransactionProviderExtension::class.java).instance as Provider<ServiceTransaction>
        val configuration: ConfigurationProvider = registry.getExtension(ConfigurationProviderExtension::class.java).instance
        val tokens = registry.getExtension(AccessTokenProvider::class.java)
        val contextUpdater = registry.getExtension(AccessContextUpdater::class.java)
        val sessions = Provider { registry.getExtension(SessionInfoExtension::class.java) }
        val renewal = RenewSessionTransformers(contextUpdater)
        val composer = DefaultAuthenticationMessageComposer(transactions, sessions, configuration, tokens)
        // Crypto proxy that answers getActiveKey with a fixed base64 string and throws on any
        // other method.
        val crypto = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageCrypto::class.java)) { _, method, _ ->
            if (method.name == "getActiveKey") "dGhlIHNhbXBsZSBub25jZQ==" else throw UnsupportedOperationException()
        } as MessageCrypto
        val bootstrap = configuration.bootstrapConfiguration
        // The helper gets both the encrypted and the unencrypted handler plus the URN type
        // mappings.
        val helper = DefaultSocketConnectionHelper(
            EncryptedSocketConnectionEventHandler(bootstrap, configuration, tokens, sessions, DefaultConverterProvider(), crypto, renewal, registry),
            UnencryptedSocketConnectionEventHandler(bootstrap, configuration, tokens, sessions, renewal, composer),
            InternalUrnTypeMappings()
        )
        // Client with a fresh MessageQueue and validator, using the same crypto proxy as the
        // helper.
        val client = DefaultSocketClient(
            configuration, tokens, contextUpdater, transactions, DefaultInternalSessionStateProvider(), MessageQueue(),
            EdgeMessageValidator(), crypto, helper, Dispatchers.IO
        )
        val references = SessionReferenceTable(null, configuration, Dispatchers.IO)
        // NoFilters supplies no event filters; the built manager is stored for tearDown.
        return DefaultSocketManager(
            client, transactions, configuration, DefaultEventSubjectUpdater(sessions), NoFilters, references, MessageEmitter(),
            composer, DefaultEnvelopeStatusTransformer(), tokens, sessions, Dispatchers.IO
        ).also { manager = it }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Filter cache that has no filters and ignores subscribe and unsubscribe.
     */
    private object NoFilters : com.jalnovo.sdk.internal.eventedge.EventEdgeFilterCache {
        override fun clear() = Unit
        override fun getFilters(): List<com.jalnovo.sdk.eventedge.EventEdgeFilter> = emptyList()
        override fun subscribe(filter: com.jalnovo.sdk.eventedge.EventFilter) = Unit
        override fun unsubscribe(filter: com.jalnovo.sdk.eventedge.EventFilter) = Unit
    }

    /**
     * Passed as the plugin extra so the plugin can hand the registry out of the session.
     */
    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    /**
     * Registered through PluginBootstrap; the cast throws if the extra is not a RegistryHolder.
     */
    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    /**
     * Media capabilities proxy that throws on any call.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
