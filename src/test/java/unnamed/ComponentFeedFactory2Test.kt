/*
 * Checks the component module from ComponentFeedFactory2, which subscribes to socket topics
 * through a FastcastTopicManager and turns incoming ServerMessages into ComponentUpdates. The fake
 * Topics records each subscription and routes one PublishSubject by topic. The fake Layouts
 * returns one section whose feed source is built from the requested URL. Each test attaches a
 * message, observes it, and only then feeds socket messages. A PublishSubject does not replay, so
 * anything sent before observe would be lost.
 */
package unnamed

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import okhttp3.mockwebserver.MockWebServer
import com.evtetec.api.unison.component.ContentApiTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class ComponentFeedFactory2Test {

    /** The socket's topics: what was subscribed, and each topic's messages. */
    private class Topics : FastcastTopicManager {
        /**
         * Topics passed to subscribe, in order. clear() empties the list, which is how the first
         * test sees that presenter.clear() releases the subscription.
         */
        val subscribed = mutableListOf<String>()
        /**
         * One hot stream carries every topic. messages() filters it by topic name, so a push on
         * another topic never reaches that observer.
         */
        val socket = PublishSubject.create<ServerMessage>()
        override fun subscribe(topic: String) { subscribed += topic }
        override fun messages(topic: String): Observable<ServerMessage> = socket.filter { it.topic == topic }
        override fun clear() { subscribed.clear() }
    }

    private class Layouts : HeroRepositoryBase() {
        /**
         * The single section's feed source is "/blogs/<url>/feed". The blog test expects
         * "/blogs/12345/feed", so the URL the presenter passes is 12345.
         */
        override fun fetchLayout(url: String): Single<Layout?> = Single.just(
            Layout(id = url, sections = listOf(
                Section("s1", "Live", DataSource4.FeedSource("/blogs/$url/feed"), emptyList(), Section.Toolbar(emptyList()), null, emptyList()),
            )),
        )
    }

    /**
     * Only op, id, topic and payload vary between test messages; the other fields stay null.
     */
    private fun message(op: MessageType, id: Long, topic: String, payload: String?) =
        ServerMessage(op, null, null, id, topic, payload, null)

    @Test
    fun aBlogsPushOnItsTopicBecomesTheFeedUpdate() {
        val factory = ComponentFeedFactory2()
        val moshi = Moshi.Builder().build()
        // Retrofit needs a base URL before it will build the ComponentApi that the deserializer
        // takes.
        val componentApi = Retrofit.Builder().baseUrl("http://localhost:8080/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ComponentApi::class.java)
        val deserializer = FastcastHintsComponentUpdateDeserializer(
            moshi.adapter(FastcastHintsComponentUpdateDeserializer.Payload::class.java), componentApi,
        )
        val topics = Topics()
        val presenter = factory.createComponentModule(topics, factory.createSession(Layouts()), deserializer)
        val blog = FastcastMessage.Fastcast("gp-blog-12345")

        presenter.attach(blog)
        val updates = presenter.observe(blog).test()
        // Neither the subscribe acknowledgement nor the push on another blog's topic yields an
        // update. Only message 3 does, and its numeric id becomes the update's string id "3".
        topics.socket.onNext(message(MessageType.SUBSCRIBE, 1, "gp-blog-12345", null))
        topics.socket.onNext(message(MessageType.PUSH, 2, "gp-blog-99", """{"a":"UPDATE"}"""))
        topics.socket.onNext(message(MessageType.PUSH, 3, "gp-blog-12345", """{"a":"UPDATE"}"""))

        // The topic is subscribed once, even though three messages arrive.
        assertEquals(listOf("gp-blog-12345"), topics.subscribed)
        // assertValuesOnly also checks that the stream has neither completed nor errored.
        updates.assertValuesOnly(ComponentUpdate.Feed("3", DataSource4.FeedSource("/blogs/12345/feed")))
        presenter.clear()
        // Clearing the presenter empties the manager's list of subscribed topics.
        assertEquals(emptyList<String>(), topics.subscribed)
    }

    @Test
    fun aReplayOnAComponentsTopicFetchesTheWholeComponentAgain() {
        val server = MockWebServer()
        // The only queued response is the component body that the replay fetches.
        server.enqueue(ContentApiTestSupport.json("""{"type":"title","data":{"title":"3 - 1"}}"""))
        val factory = ComponentFeedFactory2()
        val deserializer = FastcastHintsComponentUpdateDeserializer(
            ContentApiTestSupport.moshi().adapter(FastcastHintsComponentUpdateDeserializer.Payload::class.java),
            ContentApiTestSupport.retrofit(server).create(ComponentApi::class.java),
        )
        val topics = Topics()
        val presenter = factory.createComponentModule(topics, factory.createSession(Layouts()), deserializer)
        val update = FastcastMessage.ComponentFastcastUpdate(
            "score-box", FastcastMessage.FastcastUpdate("t-1", listOf("clock"), server.url("/component/1").toString()),
        )

        presenter.attach(update)
        val updates = presenter.observe(update).test()
        // A REPLAY with no payload on the update's topic "t-1" makes the module fetch the
        // component's URL again.
        topics.socket.onNext(message(MessageType.REPLAY, 9, "t-1", null))

        // The replay goes out over HTTP, so the update arrives asynchronously and has to be
        // awaited.
        val result = updates.awaitCount(1).values().single() as ComponentUpdate.UpdateComponent
        assertEquals(true, result.replay)
        assertEquals("3 - 1", (result.data.detail as AdaptiveCardModel.Element2.Title2).text)
        // The refetch sends no snapshot query parameter.
        assertEquals(null, server.takeRequest().requestUrl!!.queryParameter("snapshot"))
        server.shutdown()
    }
}
