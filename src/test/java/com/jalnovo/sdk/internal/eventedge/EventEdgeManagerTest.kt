/*
 * Wires a DefaultEventEdgeManager by hand from the extensions a real session registers. It then
 * drives resume, suspend, sendMessage and sendAllMessagesImmediately against a MockWebServer and
 * inspects the envelope requests it records. newManager queues the configuration and registration
 * answers and starts a session whose only plugin captures the plugin registry. It builds the
 * manager's collaborators from that registry, sharing the transaction, configuration, token and
 * session-info extensions. A test queues one empty 200 answer when it expects an envelope send,
 * then looks for the /envelope/fresh request among all recorded requests.
 */
package com.jalnovo.sdk.internal.eventedge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.internal.eventedge.messages.events.WeaponXFeatureFlagInitEvent
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.RxConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.SessionUpdaterExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DefaultInternalSessionStateProvider
import com.jalnovo.sdk.internal.sockets.DefaultAuthenticationMessageComposer
import com.jalnovo.sdk.internal.sockets.DefaultEventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager
import com.jalnovo.sdk.internal.sockets.SocketClient
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.TokenExchangeManager
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.offline.client_signals.DownloadPaused
import com.jalnovo.sdk.media.offline.client_signals.PauseReason
import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.SessionInfoExtension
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

/** Messages sent through the event edge go out as one envelope batch over HTTP when sockets are off. */
@RunWith(RobolectricTestRunner::class)
class EventEdgeManagerTest {

    /**
     * There is one server per test instance, and it is shut down after each test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun messagesOfOneCategoryAreSentAsOneBatch() {
        // Sockets stay disabled by default, so the test expects the messages to go over HTTP.
        val manager = newManager(outboundEnabled = true)
        // This answer is queued after newManager's configuration and registration answers, for the
        // envelope send.
        server.enqueue(json("").setResponseCode(200))

        val statuses = runBlocking(Dispatchers.IO) {
            // The edge is resumed before any send; the suspended test below shows that a send made
            // after suspend is refused.
            manager.resume()
            // Both messages go to the telemetry category, the one named in the configuration, and
            // each returns a status with an eventId and an enqueueError.
            val sent = listOf("first", "second").map { manager.sendMessage(message(it), null, "telemetry", false) }
            // Flushes the telemetry category, so both queued messages are expected to leave in one
            // request.
            manager.sendAllMessagesImmediately("telemetry")
            sent
        }

        // A null enqueueError for each message means both were accepted into the queue.
        assertEquals(listOf(null, null), statuses.map { it.enqueueError })
        val send = List(server.requestCount) { server.takeRequest() }.single { it.path == "/envelope/fresh" }
        val body = send.body.readUtf8()
        // The single envelope body must hold both event IDs and both payload strings, which makes
        // it one batch.
        assertTrue(body, statuses.all { body.contains(it.eventId) } && body.contains("\"first\"") && body.contains("\"second\""))
        // The sessionId from the registration answer is expected in the body as
        // sessionId=session-1.
        assertTrue(body, body.contains("sessionId=session-1"))
    }

    @Test
    fun messageIsRefusedWhileOutboundIsDisabled() {
        // With outboundEnabled false, no send answer is queued, because no send is expected.
        val manager = newManager(outboundEnabled = false)

        val status = runBlocking(Dispatchers.IO) {
            manager.resume()
            manager.sendMessage(message("third"), null, "telemetry", false)
        }

        // The refusal comes back inside the status as an error string; sendMessage does not throw.
        assertEquals("outbound disabled", status.enqueueError?.error)
        // No recorded path may start with /envelope, so nothing was sent at all.
        assertNull(List(server.requestCount) { server.takeRequest() }.firstOrNull { it.path!!.startsWith("/envelope") })
    }

    @Test
    fun messageIsUndeliverableWhileTheEdgeIsSuspended() {
        val manager = newManager(outboundEnabled = true)

        val status = runBlocking(Dispatchers.IO) {
            manager.resume()
            // Suspending right after resume leaves the edge suspended when the message is sent.
            manager.suspend()
            manager.sendMessage(message("fourth"), null, "telemetry", false)
        }

        assertEquals("EventEdge suspended", status.enqueueError?.error)
        assertNull(List(server.requestCount) { server.takeRequest() }.firstOrNull { it.path!!.startsWith("/envelope") })
    }

    @Test
    fun pausedDownloadGoesOutUnderItsReason() {
        val manager = newManager(outboundEnabled = true)
        server.enqueue(json("").setResponseCode(200))

        runBlocking(Dispatchers.IO) {
            manager.resume()
            // The reason, userAction, is expected at the end of the event type written into the
            // body.
            manager.sendMessage(DownloadPaused(12L, "info", null, "download-1", PauseReason.userAction), null, "telemetry", false)
            manager.sendAllMessagesImmediately("telemetry")
        }

        val body = List(server.requestCount) { server.takeRequest() }.single { it.path == "/envelope/fresh" }.body.readUtf8()
        assertTrue(body, body.contains("urn:dss:event:cs:downloads:v2:download-paused#userAction"))
    }

    @Test
    fun messageGoesOverHttpOnceTheSocketFailsToConnect() {
        // Sockets are enabled in this configuration, yet the test expects the message at the HTTP
        // send endpoint.
        val manager = newManager(outboundEnabled = true, socketsDisabled = false)
        server.enqueue(json("").setResponseCode(200))

        runBlocking(Dispatchers.IO) {
            manager.resume()
            manager.sendMessage(message("fifth"), null, "telemetry", false)
            manager.sendAllMessagesImmediately("telemetry")
        }

        val body = List(server.requestCount) { server.takeRequest() }.single { it.path == "/envelope/fresh" }.body.readUtf8()
        assertTrue(body, body.contains("\"fifth\""))
    }

    /**
     * The string argument is what the tests search for, in quotes, in the sent body.
     */
    private fun message(id: String) = WeaponXFeatureFlagInitEvent(id, emptyList())

