/*
 * Builds the entity view model through EntitySearchModule over a real repository and a
 * MockWebServer, drives it with Dependency intents, and records every result it emits. Each result
 * is a pair whose first half is an EntityState and whose second half is null unless that result
 * carries a side effect. results keeps the pairs in emission order, and states projects their
 * first halves. send processes an intent and then idles the main looper so queued work finishes
 * before any assert. firstPage has to run before a further page is requested, because that request
 * reuses the cursor "c2" the first page sets.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.search.libsearch.entity.EntityActivity
import com.jalvivik.core.logging.LogEvent
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The entity page's view model as its module makes it: pages loaded into the state, taps as side effects. */
@RunWith(RobolectricTestRunner::class)
class EntitySearchModuleTest {

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The handler accepts every event and dispatch does nothing, so events sent through this
     * courier have no effect in these tests.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    private val filters = object : Formatter2 {
        override fun format(event: LogEvent): String = event.toString()
        override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
    }

    /**
     * Collects the second argument of every error callback; the first test expects the list to
     * stay empty across two successful loads.
     */
    private val errors = mutableListOf<Any?>()
    private val results = mutableListOf<Pair<*, *>>()
    /**
     * A getter, so each read projects all the results collected so far; the cast fails if a
     * result's first half is not an EntityState.
     */
    private val states get() = results.map { it.first as EntityState }

    /**
     * The initial state passed below is PagingState.Loading(true), which is why the first recorded
     * state in the first test is Loading(true).
     */
    private val viewModel = EntitySearchModule().run {
        val model = EntityFetcher.fetchEntity(
            EntityRequest(),
            ContentApiTestSupport.retrofit(server).create(EntityApi::class.java),
            CardFeedMapper(ResourceStrings(context), DeviceInput(context)),
            LayoutSpec({ Single.just("home") }, { Single.just("watch") }, { Single.just("weather") }, { Single.just("news") }),
            filters,
        )
        provideEntityViewModel(
            Robolectric.buildActivity(EntityActivity::class.java).get(),
            createEntityRequest(10, selectMetadataSource(true, model, EmptyStubRepository()), DefaultFeatureContext.Builder(), courier),
            createEntityParams(), createEntityCache(), EntityState(pagingState = PagingState.Loading(true)),
            { _: Any?, error: Any? -> errors += error }, BreadcrumbLogger(),
        )
    }.also { vm -> vm.results().subscribe { results += it as Pair<*, *> } }

    private val url get() = server.url("/entity/politics").toString()

    private fun send(intent: Dependency) {
        viewModel.process(intent)
        // Runs the tasks queued on the main looper so the results they produce are recorded before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun headline(card: Any) = ((card as FeedLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText

    private fun firstPage() {
        server.enqueue(ContentApiTestSupport.json("""
            {"title":"Politics","pageInfo":{"endCursor":"c2","hasNextPage":true},
             "cards":[{"id":"a1","type":"regular","primaryText":"Vote count","content":{"id":"a1","type":"article"}}]}
        """))
        // The tab index 1 given here is what selectedTab reports afterwards.
        send(Dependency.LoadPage(url, 1))
    }

    @Test
    fun theFirstPageIsShownAndAFurtherPageAddedToIt() {
        firstPage()

        // Three states arrive: two Loading(true) and then PagingState.Failed, which is also the
        // value at the end of the first test after the last page has loaded.
        assertEquals(listOf(PagingState.Loading(true), PagingState.Loading(true), PagingState.Failed), states.map { it.pagingState })
        assertEquals("Politics", states.last().title)
        assertEquals(1, states.last().selectedTab)
        // pagingInfo pairs the page URL with the response's endCursor "c2"; the next send passes
        // the same value back in RequestData.
        assertEquals(Request2.ByIdRequest(url, "c2"), states.last().pagingInfo)

        server.enqueue(ContentApiTestSupport.json("""
            {"pageInfo":{"hasNextPage":false},
             "cards":[{"id":"a2","type":"regular","primaryText":"Turnout","content":{"id":"a2","type":"article"}}]}
        """))
        // This further page has hasNextPage false and one card, which is appended to the existing
        // items.
        send(Dependency.RequestData(null, emptyList(), Request2.ByIdRequest(url, "c2")))

        // The items list is the first page's card followed by the further page's card, mapped back
        // to their primaryText.
        assertEquals(listOf("Vote count", "Turnout"), states.last().items.map(::headline))
        assertEquals(PagingState.Failed, states.last().pagingState)
        assertEquals(emptyList<Any?>(), errors)
    }

    @Test
    fun aFailedFurtherPageKeepsTheCardsAndATappedCardIsOpenedOnce() {
        firstPage()
        // The further page gets a 500 response, while the first page's cards stay in the state.
        server.enqueue(MockResponse().setResponseCode(500))
        send(Dependency.RequestData(null, emptyList(), Request2.ByIdRequest(url, "c2")))

        // After a failed further page the paging state is Empty2, yet the item list keeps "Vote
        // count".
        assertEquals(PagingState.Empty2, states.last().pagingState)
        assertEquals(listOf("Vote count"), states.last().items.map(::headline))

        // The tap wraps a deep link URI and the single loaded item.
        val tap = ComponentAction(Uri.parse("newsapp://story/a1"), states.last().items.single() as FeedLead)
        send(Dependency.ReportLoad(tap))

        assertEquals(ResultState.Success(tap), results.last().second)
        // Only one recorded result has a non-null second half, so the tap's side effect is emitted
        // exactly once.
        assertEquals(1, results.count { it.second != null })
        // The next result after Expand carries no side effect, and its state has hasFilters set.
        send(Dependency.Expand)
        assertNull(results.last().second)
        assertEquals(true, states.last().hasFilters)
    }
}
