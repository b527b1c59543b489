/*
 * Checks the live-update connection against a MockWebServer over TLS. A loader fetches server
 * details (host, TLS port, token) from /details. The connection then opens a socket at that host
 * and port, sends a connect message and emits states: Disconnected, Connected with the session id,
 * Message for pushes, and Shutdown on the kill switch. The listener records every frame, opened
 * socket and closed socket in thread-safe queues, so the test thread can block on them. Retries go
 * through the config's retry policy.
 */
package unnamed

import com.evtetec.fastcast.messages.OperationAdapter
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The live-update socket against a local fastcast server (MockWebServer over TLS): the load
 * balancer's server details, then the socket at the details' host and port.
 */
@RunWith(RobolectricTestRunner::class)
class FastcastConnectionTest {

    /**
     * Self-signed certificate for localhost: the server presents it, and the client trusts it
     * alone.
     */
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer().apply {
        // The false flag tells MockWebServer it is not a tunnelling proxy.
        useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
    }
    /**
     * One client serves the details call, the sockets and the component fetches, so all of them
     * trust the same certificate.
     */
    private val client = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().let {
        OkHttpClient.Builder().sslSocketFactory(it.sslSocketFactory(), it.trustManager).build()
    }
    /**
     * Registers the OperationAdapter on the one Moshi shared by the details API and the
     * connection.
     */
    private val moshi = Moshi.Builder().add(OperationAdapter()).build()

    /** What the fastcast server got on each socket, and the sockets it holds. */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Sockets in the order they opened; the closed queue gets a socket when the server sees it
     * closing or failing.
     */
    private val sockets = CopyOnWriteArrayList<WebSocket>()
    private val closed = LinkedBlockingQueue<WebSocket>()
    /**
     * Paths of socket upgrades and component fetches; the details request is not recorded.
     */
    private val socketPaths = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Serves the details, then a socket whose answer to the connect message is [acks] in turn; the
     * first socket then sends [heartbeats] heartbeats, one each half second, and answers a topic's
     * subscription with [push]. Other paths are answered with [component].
     */
    private fun serve(vararg acks: String, heartbeats: Int = 0, push: String? = null, component: String = "{}") {
        // One queue shared by every socket, so the n-th answered message gets the n-th ack; once
        // it is empty, further messages get no reply.
        val answers = LinkedBlockingQueue(acks.toList())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/component/")) {
                    socketPaths += request.path!!
                    MockResponse().setHeader("Content-Type", "application/json").setBody(component)
                } else if (request.path == "/details") {
                    MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("""{"ip":"${server.hostName}","securePort":${server.port},"token":"tok"}""")
                } else {
                    socketPaths += request.path!!
                    MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                        override fun onOpen(webSocket: WebSocket, response: Response) {
                            sockets += webSocket
                        }

                        override fun onMessage(webSocket: WebSocket, text: String) {
                            received += text
                            // With no push configured, a subscribe message returns here, before
                            // any ack is polled.
                            if (text.contains("""op":"S""")) webSocket.send(push ?: return)
                            webSocket.send(answers.poll() ?: return)
                            // A new heartbeat thread starts for each answered message while only
                            // one socket is open, so only the first socket sends heartbeats.
                            if (sockets.size == 1) Thread {
                                repeat(heartbeats) {
                                    Thread.sleep(500)
                                    webSocket.send("""{"op":"H"}""")
                                }
                            }.start()
                        }

                        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                            closed += webSocket
                        }

