package unnamed

import io.reactivex.Single

/**
 * Loads the entries of a component's additional-action overflow menu (the feed dependencies'
 * overflowComponentDetailList); OverflowDetailFactory implements it.
 */
interface SingleSourceProvider {
    fun loadOverflowDetails(lead: FeedLead): Single<*>
}
