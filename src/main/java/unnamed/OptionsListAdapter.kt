package unnamed

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * A card list ([ReactiveListAdapter]) that pages: the cards' actions come out of [observeClicks],
 * and [observeChanges] reports each time an entry within [prefetchDistance] of the end is bound,
 * so the screen can ask for the next page.
 */
internal class OptionsListAdapter(
    private val prefetchDistance: Int,
    items: Set<Item<*, *>>,
    callback: DiffUtil.ItemCallback<KeyedSource>,
    executor: Executor? = null,
) : ReactiveListAdapter(items, callback, executor) {

    private val changes = PublishSubject.create<Changed>()

    fun observeClicks(): Observable<ComponentAction> = itemEvents().ofType(ComponentAction::class.java)

    fun observeChanges(): Observable<Changed> = changes.hide()

    override fun onBindViewHolder(holder: SourceParams, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position >= itemCount - prefetchDistance) {
            changes.onNext(Changed)
        }
    }

    /** An entry near the end of the list was bound. */
    object Changed
}
