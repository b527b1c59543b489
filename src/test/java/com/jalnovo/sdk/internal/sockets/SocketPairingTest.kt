/*
 * Runs a full SDK session against a MockWebServer whose dispatcher routes by path, then resumes
 * the event edge and checks the client's encrypted challenge answer. The test builds its AES and
 * HMAC from the same parameter that the pairing response gives the session. So frames the test
 * encrypts can be read by the session, and frames the session sends can be decrypted here. The
 * socket listener sends the challenge on open, stores each decrypted client frame in received and
 * answers with an encrypted authenticated frame; the test then reads the first stored frame.
 */
package com.jalnovo.sdk.internal.sockets

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session's event edge pairs before it opens its socket, then speaks encrypted frames only. */
@RunWith(RobolectricTestRunner::class)
class SocketPairingTest {

    private val server = MockWebServer()
    private val crypto = DefaultAndroidCryptoUtils()
    /**
     * Both AES and HMAC come from PARAMETER, the value the /pair response gives the session.
     */
    private val aes = crypto.getAES(PARAMETER)
    private val hmac = crypto.getHMAC(PARAMETER)
    /**
     * Decrypted client frames in arrival order, written from the socket thread.
     */
    private val received = CopyOnWriteArrayList<String>()
    private var session: Session? = null

    @After
    fun tearDown() {
        // Suspends the event edge and waits for it before shutting the server down.
        session?.suspendEventEdge()?.blockingAwait()
        server.shutdown()
    }

    @Test
    fun pairedSocketAnswersTheChallengeEncrypted() {
        // Responses depend on the request path, not on request order.
        server.dispatcher = Edge()
        // Empty plugin list; the session is stored for tearDown.
        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        ).also { session = it }

        // Blocks until the edge resume completes; resumeEventEdge must not return null here.
        session.resumeEventEdge()!!.blockingAwait()

        // The session reports a WebSockets connection once the paired socket is up.
        assertEquals(ConnectionType.webSockets, session.eventsSdk.connectionType)
        val answer = received.first()
        // The client's answer is a pairingClientChallenge frame that echoes the challenge code
        // code-7.
        assertTrue(answer, answer.contains("urn:dss:event:edge:sdk:pairingClientChallenge") && answer.contains("code-7"))
    }

    /** Configuration, device registration, pairing and the paired socket of the edge. */
    private inner class Edge : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = when {
            // Registration, pairing and socket endpoints on this server, with outbound envelopes
            // enabled.
            request.path!!.startsWith("/configuration") -> json("""
                {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"${server.url("/graphql")}","method":"POST"}}}},
                 "connectionPairing":{"client":{"endpoints":{"error_no_region":{"href":"${server.url("/pair")}","method":"POST"}}}},
                 "socket":{"client":{"endpoints":{"error_no_region":{"href":"${server.url("/socket")}","method":"GET"}}}},
                 "eventEdge":{"envelope":{"outboundEnabled":true}}}}
            """)
            request.path == "/graphql" -> json("""
                {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
                 "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
                 "session":{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
                  "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"},
                 "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
            """)
            // Pairing answer with status 201, giving the algorithm parameter and the pairing id
            // and verification.
            request.path == "/pair" -> json("""{"algorithmParameter":"$PARAMETER","pairing":{"id":"pair-1","verification":"verify-1"}}""").setResponseCode(201)
            // Only a socket request with header id pair-1 is upgraded, with the paired encrypted
            // sub-protocol; any other request gets 404.
            request.path == "/socket" && request.getHeader("id") == "pair-1" ->
                MockResponse().setHeader("Sec-WebSocket-Protocol", "vnd.dss.edge.paired.enc+json+binary").withWebSocketUpgrade(Socket())
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** Sends the challenge once open; answers the client's encrypted response with authenticated. */
    private inner class Socket : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The challenge carries code-7 and the same verification as the pairing answer.
            webSocket.send(encrypt(frame("urn:dss:event:edge:sdk:pairingServerChallenge", """{"challengeCode":"code-7","verification":"verify-1"}""")))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames only: the client's replies arrive here and are decrypted with the
            // shared keys.
            received += crypto.decryptWebsocketFrame(aes, hmac, bytes)
            // Each client frame gets an encrypted authenticated reply.
            webSocket.send(encrypt(frame("urn:dss:transport:edge:event:authenticated", "{}")))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Echoes the close code so that the close handshake completes.
            webSocket.close(code, null)
        }
    }

    /**
     * Every server frame is built with the same fixed second and third arguments.
     */
    private fun encrypt(message: String) = crypto.generateWebsocketFrame(aes, hmac, 1L, "0123456789abcdef".encodeUtf8().toByteArray(), message)

    private fun frame(type: String, data: String) =
        """{"id":"${UUID.randomUUID()}","type":"$type","time":"2026-01-01T00:00:00.000Z","source":"edge","data":$data}"""

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Media capabilities proxy that throws on any call.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider

    private companion object {
        /**
         * Base64 text that the pairing response returns and that the test's AES and HMAC are built
         * from.
         */
        const val PARAMETER = "cGFpcmluZy1wYXJhbWV0ZXI="
    }
}
