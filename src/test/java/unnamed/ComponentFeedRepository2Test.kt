/*
 * Checks ComponentFeedRepository2 against a MockWebServer. observeUpdates and observe fetch a feed
 * through ComponentFeedApi and map its components into FeedLeads, while find fills a placeholder
 * group from the placeholder's own URL. Each test queues one response, runs the call blocking,
 * then checks both the recorded request and the mapped result. The server is shut down after every
 * test.
 */
package unnamed

import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.jalvivik.core.logging.LogEvent
import kotlin.sequences.Sequence
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A component feed fetched through the repository and mapped by the feed's component mapper. */
@RunWith(RobolectricTestRunner::class)
class ComponentFeedRepository2Test {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The selected filters as they are: the app's query parameter transformer is not in the tree. */
    private val filters = object : Formatter2 {
        // Events are formatted with their own toString.
        override fun format(event: LogEvent): String = event.toString()
        // The list is returned as a sequence, unchanged, so query parameters reach the request as
        // the model gives them.
        override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
    }

    private val repository = ComponentFeedRepository2(
        ContentApiTestSupport.retrofit(server).create(ComponentFeedApi::class.java), filters, CompletableRegistry(), false)

    @Test
    fun feedComponentsAreFetchedWithTheFiltersAndEntryAndMappedIntoLeads() {
        server.enqueue(ContentApiTestSupport.json("""
            {"reflection":"feed/home","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "components":[
              {"type":"badge","data":{"title":"Live","tags":["style:live"]}},
              {"type":"divider","data":{},"tags":["spacing:large"]}]}
        """))
        val model = ComponentModel(
            DataSource4.FeedSource(server.url("/feed/home").toString()),
            queryParams = listOf(MappedEntry("region", "us")),
            config = ModelConfig.EntryIdParams("e1"),
        )

        // blockingFirst takes the first emission only, which is expected to be a ComponentFeed.
        val feed = repository.observeUpdates(model).blockingFirst() as ComponentFeed

        val request = server.takeRequest().requestUrl!!
        assertEquals("/feed/home", request.encodedPath)
        assertEquals("us", request.queryParameter("region"))
        // ModelConfig.EntryIdParams becomes the entry-id parameter, sent alongside the model's own
        // query parameters.
        assertEquals("e1", request.queryParameter("entry-id"))
        val (badge, divider) = feed.data.map { (it as FeedLead).detail() }
        // The badge's "style:live" tag maps to the LIVE style.
        assertEquals(AbcBadgeComponentDetail.BadgeStyle.LIVE, (badge as AbcBadgeComponentDetail).style)
        assertEquals("Live", badge.primaryText)
        assertEquals(listOf("spacing:large"), (divider as AbcDividerComponentDetail).tags)
        // The response's endCursor becomes the page info value.
        assertEquals("c2", feed.pageInfo!!.value)
    }

    @Test
    fun breakingNewsAndTheThemedTakeoverAfterItBecomeOneTakeover() {
        server.enqueue(ContentApiTestSupport.json("""
            {"reflection":"feed/home","components":[
              {"type":"breaking-news","data":{"id":"bn1","primaryText":"Storm warning"}},
              {"type":"node","tags":["style:takeover","theme:dark"],
               "data":{"id":"n1","components":[{"type":"divider","data":{}}]}},
              {"type":"divider","data":{}}]}
        """))

        val feed = repository.observeUpdates(ComponentModel(DataSource4.FeedSource(server.url("/feed/home").toString())))
            .blockingFirst() as ComponentFeed

        // Three components come back as two leads: the breaking news is folded into the takeover
        // node that follows it, and the trailing divider stays on its own.
        assertEquals(2, feed.data.size)
        val takeover = (feed.data[0] as FeedLead).detail() as AdaptiveCardModel.Element2.ClusterContainer
        assertEquals("n1", takeover.id)
        // The node's "style:takeover" tag becomes "style:takeoverParent", and the theme tag is
        // kept.
        assertEquals(listOf("style:takeoverParent", "theme:dark"), takeover.tags)
        // The breaking news comes first among the takeover's children, and every child gets
        // "style:takeoverChild" appended as its last tag.
        val (news, container) = takeover.children.map { it.detail() }
        assertEquals("Storm warning", (news as AbcBreakingNewsComponentDetail).primaryText)
        assertEquals("style:takeoverChild", news.tags.last())
        assertEquals("style:takeoverChild", (container as AdaptiveCardModel.Element2.ClusterContainer).tags.last())
        assertEquals(AbcDividerComponentDetail::class.java, (feed.data[1] as FeedLead).detail()::class.java)
    }

