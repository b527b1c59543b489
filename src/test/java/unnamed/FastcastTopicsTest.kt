/*
 * Runs the app component's topic manager against a local fastcast server over TLS. The test swaps
 * the component's fastcast client for one that trusts the local certificate and sends every
 * request to the local server over https, so the configured load balancer and the socket it names
 * are both answered here. The tests check a push reaching its subscriber, a dropped socket
 * reopened with the topic subscribed again, and a component update reaching the app's component
 * feed.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.fastcast.messages.incoming.ServerMessage
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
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

/**
 * The app component's live updates against a local fastcast server (MockWebServer over TLS): the
 * configuration's load balancer and the socket it names, both served on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class FastcastTopicsTest {

    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer().apply {
        useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
    }
    /**
     * Path of every request, in arrival order.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.shutdown()

    /** What the server's sockets were sent, in order. */
    private val received = LinkedBlockingQueue<String>()

    /**
     * Serves the load balancer's details and sockets that acknowledge the connect message with
     * session s-N (N counting sockets from 1); a topic's subscription on the first [dropping] sockets
     * drops that socket, on later ones it is answered with [push] (a push on live-1).
     */
    private fun serve(dropping: Int = 0, push: String = """{"op":"P","tc":"live-1","mid":3,"pl":"{\"score\":\"2 - 1\"}"}""") {
        // Numbers sockets from 1, in the order their upgrades are dispatched.
        val sockets = AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                // The load balancer is recognised by a substring of its path; every other request
                // becomes a socket.
                return if (request.path!!.contains("fastcast-web-socket-load-balancer")) {
                    MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("""{"ip":"${server.hostName}","securePort":${server.port},"token":"tok"}""")
                } else MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    // Taken when this listener is built, once per upgraded request.
                    val number = sockets.incrementAndGet()

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        received += text
                        if (text.contains(""""op":"C"""")) webSocket.send("""{"op":"C","rc":200,"sid":"s-$number","hbi":30}""")
                        // Cancel drops the socket at once without a close handshake; sockets
                        // numbered above dropping get the push instead.
                        if (text.contains(""""op":"S"""") && number <= dropping) webSocket.cancel()
                        else if (text.contains(""""op":"S"""")) webSocket.send(push)
                    }
                })
            }
        }
    }

    /** The app component's topics, its live updates' client trusting the local server. */
    private fun topics(): FastcastTopicManager {
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        app.appComponent.fastcastClient = OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("https").host(server.hostName).port(server.port).build()
                // The rebuilt request keeps its path and query but names the local server's host
                // and port over https.
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
        return app.appComponent.fastcastTopics
    }

    @Test
    fun aPushOnAnObservedTopicReachesItsSubscriber() {
        serve()
        val messages = LinkedBlockingQueue<ServerMessage>()

        val topics = topics()
        // Subscribes first, then observes; the push arrives on the observed stream.
        topics.subscribe("live-1")
        val subscription = topics.messages("live-1").subscribe { messages += it }

        val message = messages.poll(10, TimeUnit.SECONDS)!!
        // The payload is the push's pl string as sent.
        assertEquals("""{"score":"2 - 1"}""", message.payload)
        // First the load-balancer request, then the socket upgrade; a failing check shows the path
        // it saw.
        assertTrue(paths.first(), paths.first().startsWith("/content/fastcast-web-socket-load-balancer"))
        assertTrue(paths[1], paths[1].startsWith("/FastcastService/pubsub/profiles/"))
        subscription.dispose()
    }

    @Test
    fun aSocketTheServerDropsIsOpenedAgainAndTheTopicSubscribedOnTheNewSession() {
        // The first socket is dropped at its subscription, and the second gets the push.
        serve(dropping = 1)
        val messages = LinkedBlockingQueue<ServerMessage>()

        val topics = topics()
        topics.subscribe("live-1")
        val subscription = topics.messages("live-1").subscribe { messages += it }

        // The longer wait leaves room for the reconnect.
        assertEquals("live-1", messages.poll(20, TimeUnit.SECONDS)!!.topic)
        // Polls without blocking until the queue is empty, taking everything the sockets were
        // sent; the topic is subscribed again under the new session s-2.
        assertEquals(
            listOf("""{"op":"C"}""", """{"tc":"live-1","sid":"s-1","op":"S"}""", """{"op":"C"}""", """{"tc":"live-1","sid":"s-2","op":"S"}"""),
            generateSequence { received.poll() }.toList(),
        )
        subscription.dispose()
    }

    @Test
    fun aComponentsLiveUpdateReachesTheComponentFeedThroughTheApp() {
        serve(push = """{"op":"P","tc":"live-1","mid":5,"pl":"{\"snapshotId\":42,\"hints\":[\"clock\"]}"}""")
        // A second, plain HTTP server holds the component body, answered once.
        val content = MockWebServer()
        content.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"type":"title","data":{"title":"2 - 1"}}"""))
        // Called only to swap the client; the returned topics are not used.
        topics()
        val updates = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.componentUpdates
        val update = FastcastMessage.ComponentFastcastUpdate(
            "score-box", FastcastMessage.FastcastUpdate("live-1", listOf("score", "clock"), content.url("/component/1").toString()),
        )
        val feed = LinkedBlockingQueue<Any>()

        updates.attach(update)
        val subscription = updates.observe(update).subscribe { feed += it }

        val result = feed.poll(10, TimeUnit.SECONDS) as ComponentUpdate.UpdateComponent
        assertEquals("score-box", result.id)
        assertEquals("2 - 1", (result.data.detail as AdaptiveCardModel.Element2.Title2).text)
        val path = content.takeRequest().path!!
        // The snapshot id 42 from the push comes first in the query, followed by the platform.
        assertTrue(path, path.startsWith("/component/1?snapshot=42&platform=android"))
        subscription.dispose()
        content.shutdown()
    }
}
