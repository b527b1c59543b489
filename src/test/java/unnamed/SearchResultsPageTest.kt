/*
 * Parses a search response with the shared test Moshi and maps it to a page with CardFeedMapper.
 * SearchEffects then runs over an Item3 whose every method answers that same page, so whichever
 * fetch a query change picks, the state comes from this response. The final Loaded state's
 * results, filters and query item are checked.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.api.unison.raw.search.SearchResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search results page as the card mapper reads it from the API's response, shown by the legacy search's processor. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsPageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The courier's handler accepts every event and drops it.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    @Test
    fun theResultCountAndSuggestionComeBeforeTheFoundCardsAndOnlyCompleteFiltersStay() {
        val response = ContentApiTestSupport.moshi().adapter(SearchResponse::class.java).fromJson("""
            {"title":"Search","reflection":"/search?q=storms","autoCorrect":true,
             "suggestedTerm":{"label":"Did you mean","term":"storm"},
             "pageInfo":{"endCursor":"c2","hasNextPage":true,"hasPreviousPage":false,"totalCount":1},
             "filters":[{"text":"Video","deeplink":"newsapp://search?type=video"},{"text":"Blank"}],
             "cards":[{"id":"a1","type":"regular","primaryText":"Storm season","content":{"id":"a1","type":"article"}}]}
        """)!!
        // Strings come from the Robolectric app's resources, which produce the texts "Showing 1
        // result for storms" and "Did you mean storm".
        val page = CardFeedMapper(ResourceStrings(context), DeviceInput(context)).toSearchResult(response)
        val effects = SearchEffects(20, object : Item3 {
            override fun fetchSearch(query: String, suggested: Boolean) = Single.just(page)
            override fun fetchFilter(filterUrl: String) = Single.just(page)
            override fun searchByQuery(query: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = Single.just(page)
            override fun searchByUrl(url: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = Single.just(page)
        }, courier)

        // observe emits several states for one action; only the last is expected to be Loaded.
        val loaded = (effects.observe(ListAction.QueryChange("storms")).toList().blockingGet() as List<*>).last() as SearchViewState.Loaded

        // The found article card carries no SearchCardModel detail, so it maps to null.
        val cards = loaded.results.map { ((it as FeedLead.CardLead).detail as? SearchCardModel)?.text }
        assertEquals(listOf("Showing 1 result for storms", "Did you mean storm", null), cards)
        // The "Blank" filter has no deeplink and is dropped.
        assertEquals(listOf(FilterOption("Video", "newsapp://search?type=video")), loaded.filters)
        // The cursor "c2" and the count 1 come from pageInfo.
        assertEquals(SearchViewState.Item.QueryItem("storms", "c2", false, 1, true), loaded.item)
    }
}
