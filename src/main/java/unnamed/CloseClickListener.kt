package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The legacy search view's close button listener (in place of the search view's own, which clears
 * the text): each tap is a [FocusEvent.Changed] on [focusEvents], which the presenter turns into
 * a reset.
 */
class CloseClickListener : View.OnClickListener {
    private val events = PublishSubject.create<FocusEvent>()

    fun focusEvents(): Observable<FocusEvent> = events.hide()

    override fun onClick(v: View) {
        events.onNext(FocusEvent.Changed)
    }
}
