package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.BrowseLandingApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The browse landing feed: its URL from the configuration, fetched and mapped into the feed's leads. */
@RunWith(RobolectricTestRunner::class)
class BrowseLandingRepositoryTest {

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): BrowseSource = BrowseLandingRepository(
        ContentApiTestSupport.retrofitServing(server).create(BrowseLandingApi::class.java),
        CardFeedMapper(ResourceStrings(context), DeviceInput(context)),
        ContentApiTestSupport.endpoints(context))

    @Test
    fun landingCardsWithATitleBecomeTheFeedsLeads() {
        server.enqueue(ContentApiTestSupport.json("""
            {"title":"Browse","reflection":"browse","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "metadata":{"canonicalUrl":"https://example.com/browse","flags":["premium"]},
             "cards":[
              {"id":"a1","type":"regular","primaryText":"Storm season","content":{"id":"a1","type":"article"}},
              {"id":"a2","type":"regular","primaryText":"  "}]}
        """))

        val landing = repository().load().blockingGet()

        assertEquals("/content/browse", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("Browse", landing.title)
        assertEquals("c2", landing.pageInfo!!.value)
        assertTrue(ArticleMetadata.isPremium(landing.metadata))
        // The card with a blank title is dropped.
        val lead = landing.data.single() as FeedLead.CardLead
        assertEquals("Storm season", (lead.detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
        assertEquals(ComponentContent.CacheKeyPair(Article2::class.java, "a1"), lead.content)
    }
}