    /**
     * Order matters here. The two answers are queued before createSession so that the session's
     * configuration fetch and registration get them. holder.registry is read only after
     * createSession has run the plugin's initialize.
     */
    private fun newManager(outboundEnabled: Boolean, socketsDisabled: Boolean = true): DefaultEventEdgeManager {
        val graphQl = server.url("/graphql").toString()
        // The configuration takes its socket switch and outbound switch from the arguments. It has
        // one telemetry category, polling off, and send and poll endpoints on the server; the send
        // href's {condition} becomes "fresh" in these tests.
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"$graphQl","method":"POST"}}}},
             "socket":{"disabled":$socketsDisabled},
             "eventEdge":{"envelope":{"outboundEnabled":$outboundEnabled,"categories":{"telemetry":{"name":"telemetry"}}}},
             "httpEnvelope":{"extras":{"pollingEnabled":false},
              "client":{"endpoints":{"send":{"href":"${server.url("/envelope")}/{condition}","method":"POST"},
               "poll":{"href":"${server.url("/poll")}","method":"POST"}}}}}}
        """))
        // The registration answer carries the token, the grant and a session block whose sessionId
        // is session-1.
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
             "session":{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
              "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        val holder = RegistryHolder()
        // The session itself is not kept; only the registry that RegistryPlugin captured is used
        // from here on.
        SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        val registry = holder.registry
        // The extension's instance is loosely typed, so the cast to a ServiceTransaction provider
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        val transactions = registry.getExtension(TransactionProviderExtension::class.java).instance as Provider<ServiceTransaction>
        val configuration: ConfigurationProvider = registry.getExtension(ConfigurationProviderExtension::class.java).instance
        val tokens = registry.getExtension(AccessTokenProvider::class.java)
        // This Provider looks up the session info extension again on every get.
        val sessions = Provider { registry.getExtension(SessionInfoExtension::class.java) }
        // The same reference table is shared by the buffers, the socket manager, the connection
        // manager and the event edge manager.
        val references = SessionReferenceTable(null, configuration, Dispatchers.IO)
        val converters = DefaultConverterProvider()
        // One converter provider feeds the HTTP envelope client, and its identity converter is
        // passed alongside it.
        val client = DefaultHttpEnvelopeClient(converters, converters.moshiIdentityConverter, registry, Dispatchers.IO)
        // The same transformer instance goes to both the buffer factory and the socket manager.
        val statuses = DefaultEnvelopeStatusTransformer()
        val buffers = EnvelopeBufferFactory(configuration, transactions, client, tokens, references, statuses, Dispatchers.IO)
        // One filter cache is shared by the HTTP envelope manager, the socket manager and the
        // connection manager.
        val filters = DefaultEventEdgeFilterCache(InternalUrnTypeMappings())
        // The polling timer reads the Rx configuration extension; polling is disabled in the
        // configuration served here.
        val timer = DefaultHttpPollingTimer(registry.getExtension(RxConfigurationProviderExtension::class.java).instance, transactions)
        val http = DefaultHttpEnvelopeManager(transactions, client, filters, timer, buffers, configuration, Dispatchers.IO)
        val subjects = DefaultEventSubjectUpdater(sessions)
        // The socket manager gets socketsOff as its socket client, plus a fresh MessageEmitter.
        val sockets = DefaultSocketManager(
            socketsOff, transactions, configuration, subjects, filters, references, MessageEmitter(),
            DefaultAuthenticationMessageComposer(transactions, sessions, configuration, tokens), statuses, tokens, sessions, Dispatchers.IO
        )
        // The connection manager gets both the socket manager and the HTTP manager, together with
        // a connection upgrade timer.
        val connection = DefaultEventEdgeConnectionManager(
            configuration, sockets, http, filters, transactions, subjects, sessions, tokens, references,
            DefaultConnectionUpgradeTimer(configuration, transactions, Dispatchers.IO), Dispatchers.IO
        )
        val extensions = DefaultExtensionInstanceProvider(registry)
        // TokenRefreshEventProcessor gets the session info extension fetched once through
        // sessions.get(), while the other parts get the Provider. The exchange processor gets
        // noExchange as its token exchange manager, and the envelope storage gets null as its
        // first argument.
        return DefaultEventEdgeManager(
            transactions, connection,
            TokenRefreshEventProcessor(registry.getExtension(AccessContextUpdater::class.java), transactions, sessions.get()),
            ExchangeRefreshTokenEventProcessor(transactions, tokens, noExchange, extensions, DefaultInternalSessionStateProvider()),
            AgeVerificationEventProcessor(transactions, extensions), references, DefaultEnvelopeStorage(null, Dispatchers.IO),
            configuration, sessions, tokens, registry.getExtension(SessionUpdaterExtension::class.java).instance, registry, Dispatchers.IO
        )
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * A client that never connects: with sockets disabled in the configuration the manager never
     * asks it, with sockets on it never reports a connection.
     */
    private val socketsOff = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketClient::class.java)) { _, method, _ ->
        if (method.name == "getOnConnectionStateChanged") RawEmitter<Any>() else null
    } as SocketClient

    /**
     * Every call on this TokenExchangeManager throws UnsupportedOperationException.
     */
    private val noExchange = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TokenExchangeManager::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as TokenExchangeManager

    /**
     * Passed as the plugin extra; registry is lateinit, so reading it before the plugin's
     * initialize has run throws.
     */
    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    /**
     * Named to PluginBootstrap by its class, with the holder as its extra; the cast throws if the
     * extra is anything else.
     */
    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
