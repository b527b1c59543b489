package unnamed

import io.reactivex.Single

/** The legacy search's source of results, as [SearchEffects] asks it. */
interface Item3 {
    fun fetchSearch(query: String, suggested: Boolean): Single<SearchData>

    fun fetchFilter(filterUrl: String): Single<SearchData>

    fun searchByQuery(query: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?): Single<SearchData>

    fun searchByUrl(url: String, nextPage: String, pageSize: Int, autoCorrect: Boolean?): Single<SearchData>
}
