package unnamed

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The legacy search's query field listener: each text change and each submit becomes a
 * [QueryEvent] on [queryEvents]; the presenter handles both, so neither goes on to the search
 * view's own handling.
 */
class QueryTextListener : SearchView.OnQueryTextListener {
    private val events = PublishSubject.create<QueryEvent>()

    fun queryEvents(): Observable<QueryEvent> = events.hide()

    override fun onQueryTextChange(newText: String): Boolean {
        events.onNext(QueryEvent.Change(newText))
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        events.onNext(QueryEvent.Submitted)
        return true
    }
}
