/*
 * Drives a full SDK session against a MockWebServer that plays the edge: configuration, device
 * registration, pairing and an encrypted paired socket. Edge routes each HTTP request by path and
 * records every GraphQL call in graphQl. Its Socket listener challenges the client, and once the
 * client answers it publishes that socket in authenticated. handOver takes the socket, sends an
 * encrypted refresh frame and waits on events for the session's OffDeviceTokenRefreshedEvent. Each
 * test then calls getSession(false), so a fresh /graphql/session request shows in its
 * Authorization header which bearer token the session now uses.
 */
package com.jalnovo.sdk.internal.sockets.processors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.internal.sockets.DefaultAndroidCryptoUtils
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.session.OffDeviceTokenRefreshedEvent
import com.jalnovo.sdk.session.SessionState
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A refresh token another device hands over on the session's socket is exchanged together with the
 * session's own; the exchanged token signs the session in and authorizes its next request.
 */
@RunWith(RobolectricTestRunner::class)
class OffDeviceTokenRefreshTest {

    private val server = MockWebServer()
    private val crypto = DefaultAndroidCryptoUtils()
    /**
     * aes and hmac both come from PARAMETER, the same value /pair returns as algorithmParameter,
     * and every frame this class encrypts or decrypts uses them.
     */
    private val aes = crypto.getAES(PARAMETER)
    private val hmac = crypto.getHMAC(PARAMETER)
    /**
     * Every /graphql request in arrival order. It is a CopyOnWriteArrayList because the server's
     * dispatcher thread appends while the test thread reads.
     */
    private val graphQl = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Capacity 1: the handler adds each event and handOver polls one out per hand-over. A second
     * event arriving before the poll would make add throw IllegalStateException.
     */
    private val events = ArrayBlockingQueue<OffDeviceTokenRefreshedEvent>(1)
    /**
     * Holds the latest socket that answered the challenge. handOver clears it with
     * getAndSet(null), so each hand-over waits for a socket authenticated after the previous one.
     */
    private val authenticated = AtomicReference<WebSocket>()
    /**
     * One dispatcher per test instance, so refuseExchange set before start() holds for the whole
     * test.
     */
    private val edge = Edge()
    /**
     * Kept for tearDown; it stays null if start() was never reached.
     */
    private var session: Session? = null

    @After
    fun tearDown() {
        // Suspends the event edge before the server shuts down; the null-safe calls skip this when
        // no session was created.
        session?.suspendEventEdge()?.blockingAwait()
        server.shutdown()
    }

    @Test
    fun handedOverRefreshTokenIsExchangedStoredAndUsedByTheNextRequest() {
        val session = start()

        // The session signed up as a device receives the hand-over. The exchange answer returns
        // account-token, so the session should switch to it.
        val event = handOver("handed-over")
        // Forces one more /graphql/session call, whose Authorization header shows the token now in
        // use.
        session.getSession(false).blockingGet()

        assertNull(event.error)
        assertEquals("offer-1", event.offerId)
        val exchange = graphQl.single { it.path == "/graphql/exchange" }.body.readUtf8()
        // The exchange body must carry both the handed-over token and the session's own
        // device-refresh from registration.
        assertTrue(exchange, exchange.contains("handed-over") && exchange.contains("device-refresh"))
        assertTrue(session.getCurrentSessionState() is SessionState.LoggedIn)
        assertEquals("Bearer account-token", graphQl.last { it.path == "/graphql/session" }.getHeader("Authorization"))
    }

    @Test
    fun signedInSessionRefreshesItsOwnTokenOnTheNextHandOver() {
        val session = start()
        // The first hand-over signs in with account-token and account-refresh. The second must go
        // to /graphql/refresh, not to another exchange.
        handOver("handed-over")

        val event = handOver("handed-over-again")
        session.getSession(false).blockingGet()

        assertNull(event.error)
        assertTrue(graphQl.single { it.path == "/graphql/refresh" }.body.readUtf8().contains("account-refresh"))
        assertEquals(1, graphQl.count { it.path == "/graphql/exchange" })
        assertEquals("Bearer refreshed-token", graphQl.last { it.path == "/graphql/session" }.getHeader("Authorization"))
    }

