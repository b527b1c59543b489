/*
 * Checks that a fetcher whose remote call only echoes the route id rejects a search key with
 * IllegalArgumentException.
 */
package unnamed

import io.reactivex.Single
import org.junit.Test

class LayoutFetcherTest {

    private val fetcher = object : LayoutFetcher() {
        override fun fetchRemote(routeId: String, queryParams: Map<*, *>?): Single<*> = Single.just(routeId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aSearchKeyNamesNoLayout() {
        fetcher.fetch(SearchNavKey.Search("election", null))
    }
}
