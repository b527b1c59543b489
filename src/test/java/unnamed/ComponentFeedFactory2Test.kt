package unnamed

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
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
        val subscribed = mutableListOf<String>()
        val socket = PublishSubject.create<ServerMessage>()
        override fun subscribe(topic: String) { subscribed += topic }
        override fun messages(topic: String): Observable<ServerMessage> = socket.filter { it.topic == topic }
        override fun clear() { subscribed.clear() }
    }

    private class Layouts : HeroRepositoryBase() {
        override fun fetchLayout(url: String): Single<Layout?> = Single.just(
            Layout(id = url, sections = listOf(
                Section("s1", "Live", DataSource4.FeedSource("/blogs/$url/feed"), emptyList(), Section.Toolbar(emptyList()), null, emptyList()),
            )),
        )
    }

    private fun message(op: MessageType, id: Long, topic: String, payload: String?) =
        ServerMessage(op, null, null, id, topic, payload, null)

    @Test
    fun aBlogsPushOnItsTopicBecomesTheFeedUpdate() {
        val factory = ComponentFeedFactory2()
        val moshi = Moshi.Builder().build()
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
        topics.socket.onNext(message(MessageType.SUBSCRIBE, 1, "gp-blog-12345", null))
        topics.socket.onNext(message(MessageType.PUSH, 2, "gp-blog-99", """{"a":"UPDATE"}"""))
        topics.socket.onNext(message(MessageType.PUSH, 3, "gp-blog-12345", """{"a":"UPDATE"}"""))

        assertEquals(listOf("gp-blog-12345"), topics.subscribed)
        updates.assertValuesOnly(ComponentUpdate.Feed("3", DataSource4.FeedSource("/blogs/12345/feed")))
        presenter.clear()
        assertEquals(emptyList<String>(), topics.subscribed)
    }
}