    @Test
    fun refusedExchangeIsReportedAndTheSessionKeepsTheDeviceToken() {
        // Set before start(), so the first exchange returns a GraphQL error with code
        // token.invalid.
        edge.refuseExchange = true
        val session = start()

        val event = handOver("handed-over")
        session.getSession(false).blockingGet()

        // The server's error code reaches the event. The session stays logged out and keeps
        // device-token.
        assertEquals("token.invalid", event.error!!.errors.single().code)
        assertTrue(session.getCurrentSessionState() is SessionState.LoggedOut)
        assertEquals("Bearer device-token", graphQl.last { it.path == "/graphql/session" }.getHeader("Authorization"))
    }

    @Test
    fun loggingOutGoesBackToTheDeviceToken() {
        val session = start()
        handOver("handed-over")

        // After logout the session gets a new device token through /graphql/grant, sending the
        // grant-assertion it received at registration.
        session.logout()!!.subscribeOn(Schedulers.io()).blockingAwait()
        session.getSession(false).blockingGet()

        assertTrue(session.getCurrentSessionState() is SessionState.LoggedOut)
        assertTrue(graphQl.single { it.path == "/graphql/grant" }.body.readUtf8().contains("grant-assertion"))
        assertEquals("Bearer device-token-2", graphQl.last { it.path == "/graphql/session" }.getHeader("Authorization"))
    }

