/*
 * Serves search suggestions and the search screen layout from remote APIs through RxJava. Every
 * query is pushed into one serialized subject that feeds a single shared results pipeline. Each
 * subscribeTo caller filters that pipeline for the result of its own query and takes only the
 * first match. Fetch errors are logged and then turned into empty Failed results, so the shared
 * stream keeps running. The layout is fetched once it is needed and then held in a volatile field
 * for later calls.
 */
package unnamed

import com.evtetec.abcnews.search.api.SearchApi
import com.evtetec.abcnews.search.api.SearchLayoutApi
import com.evtetec.abcnews.search.api.SearchSuggestionsResponseRaw
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

internal class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val searchLayoutApi: SearchLayoutApi,
    private val dataSource: SearchDataSource,
    private val scheduler: Scheduler = SchedulerProvider.requestScheduler(),
    debounceScheduler: Scheduler = SchedulerProvider.debounceScheduler()
) : EventStream {

    /**
     * The cache is read when getLayout is called, not when the caller subscribes, so calls made
     * before the first fetch succeeds each start their own fetch, and the last one to finish is
     * kept.
     */
    @Volatile
    private var cachedLayout: Layout? = null

    /**
     * Because the subject is a BehaviorSubject, a query pushed before anyone subscribes to results
     * is still delivered once the shared pipeline connects.
     */
    private val querySubject: Subject<String> = BehaviorSubject.create<String>().toSerialized()
    /**
     * One shared stream serves every query. Repeated identical queries are dropped, bursts of
     * input settle for 300 ms, and switchMap discards the result of a query once a newer one
     * arrives. The latest result is replayed to new subscribers, so a repeated query still
     * gets its answer.
     */
    private val results: Observable<SearchResult> = querySubject
        .distinctUntilChanged()
        .debounce(DEBOUNCE_TIMEOUT_MS, TimeUnit.MILLISECONDS, debounceScheduler)
        .switchMap { query -> fetchDebounced(query) }
        .replay(1)
        .refCount()

    /**
     * Only Search keys are accepted, and any other key fails the Single at once. The cached or
     * fetched layout is then copied with that key's query.
     */
    override fun loadLayout(identifier: SearchNavKey): Single<Layout> {
        val navKey = identifier as? SearchNavKey.Search
            ?: return Single.error(IllegalArgumentException("Unsupported layout identifier: $identifier"))

        return getLayout().map { layout ->
            SearchLayoutMapper.withSearchQuery(layout, navKey.query)
        }
    }

    /**
     * The query is trimmed first, so "cat " and "cat" share one request. If a newer query replaces
     * this one before it settles, switchMap drops its result, and the returned stream never emits.
     */
    override fun subscribeTo(query: String): Observable<SearchSuggestionsResult> {
        val cleanQuery = query.trim()
        querySubject.onNext(cleanQuery)

        return results
            .filter { result -> result.matchesQuery(cleanQuery) }
            .take(1)
            .map(SearchResult::unwrapResult)
    }

    /** Each settled query's result, whoever asked for it. */
    override fun events(): Observable<SearchSuggestionsResult> = results.map(SearchResult::unwrapResult)

    /**
     * A blank query gets an empty success without a network call. onErrorReturn sits inside
     * switchMap because an error reaching the outer stream would end results for every subscriber.
     */
    private fun fetchDebounced(query: String): Observable<SearchResult> {
        return if (query.isBlank()) {
            Observable.just(SearchResult.Success(query, SearchSuggestionsResult.empty))
        } else {
            fetchSuggestions(query)
                .map<SearchResult> { suggestions -> SearchResult.Success(query, suggestions) }
                .onErrorReturn { SearchResult.Failed(query) }
                .toObservable()
        }
    }

    private fun getLayout(): Single<Layout> {
        return cachedLayout
            ?.let { Single.just(it) }
            ?: fetchLayout().doOnSuccess(::storeLayout)
    }

    /**
     * This makes two requests in a chain, first the layout id from the data source and then the
     * layout for that id, before mapping the response to a Layout.
     */
    private fun fetchLayout(): Single<Layout> {
        return dataSource.layoutId()
            .flatMap { layoutId -> fetchSearchLayout(layoutId) }
            .map { response -> response.toLayout() }
    }

    private fun fetchSearchLayout(layoutId: String): Single<EntityLayoutResponse> {
        return searchLayoutApi.searchLayout(layoutId)
    }

    private fun EntityLayoutResponse.toLayout(): Layout {
        return SearchLayoutMapper.toSearchLayout(layout)
    }

    private fun storeLayout(layout: Layout) {
        cachedLayout = layout
    }

    /**
     * The value from dataSource.query() is passed to the API as the brand. doOnError only logs, so
     * the error still reaches fetchDebounced, where it becomes a Failed result.
     */
    private fun fetchSuggestions(query: String): Single<SearchSuggestionsResult> {
        return dataSource.query()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMap { brand -> requestSuggestions(query, brand) }
            .map { raw -> raw.toSuggestions() }
            .doOnError { error -> logSearchFailure(query, error) }
    }

    private fun requestSuggestions(
        query: String,
        brand: String
    ): Single<SearchSuggestionsResponseRaw> {
        return searchApi.searchSuggestions(brand, query)
    }

    /**
     * Null items become an empty list, and a fetched result is marked succeeded.
     */
    private fun SearchSuggestionsResponseRaw.toSuggestions(): SearchSuggestionsResult {
        return SearchSuggestionsResult(
            title = title,
            reflection = reflection,
            items = items.orEmpty(),
            fetchSucceeded = true
        )
    }

    private fun logSearchFailure(
        query: String,
        error: Throwable
    ) {
        Logging.logger().error(error, "Search API failed for query: $query")
    }

    /**
     * Each result carries the query that produced it, so callers sharing the stream can tell their
     * own answer apart.
     */
    private sealed class SearchResult {
        abstract val requestQuery: String
        abstract val result: SearchSuggestionsResult

        fun matchesQuery(query: String): Boolean {
            return requestQuery == query
        }

        fun unwrapResult(): SearchSuggestionsResult {
            return result
        }

        data class Success(
            override val requestQuery: String,
            override val result: SearchSuggestionsResult
        ) : SearchResult()

        data class Failed(override val requestQuery: String) : SearchResult() {
            override val result: SearchSuggestionsResult
                get() = SearchSuggestionsResult.empty
        }
    }

    companion object {
        /**
         * This is how long input must stay unchanged before a query is fetched.
         */
        private const val DEBOUNCE_TIMEOUT_MS = 300L
    }
}
