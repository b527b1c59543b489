package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * A source of feed content: one lead looked up on its own, a further page of a feed, and a feed's
 * content. Each version's implementer names these three calls otherwise; these are the names two of
 * them share (observe, observeUpdates).
 */
interface ContentRepository {
    fun find(lead: FeedLead): Maybe<*>

    fun observe(component: ComponentModel): Observable<*>

    fun observeUpdates(component: ComponentModel): Observable<*>
}
