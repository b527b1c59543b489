/*
 * Drives the legacy search view model, built through DependencyModule with a scripted search
 * source, and collects every LegacySearchViewState it emits. The source hands out a queue of two
 * pages, one per search call, and fails every filter request. send processes an action, then idles
 * the main looper so states have arrived before the assertions. The last test runs the view model
 * inside an MviCycle whose event handler passes a tapped result's URI to a handler chain.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import com.evtetec.search.libsearch.search.LegacySearchActivity
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegacySearchViewModelTest {

    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    private fun story(id: String) = FeedLead.StandardLead(
        AdaptiveCardModel.Element2.Body2(id, "Story $id", emptyList(), emptyList(), emptyList(), emptyList(), emptyMap(), null)
    )

    /**
     * The first page holds stories 1 and 2, a Video filter and paging data with next page p2. The
     * second repeats story 2, adds story 3 and has no paging data.
     */
    private val pages = mutableListOf(
        SearchData(listOf(story("1"), story("2")), null, null, listOf(FilterOption("Video", "newsapp://search?type=video")), FlaggedValue("p2", true, false, null, 3, 2), null, null, null),
        SearchData(listOf(story("2"), story("3")), null, null, emptyList(), null, null, null, null),
    )

    private val source = object : Item3 {
        // Every search call takes the next page, so a third call would find the list empty and
        // removeAt would throw.
        override fun fetchSearch(query: String, suggested: Boolean) = Single.just(pages.removeAt(0))
        // Filter fetches fail, so a filter request always takes the error path.
        override fun fetchFilter(filterUrl: String) = Single.error<SearchData>(IllegalStateException("offline"))
        override fun searchByQuery(query: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = Single.just(pages.removeAt(0))
        override fun searchByUrl(url: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?) = Single.just(pages.removeAt(0))
    }

    private val states = mutableListOf<LegacySearchViewState>()

    /**
     * The view model's results are Pairs whose first element is the state; they are appended to
     * states in emission order.
     */
    private val viewModel = DependencyModule().run {
        provideAde(
            Robolectric.buildActivity(LegacySearchActivity::class.java).get(),
            createZae(20, source, courier), createSde(), createPde(), createNbe(), { _: Any?, _: Any? -> }, BreadcrumbLogger(),
        )
    }.also { vm -> vm.results().subscribe { states += (it as Pair<*, *>).first as LegacySearchViewState } }

    private fun send(action: ListAction) {
        viewModel.process(action)
        // Runs the work posted to the main looper, so the results of the action are in states when
        // send returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun queryShowsItsResultsAndTheNextPageIsAddedOnce() {
        send(ListAction.QueryChange("ab"))

        // One query yields three states, with content going Idle, Loading, then Failed.
        assertEquals(
            listOf(SearchContentState.Idle, SearchContentState.Loading(LoadingType.Loading), SearchContentState.Failed),
            states.map { it.content },
        )
        // The query ab and next page p2 come from the first page.
        assertEquals(LegacySearch.LegacySearchByQuery("ab", "p2", 3, true, false, null), states.last().pagingInfo)

        // Sending that paging info back consumes the second page.
        send(ListAction.LoadPage(states.last().pagingInfo))

        // Story 2 is in both pages but appears once in the merged list.
        assertEquals(listOf(story("1"), story("2"), story("3")), states.last().cards)
        // The second page has no paging data, so paging is switched off.
        assertEquals(false, states.last().pagingInfo.pagingEnabled)
    }

    @Test
    fun failedFilterKeepsTheResultsAndShowsTheError() {
        send(ListAction.QueryChange("ab"))
        // The filter fetch for index 1 errors.
        send(ListAction.ApplyFilter("https://localhost/filter", 1))

        // After the error the content is Hidden, filter 1 stays selected and the two first-page
        // cards remain.
        assertEquals(SearchContentState.Hidden, states.last().content)
        assertEquals(1, states.last().filterSelected)
        assertEquals(2, states.last().cards.size)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aTappedResultOpensItsLinkThroughTheScreensHandlers() {
        val opened = mutableListOf<Uri>()
        // The only handler claims URIs with host story and returns an action that records the URI;
        // it returns null for any other URI.
        val links = UriHandlerChain(listOf(UriHandler { uri -> if (uri.host == "story") ({ opened += uri }) else null }))
        // A view that sends no actions and ignores saved states, so only the dispatched action
        // reaches the cycle.
        val view = object : ModelRepository<LegacySearchViewState> {
            override fun updates(): Observable<MviAction> = Observable.never()
            override fun save(state: LegacySearchViewState) {}
            override fun stop() {}
        }
        // The casts fit the view model and the event handler to MviCycle's types; bind gets no-op
        // arguments before the dispatch.
        MviCycle(view, viewModel as IntentProcessor<LegacySearchViewState, Event2>, ActionEventHandler(links) as EventListener4<Event2>, {})
            .apply { bind({}, {}, false, Observable.never(), emptyList()) }
            .dispatch(ListAction.NavigateToContent(ComponentAction(Uri.parse("newsapp://story/1"), story("1"))))
        // Lets the handler's action run before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Uri.parse("newsapp://story/1")), opened)
    }
}
