/*
 * Checks the states SearchEffects emits for a query and the events it sends. A two-letter query
 * gives Idle loading, then Loaded built from the response, and an attempt event with the term and
 * result count. A failed fetch gives Idle, then Paging(0), and sends an error event followed by
 * SingletonTag. A one-letter query gives only QueryTooShort and makes no fetch. The RootCourier's
 * handler copies every event into sent.
 */
package unnamed

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchEffectsTest {

    private val sent = mutableListOf<EntityEvent>()
    /**
     * The handler accepts every event and records it, so sent holds everything the effects report,
     * in order.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) { sent += event }
    }, CourierContextChain(Single.never<Any>()))

    private val asked = mutableListOf<String>()
    private val card = FeedLead.StandardLead(
        AdaptiveCardModel.Element2.Body2("1", "Story 1", emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), null)
    )
    private val filter = FilterOption("Video", "newsapp://search?type=video")
    /**
     * A var, so a test can swap in a failing Single before observing. Each fake method returns
     * whatever it holds at call time.
     */
    private var response: Single<SearchData> =
        Single.just(SearchData(listOf(card), null, null, listOf(filter), FlaggedValue("next", true, false, null, 12, 2), null, null, null))

    private val effects = SearchEffects(20, object : Item3 {
        override fun fetchSearch(query: String, suggested: Boolean): Single<SearchData> { asked += query; return response }
        override fun fetchFilter(filterUrl: String): Single<SearchData> = response
        override fun searchByQuery(query: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = response
        override fun searchByUrl(url: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = response
    }, courier)

    @Test
    fun typedQueryLoadsItsFirstPageAndReportsTheAttempt() {
        // toList().blockingGet() waits for the stream to complete and returns every state emitted.
        val states = effects.observe(ListAction.QueryChange("ab")).toList().blockingGet()

        // The 12 in the Loaded item and in the attempt's result count both come from the
        // FlaggedValue in the response.
        assertEquals(
            listOf(
                SearchViewState.Loading.Idle,
                SearchViewState.Loaded("ab", listOf(card), listOf(filter), SearchViewState.Item.QueryItem("ab", "next", false, 12, null)),
            ),
            states,
        )
        val attempt = sent.single() as SearchInteractionAttemptedEvent
        assertEquals("ab" to 12, attempt.searchTerm to attempt.searchResultCount)
    }

    @Test
    fun failedQueryReportsTheErrorAndFallsBackToTheFirstPosition() {
        response = Single.error(IllegalStateException("offline"))

        val states = effects.observe(ListAction.QueryChange("ab")).toList().blockingGet()

        assertEquals(listOf(SearchViewState.Loading.Idle, SearchViewState.Paging(0)), states)
        assertTrue(sent[0] is AdLoadError)
        // The error event comes first, then SingletonTag.
        assertEquals(SingletonTag.INSTANCE, sent[1])
    }

    @Test
    fun oneLetterQueryIsNotSearched() {
        val states = effects.observe(ListAction.QueryChange("a")).toList().blockingGet()

        // QueryTooShort is the only state, with no loading state before it, and the source is
        // never asked.
        assertEquals(listOf(SearchViewState.QueryTooShort("a")), states)
        assertTrue(asked.isEmpty())
    }
}