    /**
     * Points the server at Edge, creates the session with the server root as its base URL,
     * subscribes to refresh events and resumes the event edge. Tests must call it first, since the
     * dispatcher is only set here.
     */
    private fun start(): Session {
        server.dispatcher = edge
        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        ).also { session = it }
        // Each event goes into the capacity-1 queue that handOver polls.
        session.onOffDeviceTokenRefreshed!!.addEventHandler { events.add(it!!) }
        // Blocks until the event edge resumes. The challenge and authentication then run on other
        // threads, which is why handOver waits for authenticated.
        session.resumeEventEdge()!!.blockingAwait()
        return session
    }

    /**
     * The edge hands a refresh token over on the authenticated socket; the session reports it done.
     * A session that signs in reconnects its socket, so each hand-over takes the socket authenticated
     * since the last one (the one before is closing).
     */
    private fun handOver(refreshToken: String): OffDeviceTokenRefreshedEvent {
        // Waits up to 30 seconds, checking every 20 ms, for a newly authenticated socket.
        // getAndSet(null) consumes it, so a later hand-over cannot reuse it.
        val deadline = System.currentTimeMillis() + 30_000
        var socket = authenticated.getAndSet(null)
        while (socket == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            socket = authenticated.getAndSet(null)
        }
        // The frame carries the refresh token and offerId offer-1, which the tests read back from
        // the event.
        socket!!.send(encrypt(frame("urn:dss:event:offDeviceLogin:refresh:v2", """{"refreshToken":"$refreshToken","offerId":"offer-1"}""")))
        // Waits up to 30 seconds for the event; on timeout poll returns null and !! fails the
        // test.
        return events.poll(30, TimeUnit.SECONDS)!!
    }

    /** Configuration, the orchestration service, pairing and the paired socket of the edge. */
    private inner class Edge : Dispatcher() {
        /**
         * When true, /graphql/exchange answers with a GraphQL error instead of tokens.
         */
        var refuseExchange = false

        /**
         * Routes by path. The configuration points every orchestration endpoint, pairing and the
         * socket at this server. /pair answers 201 with PARAMETER and pair-1. /socket upgrades
         * only when the id header is pair-1; anything else gets 404.
         */
        override fun dispatch(request: RecordedRequest): MockResponse = when {
            request.path!!.startsWith("/configuration") -> json("""
                {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql/register")}","method":"POST"},
                  "exchangeAccountDelegationRefreshToken":{"href":"${server.url("/graphql/exchange")}","method":"POST"},
                  "exchangeDeviceGrantForAccessToken":{"href":"${server.url("/graphql/grant")}","method":"POST"},
                  "refreshToken":{"href":"${server.url("/graphql/refresh")}","method":"POST"},
                  "activeSession":{"href":"${server.url("/graphql/session")}","method":"POST"}}}},
                 "connectionPairing":{"client":{"endpoints":{"error_no_region":{"href":"${server.url("/pair")}","method":"POST"}}}},
                 "socket":{"client":{"endpoints":{"error_no_region":{"href":"${server.url("/socket")}","method":"GET"}}}},
                 "eventEdge":{"envelope":{"outboundEnabled":true}}}}
            """)
            request.path!!.startsWith("/graphql") -> graphQl(request)
            request.path == "/pair" -> json("""{"algorithmParameter":"$PARAMETER","pairing":{"id":"pair-1","verification":"verify-1"}}""").setResponseCode(201)
            // The upgrade names the encrypted paired subprotocol and gives each connection a new
            // Socket listener.
            request.path == "/socket" && request.getHeader("id") == "pair-1" ->
                MockResponse().setHeader("Sec-WebSocket-Protocol", "vnd.dss.edge.paired.enc+json+binary").withWebSocketUpgrade(Socket())
            else -> MockResponse().setResponseCode(404)
        }

        /**
         * Records the request before answering. Tokens chain from call to call: register gives
         * device-token and device-refresh plus the grant assertion, exchange gives account-token,
         * grant gives device-token-2 and refresh gives refreshed-token. Any other path, such as
         * /graphql/session, returns only the active session.
         */
        private fun graphQl(request: RecordedRequest): MockResponse {
            graphQl += request
            return when (request.path) {
                "/graphql/register" -> json("""
                    {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
                     "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"device-refresh"},
                     "session":$SESSION,"grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
                """)
                "/graphql/exchange" -> if (refuseExchange) json("""{"data":null,"errors":[{"message":"refused","extensions":{"code":"token.invalid"}}]}""") else json("""
                    {"data":{"exchangeAccountDelegationRefreshToken":{"activeSession":$SESSION}},"extensions":{"sdk":{"token":{
                     "accessToken":"account-token","accessTokenType":"Account","tokenType":"bearer","expiresIn":3600,"refreshToken":"account-refresh"}}}}
                """)
                "/graphql/grant" -> json("""
                    {"data":{"exchangeDeviceGrantForAccessToken":{"accepted":true}},"extensions":{"sdk":{"token":{
                     "accessToken":"device-token-2","accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"device-refresh-2"}}}}
                """)
                "/graphql/refresh" -> json("""
                    {"data":{"refreshToken":{"activeSession":$SESSION}},"extensions":{"sdk":{"token":{
                     "accessToken":"refreshed-token","accessTokenType":"Account","tokenType":"bearer","expiresIn":3600,"refreshToken":"refreshed-refresh"}}}}
                """)
                else -> json("""{"data":{"activeSession":$SESSION},"extensions":{}}""")
            }
        }
    }

    /** Challenges the client once open; once it has answered, authenticates it. */
    private inner class Socket : WebSocketListener() {
        /**
         * Sends the server challenge as soon as the socket opens; verify-1 matches the pairing's
         * verification from /pair.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(encrypt(frame("urn:dss:event:edge:sdk:pairingServerChallenge", """{"challengeCode":"code-7","verification":"verify-1"}""")))
        }

        /**
         * Decrypts each binary frame. A frame containing pairingClientChallenge counts as the
         * client's answer: the listener first sends authenticated, then publishes the socket for
         * handOver.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (crypto.decryptWebsocketFrame(aes, hmac, bytes).contains("pairingClientChallenge")) {
                webSocket.send(encrypt(frame("urn:dss:transport:edge:event:authenticated", "{}")))
                authenticated.set(webSocket)
            }
        }

        /**
         * Echoes the close code so the closing handshake completes when the client drops this
         * socket to reconnect.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }
    }

    /**
     * Every frame uses the same fixed 1L and 16-byte value; only the message changes.
     */
    private fun encrypt(message: String) = crypto.generateWebsocketFrame(aes, hmac, 1L, "0123456789abcdef".encodeUtf8().toByteArray(), message)

    /**
     * Builds the envelope the socket carries, with a random id per frame and source edge.
     */
    private fun frame(type: String, data: String) =
        """{"id":"${UUID.randomUUID()}","type":"$type","time":"2026-01-01T00:00:00.000Z","source":"edge","data":$data}"""

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * A MediaCapabilitiesProvider proxy whose every method throws UnsupportedOperationException.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider

    /**
     * PARAMETER feeds both the local keys and the /pair answer. SESSION is the active-session body
     * that every GraphQL answer carrying a session reuses.
     */
    private companion object {
        const val PARAMETER = "cGFpcmluZy1wYXJhbWV0ZXI="
        const val SESSION = """{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
            "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"}"""
    }
}
