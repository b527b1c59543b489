package unnamed

import com.evtetec.abcnews.search.api.LegacySearchApi
import io.reactivex.Single

/**
 * The legacy search's results ([Item3], as [SearchEffects] asks them): a query is searched at the
 * configuration's search endpoint ([ContentApi.fetchSearch]), a filter at its own URL, a next page
 * at the query's or the filter's; each page is mapped by [CardFeedMapper.toSearchResult].
 */
class LegacySearchRepository(
    private val endpoints: ContentApi,
    private val api: LegacySearchApi,
    private val mapper: CardFeedMapper,
) : Item3 {

    override fun fetchSearch(query: String, suggested: Boolean): Single<SearchData> =
        endpoints.fetchSearch().flatMap { url -> api.search(url, query, suggested.takeIf { it }) }.map(mapper::toSearchResult)

    override fun fetchFilter(filterUrl: String): Single<SearchData> = api.search(filterUrl).map(mapper::toSearchResult)

    override fun searchByQuery(query: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?): Single<SearchData> =
        endpoints.fetchSearch().flatMap { url -> api.search(url, query, null, nextPage, pageSize, autoCorrect) }.map(mapper::toSearchResult)

    override fun searchByUrl(url: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?): Single<SearchData> =
        api.search(url, null, null, nextPage, pageSize, autoCorrect).map(mapper::toSearchResult)
}
