package unnamed

import io.reactivex.Single

/**
 * An entity's pages as `PagedStateHolder` reads them: the first page at the entity's URL, the page
 * again with the selected filters and sort, and the further pages from a cursor (the page's
 * URL first, as the entity's [Request2] holds it).
 */
interface PageRepository {
    fun loadFirstPage(url: String): Single<LoadResult>

    fun loadPage(url: String, filters: List<*>, sort: String?): Single<LoadResult>

    fun loadByKey(url: String, cursor: String, count: Int, filters: List<*>, sort: String?): Single<LoadResult>

    fun loadById(url: String, cursor: String, count: Int): Single<LoadResult>
}
