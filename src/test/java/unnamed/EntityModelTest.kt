/*
 * Checks the page repository that EntityFetcher.fetchEntity returns against a MockWebServer,
 * covering both the request it sends and the page it maps. Each test enqueues one JSON response
 * and calls the repository on the test thread with blockingGet. It then reads the recorded request
 * with takeRequest and asserts on the mapped page. The repository is built when the test instance
 * is created, from a Retrofit EntityApi aimed at the server, a CardFeedMapper using the
 * Robolectric application context, four fixed layout names and a pass-through formatter.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.jalvivik.core.logging.LogEvent
import io.reactivex.Single
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An entity's pages through the repository the entity module provides. */
@RunWith(RobolectricTestRunner::class)
class EntityModelTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server and
     * response queue, and tearDown shuts it down afterwards.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    /** The selected filters as they are: the app's query parameter transformer is not in the tree. */
    private val filters = object : Formatter2 {
        override fun format(event: LogEvent): String = event.toString()
        override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
    }

    /**
     * Each of the four layout lookups answers at once with a fixed name, so mapping never waits on
     * another source.
     */
    private val layouts = LayoutSpec({ Single.just("home") }, { Single.just("watch") }, { Single.just("weather") }, { Single.just("news") })

    private val repository: PageRepository = EntityFetcher.fetchEntity(
        EntityRequest(),
        ContentApiTestSupport.retrofit(server).create(EntityApi::class.java),
        CardFeedMapper(ResourceStrings(context), DeviceInput(context)),
        layouts,
        filters,
    )

    @Test
    fun theEntitysFirstPageIsMappedWithItsCardsAndNextCursor() {
        // The second card has blank primaryText and no content, so it is the card the single()
        // check at the end expects to be dropped.
        server.enqueue(ContentApiTestSupport.json("""
            {"title":"Politics","reflection":"entity/politics","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "cards":[
              {"id":"a1","type":"regular","primaryText":"Vote count","content":{"id":"a1","type":"article"}},
              {"id":"a2","type":"regular","primaryText":" "}]}
        """))

        // The full server URL is passed in, so the path checked next comes from this argument and
        // not from the JSON's "reflection" field.
        val page = repository.loadFirstPage(server.url("/entity/politics").toString()).blockingGet()

        assertEquals("/entity/politics", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("Politics", page.title)
        // pageInfo.value carries the response's endCursor, which is "c2" here.
        assertEquals("c2", page.pageInfo!!.value)
        assertNull(page.lead)
        // single() fails on zero cards or on more than one, so this line also proves the blank
        // card a2 was filtered out.
        val card = page.cards.single() as FeedLead.CardLead
        assertEquals("Vote count", (card.detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
    }

    @Test
    fun aFurtherPageIsFetchedFromTheCursorWithTheFiltersAndSort() {
        // An empty page with hasNextPage false is enough, because this test checks the outgoing
        // request.
        server.enqueue(ContentApiTestSupport.json("""{"cards":[],"pageInfo":{"hasNextPage":false}}"""))

        // The arguments become the query parameters checked below: cursor "c2" becomes cursor=c2,
        // 10 becomes next=10, the MappedEntry becomes region=us, and "newest" becomes sort=newest.
        val page = repository.loadByKey(server.url("/entity/politics").toString(), "c2", 10,
            listOf(MappedEntry("region", "us")), "newest").blockingGet()

        val request = server.takeRequest().requestUrl!!
        assertEquals("/entity/politics", request.encodedPath)
        assertEquals("c2", request.queryParameter("cursor"))
        assertEquals("10", request.queryParameter("next"))
        assertEquals("us", request.queryParameter("region"))
        assertEquals("newest", request.queryParameter("sort"))
        // pageInfo.flag follows hasNextPage, which is false in the enqueued response.
        assertEquals(false, page.pageInfo!!.flag)
    }
}