    @Test
    fun aFurtherPageIsFetchedFromItsCursorLeavingOutTheIdsShown() {
        server.enqueue(ContentApiTestSupport.json("""{"reflection":"feed/home","components":[{"type":"divider","data":{}}]}"""))
        val model = ComponentModel(
            DataSource4.FeedSource(server.url("/feed/home").toString()),
            sort = SortOption2("Newest", "newest"),
            config = ModelConfig.PageParams("c2", 10, listOf("a1", "a2")),
        )

        val page = repository.observe(model).blockingFirst() as ComponentFeed

        val request = server.takeRequest().requestUrl!!
        assertEquals("c2", request.queryParameter("cursor"))
        assertEquals("10", request.queryParameter("next"))
        assertEquals("newest", request.queryParameter("sort"))
        // The cursor and page size from PageParams are sent as cursor and next, the sort option's
        // value as sort, and the already-shown ids joined by commas as exclude.
        assertEquals("a1,a2", request.queryParameter("exclude"))
        assertEquals(1, page.data.size)
    }

    /**
     * A stacked placeholder whose URL points at /placeholder/<id> on the mock server and which
     * carries one style:grid tag.
     */
    private fun placeholder(id: String) = FeedLead.CardLead(
        AdaptiveCardModel.GroupItem.GroupPlaceholder(id, PrismContentConfiguration(LayoutConfig.Linear(LayoutConfig.LayoutDirection2.VERTICAL)),
            null, null, server.url("/placeholder/$id").toString(), listOf("style:grid")),
        ModuleType.STACKED, ComponentContent.ImageSourceNone)

    @Test
    fun aPlaceholderGroupIsFilledWithItsFetchedComponents() {
        server.enqueue(ContentApiTestSupport.json("""{"components":[{"type":"divider","data":{}}]}"""))

        // A successful fetch turns the placeholder CardLead into a StandardLead whose
        // ClusterContainer keeps the placeholder's id and tags.
        val lead = repository.find(placeholder("latest")).blockingGet() as FeedLead.StandardLead

        assertEquals("/placeholder/latest", server.takeRequest().requestUrl!!.encodedPath)
        val container = lead.detail as AdaptiveCardModel.Element2.ClusterContainer
        assertEquals("latest", container.id)
        assertEquals(listOf("style:grid"), container.tags)
        assertEquals(AbcDividerComponentDetail::class.java, container.children.single().detail()::class.java)
    }

    @Test
    fun anEmptyGroupOfInterestsIsHiddenAndCarriesItsRecommendationsSource() {
        server.enqueue(ContentApiTestSupport.json("""{"components":[]}"""))
        val group = placeholder("based-on-interests")

        val container = (repository.find(group).blockingGet() as FeedLead.StandardLead).detail as AdaptiveCardModel.Element2.ClusterContainer

        // For "based-on-interests" with no components, the module and hidden tags are appended
        // after the placeholder's own tag.
        assertEquals(listOf("style:grid", "module:basedOnInterest", "display:hidden"), container.tags)
        val url = (group.detail as AdaptiveCardModel.GroupItem.GroupPlaceholder).url
        // The container's content carries a Recommendations source built from the placeholder's
        // URL.
        assertEquals(RecommendationsSource.Recommendations("InterestBasedRecommendationsId", url),
            (container.content as ComponentContent.VideoContent).value)
    }

    @Test
    fun aPlaceholderThatFailsToLoadBecomesItsErrorGroup() {
        server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(500))

        // A 500 response does not fail the Single. The lead stays a CardLead, now holding an
        // ErrorGroup with the same id.
        val lead = repository.find(placeholder("latest")).blockingGet() as FeedLead.CardLead

        assertEquals("latest", (lead.detail as AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup).id)
    }
}