                        // A failure counts as closed too, so a dropped socket is seen like a
                        // closed one.
                        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                            closed += webSocket
                        }
                    })
                }
        }
    }

    /**
     * Builds a connection for profile-1 whose retry policy records each cause and retries at once,
     * returning an empty disposable; by default the kill switch never fires.
     */
    private fun connection(killSwitch: KillSwitch = KillSwitch { Observable.never<Unit>() }, retries: MutableList<WebSocketEvent> = mutableListOf()) =
        FastcastConnection(
            "profile-1",
            FastcastConfig(
                FastcastConfig.Heartbeat(TimeSpan(1, TimeUnit.MINUTES), TimeSpan(1, TimeUnit.SECONDS)),
                TimeSpan(5, TimeUnit.SECONDS),
                { cause, retry -> retries += cause; retry(); Disposables.empty() },
                30,
            ),
            ServerDetailsLoader(
                Single.just(server.url("/details").toString()),
                Retrofit.Builder().baseUrl(server.url("/")).client(client)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(WebSocketServerDetailsApi::class.java),
            ),
            client,
            moshi,
            killSwitch,
        )

    /**
     * Waits up to 10 s; on timeout the !! throws, which fails the test.
     */
    private fun <T> LinkedBlockingQueue<T>.next(): T = poll(10, TimeUnit.SECONDS)!!

    @Test
    fun connectsAndDeliversTheServersMessagesUntilUnsubscribed() {
        serve("""{"op":"C","rc":200,"sid":"session-1","hbi":30}""")
        val states = LinkedBlockingQueue<FastcastConnection.ConnectionState>()

        val subscription = connection().states.subscribe { states += it }

        // Disconnected comes first, before the socket's acknowledgement arrives.
        assertEquals(FastcastConnection.ConnectionState.Disconnected, states.next())
        assertEquals("""{"op":"C"}""", received.next())
        assertEquals("session-1", (states.next() as FastcastConnection.ConnectionState.Connected).sessionId)
        // The socket URL carries the profile in its path and the details token as a query
        // parameter.
        assertEquals("/FastcastService/pubsub/profiles/profile-1?TrafficManager-Token=tok", socketPaths.single())

        // A push sent from the server side shows up as a Message state.
        sockets.single().send("""{"op":"P","tc":"topic-1","pl":"{}","mid":7}""")
        val message = (states.next() as FastcastConnection.ConnectionState.Message).actual
        assertEquals(MessageType.PUSH, message.operation)
        assertEquals("topic-1", message.topic)

        subscription.dispose()
        // Disposing the states subscription closes the socket.
        assertEquals(sockets.single(), closed.next())
    }

    @Test
    fun aRefusedConnectOpensAnotherSocketThroughTheRetryPolicy() {
        // The first socket's ack has code 401 and no session id; the second socket gets 200 and
        // session-2.
        serve("""{"op":"C","rc":401}""", """{"op":"C","rc":200,"sid":"session-2"}""")
        val states = LinkedBlockingQueue<FastcastConnection.ConnectionState>()
        val retries = CopyOnWriteArrayList<WebSocketEvent>()

        val subscription = connection(retries = retries).states.subscribe { states += it }

        // Skips states until the connection is up.
        while (states.next() !is FastcastConnection.ConnectionState.Connected) Unit
        assertEquals(2, sockets.size)
        // Exactly one retry, caused by the refused acknowledgement, and the first socket is the
        // one closed.
        assertTrue(retries.single() is WebSocketEvent.ConnectionAcknowledgementFailed)
        assertEquals(sockets[0], closed.next())
        subscription.dispose()
    }

    @Test
    fun theKillSwitchShutsTheConnectionDown() {
        serve("""{"op":"C","rc":200,"sid":"session-3"}""")
        val kill = PublishSubject.create<Unit>()
        val states = LinkedBlockingQueue<FastcastConnection.ConnectionState>()

        // The kill switch is a lambda returning the subject, so a value on the subject fires it.
        connection(killSwitch = { kill }).states.subscribe { states += it }
        while (states.next() !is FastcastConnection.ConnectionState.Connected) Unit

        kill.onNext(Unit)

        // Once it fires, the state is Shutdown and the only socket is closed.
        assertEquals(FastcastConnection.ConnectionState.Shutdown, states.next())
        assertEquals(sockets.single(), closed.next())
    }

    @Test
    fun heartbeatsKeepTheSocketAndTheirSilenceOpensAnother() {
        // The first ack sets hbi to 2, and its socket sends 6 heartbeats 500 ms apart, about 3 s
        // in all; the second socket sends none.
        serve("""{"op":"C","rc":200,"sid":"session-4","hbi":2}""", """{"op":"C","rc":200,"sid":"session-5"}""", heartbeats = 6)
        val states = LinkedBlockingQueue<FastcastConnection.ConnectionState>()
        val retries = CopyOnWriteArrayList<WebSocketEvent>()

        val subscription = connection(retries = retries).states.subscribe { states += it }
        while (states.next() !is FastcastConnection.ConnectionState.Connected) Unit

        // While heartbeats arrive over these 3 s, no second socket is opened.
        Thread.sleep(3000)
        assertEquals(1, sockets.size)

        // After the heartbeats stop, the connection reconnects; states before the new Connected
        // are skipped.
        var state = states.next()
        while (state !is FastcastConnection.ConnectionState.Connected) state = states.next()
        assertEquals("session-5", state.sessionId)
        // The only retry cause is the heartbeat timeout.
        assertEquals(WebSocketEvent.HeartbeatTimeout, retries.single())
        subscription.dispose()
    }

    @Test
    fun aComponentsTopicOnTheSocketUpdatesTheComponentFeed() {
        // The push's payload holds snapshot 42 and hint clock, and the component path returns a
        // title "2 - 1".
        serve(
            """{"op":"C","rc":200,"sid":"session-6"}""",
            push = """{"op":"P","tc":"t-1","mid":5,"pl":"{\"snapshotId\":42,\"hints\":[\"clock\"]}"}""",
            component = """{"type":"title","data":{"title":"2 - 1"}}""",
        )
        // The component API runs on the same server and client, with the content models' Moshi.
        val componentApi = Retrofit.Builder().baseUrl(server.url("/")).client(client)
            .addConverterFactory(MoshiConverterFactory.create(ContentApiTestSupport.moshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ComponentApi::class.java)
        // Reads the push payload and fetches the component through the API.
        val deserializer = FastcastHintsComponentUpdateDeserializer(
            ContentApiTestSupport.moshi().adapter(FastcastHintsComponentUpdateDeserializer.Payload::class.java), componentApi,
        )
        val factory = ComponentFeedFactory2()
        // The module joins a topic manager over one connection with a session whose layout fetch
        // never emits.
        val presenter = factory.createComponentModule(
            ConnectionTopicManager(Single.just(connection()), moshi), factory.createSession(object : HeroRepositoryBase() {
                override fun fetchLayout(url: String) = Single.never<Layout?>()
            }), deserializer,
        )
        // Component score-box on topic t-1, with hints score and clock, fetched from /component/1.
        val update = FastcastMessage.ComponentFastcastUpdate(
            "score-box", FastcastMessage.FastcastUpdate("t-1", listOf("score", "clock"), server.url("/component/1").toString()),
        )
        val updates = LinkedBlockingQueue<Any>()

        presenter.attach(update)
        val subscription = presenter.observe(update).subscribe { updates += it }

        val result = updates.next() as ComponentUpdate.UpdateComponent
        assertEquals("score-box", result.id)
        assertEquals("2 - 1", (result.data.detail as AdaptiveCardModel.Element2.Title2).text)
        // The fetch adds the push's snapshot id as the snapshot query parameter.
        assertEquals("/component/1?snapshot=42", socketPaths.last())
        assertEquals("""{"op":"C"}""", received.next())
        // The subscribe message names the topic and the session id from the connect
        // acknowledgement.
        assertEquals("""{"tc":"t-1","sid":"session-6","op":"S"}""", received.next())

        presenter.clear()
        // Clearing the presenter unsubscribes the topic on the same session.
        assertEquals("""{"tc":"t-1","sid":"session-6","op":"U"}""", received.next())
        subscription.dispose()
    }
}
