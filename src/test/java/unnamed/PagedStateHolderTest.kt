/*
 * Feeds PagedStateHolder intents and collects the actions it emits for each. The entity API is
 * served by a MockWebServer, and every event sent through the courier is recorded in sent. A
 * LoadPage intent yields a Loading action, then either LoadContent (title, mapped cards, next
 * cursor) or a DeepLinkFilterError when the request fails. A RequestData intent with a cursor asks
 * for the next page with that cursor and the holder's page size, yielding Loading(false) then
 * LoadPage. The courier receives a completion event after a first page and an AdLoadError after a
 * failed one.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.jalvivik.core.logging.LogEvent
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entity page's cycle source: its first and further pages loaded from the entity repository. */
@RunWith(RobolectricTestRunner::class)
class PagedStateHolderTest {

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    private val sent = mutableListOf<EntityEvent>()
    /**
     * A handler that accepts every event and records it in sent, which the tests compare as an
     * exact list.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) { sent += event }
    }, CourierContextChain(Single.never<Any>()))

    private val filters = object : Formatter2 {
        override fun format(event: LogEvent): String = event.toString()
        override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
    }

    private val layouts = LayoutSpec({ Single.just("home") }, { Single.just("watch") }, { Single.just("weather") }, { Single.just("news") })

    /**
     * 10 is the page size, which the next-page request carries as its next query parameter.
     */
    private val holder = PagedStateHolder(
        10,
        EntityFetcher.fetchEntity(
            EntityRequest(),
            ContentApiTestSupport.retrofit(server).create(EntityApi::class.java),
            CardFeedMapper(ResourceStrings(context), DeviceInput(context)),
            layouts,
            filters,
        ),
        DefaultFeatureContext.Builder(),
        courier,
    )

    /**
     * toList waits for the intent's action stream to complete, so each call returns every action
     * for that intent.
     */
    private fun actions(intent: Dependency): List<*> = holder.observe(intent).toList().blockingGet() as List<*>

    private val url get() = server.url("/entity/politics").toString()

    @Test
    fun theFirstPageThenTheNextFromItsCursor() {
        // hasNextPage true with endCursor c2 makes the first page's paging info point at c2.
        server.enqueue(ContentApiTestSupport.json("""
            {"title":"Politics","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "cards":[{"id":"a1","type":"regular","primaryText":"Vote count","content":{"id":"a1","type":"article"}}]}
        """))
        // hasNextPage false with no cursor ends paging, so the second page's paging info has a
        // null cursor.
        server.enqueue(ContentApiTestSupport.json("""
            {"pageInfo":{"hasNextPage":false},
             "cards":[{"id":"a2","type":"regular","primaryText":"Turnout","content":{"id":"a2","type":"article"}}]}
        """))

        val first = actions(Dependency.LoadPage(url, 3))

        // The 3 given with LoadPage is echoed in Loading(true, 3).
        assertEquals(ContentAction.Loading(true, 3), first[0])
        val content = first[1] as ContentAction.LoadContent
        assertEquals("Politics", content.title)
        assertEquals(Request2.ByIdRequest(url, "c2"), content.pagingInfo)
        assertEquals("Vote count", ((content.data.single() as FeedLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
        assertEquals(listOf<EntityEvent>(CompletionEvent), sent)
        // Takes the first page's request off the server so the next takeRequest returns the cursor
        // request.
        server.takeRequest()

        val next = actions(Dependency.RequestData(null, emptyList(), Request2.ByIdRequest(url, "c2")))

        val request = server.takeRequest().requestUrl!!
        assertEquals("c2", request.queryParameter("cursor"))
        assertEquals("10", request.queryParameter("next"))
        // A later page's Loading carries false and no second value.
        assertEquals(ContentAction.Loading(false), next[0])
        val page = next[1] as ContentAction.LoadPage
        assertEquals(Request2.ByIdRequest(url, null), page.pagingInfo)
        assertEquals("Turnout", ((page.data.single() as FeedLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
    }

    @Test
    fun aFailedFirstPageEndsInTheFilterErrorAndIsReported() {
        server.enqueue(MockResponse().setResponseCode(500))

        val actions = actions(Dependency.LoadPage(url, 2))

        // A 500 on the first page ends in the filter error carrying the intent's 2, and the stream
        // completes instead of erroring, or toList would have thrown.
        assertEquals(listOf(ContentAction.Loading(true, 2), ContentAction.DeepLinkFilterError(2)), actions)
        assertTrue(sent.single() is AdLoadError)
    }
}
