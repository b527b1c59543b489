/*
 * Tests HomeFeedScreen as built from the app's section feeds and component catalog. A
 * MockWebServer serves the section feed and its placeholder sources, and a stub Presenter stands
 * in for live updates. refresh fetches the feed and then each placeholder's URL, replacing a
 * placeholder with what it finds and dropping one whose fetch fails. followUpdates attaches each
 * refreshable card's fastcast message to the presenter and swaps a card's lead when an
 * UpdateComponent for its id arrives.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.api.unison.component.ContentApiTestSupport
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A section's feed screen as the home tabs make it (the app's section feeds and card catalogue): its placeholders and live updates. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedScreenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The live updates as the app's fastcast presenter (`AppComponent3.componentUpdates`) hands them on. */
    private val updates = object : Presenter {
        // Records every attached message in order, and clear() empties the record.
        val attached = mutableListOf<FastcastMessage>()
        val stream = PublishSubject.create<ComponentUpdate>()
        // The same subject is returned for every message, so a test pushes an update by calling
        // onNext on stream.
        override fun observe(message: FastcastMessage): Observable<*> = stream
        override fun attach(message: FastcastMessage) { attached += message }
        override fun clear() = attached.clear()
    }

    /**
     * The section's feed source points at the mock server's /feed/latest.
     */
    private fun screen(updates: Presenter = this.updates): HomeFeedScreen {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent
        val section = Section("latest", "Latest", DataSource4.FeedSource(server.url("/feed/latest").toString()), emptyList(),
            Section.Toolbar(emptyList()), null, emptyList())
        return HomeFeedScreen(ScreenArguments("latest", section, null, null), app.sectionFeeds, app.componentCatalog { }, updates)
    }

    @Test
    fun aPlaceholderIsFilledWithWhatItsSourceGivesAndOneThatFindsNothingGoes() = runBlocking {
        // MockWebServer answers requests in queue order: the feed comes first, then "more", then
        // "gone".
        server.enqueue(ContentApiTestSupport.json("""
            {"reflection":"feed/latest","components":[
              {"type":"placeholder","data":{"id":"more","source":{"type":"url","url":"${server.url("/placeholder/more")}"}}},
              {"type":"placeholder","data":{"id":"gone","source":{"type":"url","url":"${server.url("/placeholder/gone")}"}}}]}
        """))
        // This body answers the "more" placeholder with one article-embed-resources component.
        server.enqueue(ContentApiTestSupport.json("""{"components":[{"type":"article-embed-resources","data":{"title":"More","resources":[]}}]}"""))
        // A 500 for the "gone" placeholder, which should then be removed.
        server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(500))
        val screen = screen()

        screen.refresh()

        // takeRequest returns requests in arrival order, so the feed is fetched before its first
        // placeholder.
        assertEquals("/feed/latest", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("/placeholder/more", server.takeRequest().requestUrl!!.encodedPath)
        // single() throws unless exactly one card remains, so the failed "gone" placeholder was
        // dropped and "more" now holds real content.
        assertEquals(false, screen.cards.single().lead.detail is AdaptiveCardModel.Element2.Placeholder2)
    }

    @Test
    fun aLiveUpdateOfAShownCardReplacesItsCard() = runBlocking {
        server.enqueue(ContentApiTestSupport.json("""
            {"reflection":"feed/latest","components":[{"type":"article-embed-resources",
              "refresh":{"type":"fastcastUpdate","data":{"topicId":"live-1","hints":["score"],"dataUrl":"http://localhost/component/1"}},
              "data":{"title":"Scores","resources":[{"title":"1 - 0","action":"newsapp://topic/game"}]}}]}
        """))
        val screen = screen()
        screen.refresh()
        val shown = screen.cards.single()

        // followUpdates runs as a child coroutine of runBlocking, on the same thread, so the test
        // body keeps going.
        val following = launch { screen.followUpdates(screen.subscriptions) }
        // A PublishSubject drops items sent before anyone observes it, so the test waits for the
        // screen's subscription. yield gives the child coroutine turns on the shared thread.
        withTimeout(5_000) { while (!updates.stream.hasObservers()) yield() }
        val update = FeedLead.StandardLead(ArticleListComponentDetail("other", "Scores", listOf(Resource("2 - 0", android.net.Uri.EMPTY))), emptyMap(), emptyMap())
        updates.stream.onNext(ComponentUpdate.UpdateComponent(shown.id, update))
        // An identity check: the screen should hold this very lead object once the update is
        // applied.
        withTimeout(5_000) { while (screen.cards.single().lead !== update) yield() }
        following.cancel()

        // The attached message is keyed by the card id and built from the feed's refresh block:
        // topicId, hints and dataUrl.
        assertEquals(listOf(FastcastMessage.ComponentFastcastUpdate(shown.id,
            FastcastMessage.FastcastUpdate("live-1", listOf("score"), "http://localhost/component/1"))), updates.attached)
        // The card keeps its id when its lead is replaced.
        assertEquals(shown.id, screen.cards.single().id)
        assertEquals(update, screen.cards.single().item!!.lead)
    }
}
