/*
 * Checks the search repository against a MockWebServer. The Retrofit APIs and the SearchDataSource
 * URLs all point at that server, so each request can be read back with takeRequest in the order it
 * was sent. Responses are enqueued in the order the requests are expected. Where the debounce
 * window must be driven by hand, the last scheduler argument is a TestScheduler.
 */
package unnamed

import com.evtetec.abcnews.search.api.SearchApi
import com.evtetec.abcnews.search.api.SearchLayoutApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search layout and the suggestions fetched through the search repository the app's module builds. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryImplTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and its own
     * request count.
     */
    private val server = MockWebServer()
    private val retrofit = ContentApiTestSupport.retrofit(server)
    private val searchApi = retrofit.create(SearchApi::class.java)
    private val layoutApi = retrofit.create(SearchLayoutApi::class.java)
    /**
     * Both URLs point at the mock server. The repository appends the query itself, as the recorded
     * path "/search/suggestions?q=elec" shows.
     */
    private val urls = object : SearchDataSource {
        override fun layoutId(): Single<String> = Single.just(server.url("/layouts/search").toString())
        override fun query(): Single<String> = Single.just(server.url("/search/suggestions").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The layout has a blank id and two feed sections. The search section's URL already has a
     * query string, so "storm warning" is appended as "&q=storm%20warning".
     */
    private val searchLayout = """
        {"layout":{"id":"","reflection":"/search","sections":[
          {"id":"search","title":"Results","source":{"type":"feed","url":"/feed/search?sort=newest"}},
          {"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"}}]}}"""

    @Test
    fun theSearchLayoutCarriesTheQueryAndASuggestionsQueryIsAnswered() {
        server.enqueue(ContentApiTestSupport.json(searchLayout))
        server.enqueue(ContentApiTestSupport.json(
            """{"title":"Suggestions","reflection":"/search","items":["election","election results"]}"""))
        val repository = SearchModule3().provideSearchRepository(searchApi, layoutApi, urls)

        val layout = repository.loadLayout(SearchNavKey.Search("storm warning", null)).blockingGet() as Layout
        // The surrounding spaces are trimmed before the request, which gives q=elec.
        val suggestions = repository.subscribeTo("  elec ").blockingFirst() as SearchSuggestionsResult

        assertEquals("/layouts/search", server.takeRequest().path)
        // A blank layout id falls back to "search-layout"; only the "search" section takes the query.
        assertEquals("search-layout", layout.id)
        assertEquals(Layout.LayoutType.SEARCH, layout.type)
        assertEquals(DataSource4.FeedSource("/feed/search?sort=newest&q=storm%20warning"), layout.sections[0].dataSource)
        assertEquals(DataSource4.FeedSource("/feed/latest"), layout.sections[1].dataSource)
        assertEquals("/search/suggestions?q=elec", server.takeRequest().path)
        assertEquals(SearchSuggestionsResult("Suggestions", "/search", listOf("election", "election results"), true), suggestions)
    }

    @Test
    fun theLayoutIsFetchedOnceAndABlankQueryEmptiesTheSearchSection() {
        server.enqueue(ContentApiTestSupport.json(searchLayout))
        // Trampoline schedulers run all work on the calling thread, so each blockingGet returns
        // only after that work is done.
        val repository = SearchRepositoryImpl(searchApi, layoutApi, urls, Schedulers.trampoline(), Schedulers.trampoline())

        repository.loadLayout(SearchNavKey.Search("storm", null)).blockingGet()
        // The second load makes no request (the count stays at 1), so the layout is reused. A
        // query of only a space counts as blank, and the search section gets an UnsupportedSource
        // with no entries.
        val blank = repository.loadLayout(SearchNavKey.Search(" ", null)).blockingGet() as Layout

        assertEquals(1, server.requestCount)
        assertEquals(DataSource4.UnsupportedSource(emptyList()), blank.sections[0].dataSource)
        // An Id key is refused through the Single's error rather than by a throw from loadLayout,
        // so test() captures it.
        assertTrue(repository.loadLayout(SearchNavKey.Id("story-1")).test().errors().single() is IllegalArgumentException)
    }

    @Test
    fun aFailedFetchAndABlankQueryAnswerEmptyAndOnlyTheLastOfABurstIsFetched() {
        server.enqueue(MockResponse().setResponseCode(500))
        val debounce = TestScheduler()
        val repository = SearchRepositoryImpl(searchApi, layoutApi, urls, Schedulers.trampoline(), debounce)

        val failed = repository.subscribeTo("el").test()
        val latest = repository.subscribeTo("ele").test()
        // After 300 ms the debounce window for "ele" closes and it is fetched. The 500 reaches the
        // subscriber as SearchSuggestionsResult.empty, not as an error.
        debounce.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        // A query of only spaces is answered with the empty result and sends no request, so the
        // count stays at 1.
        val blank = repository.subscribeTo("   ").test()
        debounce.advanceTimeBy(300, TimeUnit.MILLISECONDS)

        // "el" was replaced within the 300 ms: only "ele" reaches the server, which fails.
        assertEquals(1, server.requestCount)
        assertEquals("/search/suggestions?q=ele", server.takeRequest().path)
        failed.assertNoValues()
        latest.assertValue(SearchSuggestionsResult.empty)
        blank.assertValue(SearchSuggestionsResult.empty)
    }

    @Test
    fun theSameQueryAskedAgainWhileResultsAreWatchedIsAnswered() {
        server.enqueue(ContentApiTestSupport.json("""{"title":"Suggestions","reflection":"/search","items":["election"]}"""))
        val debounce = TestScheduler()
        val repository = SearchRepositoryImpl(searchApi, layoutApi, urls, Schedulers.trampoline(), debounce)
        val watched = repository.events().test()

        val first = repository.subscribeTo("elec").test()
        debounce.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        // Repeating "elec" after its answer has arrived still gets the same answer, while the
        // server sees only one request.
        val again = repository.subscribeTo("elec").test()
        debounce.advanceTimeBy(300, TimeUnit.MILLISECONDS)

        val answer = SearchSuggestionsResult("Suggestions", "/search", listOf("election"), true)
        first.assertValue(answer)
        again.assertValue(answer)
        assertEquals(1, server.requestCount)
        watched.dispose()
    }
}
