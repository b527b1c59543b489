/*
 * Checks how LayoutLoader maps a served layout into a Layout, with the Retrofit API built on a
 * per-test MockWebServer. The loader's lookup resolves any id to "layouts/<id>" without a network
 * call. Each test enqueues one JSON body, fetches by an id key and blocks on the Single. The first
 * test covers the request path, the header card, section filtering, feed and download sources,
 * refresh updates and toolbar items. The second covers inline components and display options.
 */
package unnamed

import com.evtetec.api.unison.ExtendedPlayerApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import io.reactivex.Single
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdaptiveCardModel.Element2

/** An entity layout fetched at the address its id resolves to, with its header card and its sections mapped for the app. */
@RunWith(RobolectricTestRunner::class)
class LayoutLoaderTest {

    /**
     * ContentApiTestSupport.retrofit(server) builds the API on this server; tearDown shuts it down
     * after each test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Maps id topic-1 to layouts/topic-1, which is the request path checked below.
     */
    private val loader = LayoutLoader(
        LookupSource { id -> Single.just("layouts/$id") },
        ContentApiTestSupport.retrofit(server).create(ExtendedPlayerApi::class.java),
    )

    @Test
    fun theLayoutComesWithItsHeaderLeadAndTheSectionsTheAppShows() {
        server.enqueue(ContentApiTestSupport.json("""
            {"layout":{"id":"topic-1","reflection":"/topic-1",
             "header":{"type":"card","data":{"card":{"id":"a1","type":"regular","primaryText":"Storm season"}}},
             "sections":[
              {"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"},
               "refresh":[{"type":"fastcast","data":{"id":"topic-news"}}],
               "actionBar":{"items":[
                {"type":"sort","identifier":"s","title":"Sort","sorts":{"queryName":"sort","verticals":[{"text":"Newest","value":"new"},{"text":"Oldest"}]}},
                {"type":"sort","identifier":"s2","sorts":{"verticals":[{"text":"Newest","value":"new"}]}},
                {"type":"direct","identifier":"d","target":"newsapp://settings","title":"Settings"}]}},
              {"id":"saved","title":"Saved","source":{"type":"custom","identifier":"downloads"}},
              {"id":"other","title":"Other","source":{"type":"custom","identifier":"recent"}}]}}
        """))

        // The key's query params are expected on the resolved address; blockingGet waits for the
        // Single to finish.
        val layout = loader.fetch(SearchNavKey.Id("topic-1", queryParams = mapOf("edition" to "us"))).blockingGet() as Layout

        // The lookup's layouts/topic-1 with a leading slash, followed by edition=us from the key.
        assertEquals("/layouts/topic-1?edition=us", server.takeRequest().path)
        // The header's card of type regular comes back as a RegularCard that keeps its
        // primaryText.
        assertEquals("Storm season", ((layout.header as FeedLead.CardLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
        // The custom source that is not the downloads is left out.
        assertEquals(listOf("latest", "saved"), layout.sections.map { it.id })
        val latest = layout.sections[0]
        // A feed source keeps its url.
        assertEquals(DataSource4.FeedSource("/feed/latest"), latest.dataSource)
        // The fastcast refresh entry's data id becomes a Fastcast update.
        assertEquals(listOf(FastcastMessage.Fastcast("topic-news")), latest.updates)
        // A sort item without a query name is left out; a choice without a value is dropped.
        val (sort, direct) = latest.toolbar.items
        // Of the two served choices only Newest, with value new, remains, and the query name sort
        // is kept.
        assertEquals(SortConfiguration("sort", listOf(SortOption2("Newest", "new"))), (sort as Section.Toolbar.Item.Sort).sort)
        // The direct item's target becomes its action's tap action.
        assertEquals("newsapp://settings", (direct as Section.Toolbar.Item.Direct).action.tap!!.action)
        // The custom source with identifier downloads maps to DownloadSource.
        assertEquals(DataSource4.DownloadSource, layout.sections[1].dataSource)
    }

    @Test
    fun inlineComponentsAreMappedInPlaceAndADisplayOptionNeedsATargetAndAKnownMode() {
        // One section with an inline title component and three display-option items that differ in
        // target and selected mode.
        server.enqueue(ContentApiTestSupport.json("""
            {"layout":{"id":"t","reflection":"/t","header":null,"sections":[
              {"id":"top","title":"Top","source":{"type":"components","components":[{"type":"title","data":{"title":"Top stories"}}]},
               "actionBar":{"items":[
                {"type":"displayOption","identifier":"d","target":"/feed/top","displayOptions":{"selectedValue":"grid","verticals":[{"text":"List","value":"list"},{"text":"Grid","value":"grid"},{"text":"Cards","value":"cards"}]}},
                {"type":"displayOption","identifier":"d2","displayOptions":{"selectedValue":"grid","verticals":[{"text":"List","value":"list"}]}},
                {"type":"displayOption","identifier":"d3","target":"/feed/top","displayOptions":{"selectedValue":"cards","verticals":[{"text":"List","value":"list"}]}}]}}]}}
        """))

        // single() fails unless exactly one section comes back.
        val section = (loader.fetch(SearchNavKey.Id("t")).blockingGet() as Layout).sections.single()

        // Inline components give an UnsupportedSource holding them already mapped; the title
        // component becomes a StandardLead.
        val lead = (section.dataSource as DataSource4.UnsupportedSource).components.single() as FeedLead.StandardLead
        assertEquals("Top stories", (lead.detail as Element2.Title2).text)
        // Only the first item has both a target and a mode the app knows; its unknown mode choice is dropped.
        val option = (section.toolbar.items.single() as Section.Toolbar.Item.DisplayOption).displayOption
        // Expected: the target with ?displayOption= appended, GRID taken from selectedValue, List
        // and Grid in served order, and the active grid icon.
        assertEquals(ItemsProvider("/feed/top?displayOption=", LayoutMode.GRID, listOf(Item2("List", LayoutMode.LIST), Item2("Grid", LayoutMode.GRID)), DrawableIds.icon_grid_active), option)
    }
}
