/*
 * A RecyclerView ListAdapter that diffs KeyedSource entries through AsyncDifferConfig, builds view
 * holders through a composite factory over a binder set that grows as entries appear, and funnels
 * the events each bound holder observes into one stream. Binding a holder subscribes it to its
 * entry; rebinding or recycling it first disposes the subscription it held, which is tracked per
 * holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

internal open class ReactiveListAdapter(
    items: Set<Item<*, *>>,
    callback: DiffUtil.ItemCallback<KeyedSource>,
    executor: Executor? = null,
    private val recycledListener: ViewRecycledListener? = null,
) : ListAdapter<KeyedSource, SourceParams>(
    /* config = */ AsyncDifferConfig.Builder(callback)
        .setBackgroundThreadExecutor(executor)
        .build()
), ViewHolderFactory, ItemEventSource {
    /**
     * Seeded with the constructor's items; getItemViewType adds more binders as new entries are
     * shown.
     */
    private val binders = ItemSetSource(items)
    private val delegate = CompositeViewHolderFactory(
        /* source = */ binders,
        /* cache = */ ViewHolderCache()
    )

    private val disposables = CompositeDisposable()
    private val events = PublishSubject.create<Any>()

    /**
     * Maps each holder to its live subscription, so a rebind or recycle can find and dispose the
     * old one instead of letting a stale entry keep emitting.
     */
    private val subscriptions = mutableMapOf<SourceParams, Disposable>()

    override fun createViewHolder(item: Item<*, *>): SourceParams? {
        return delegate.createViewHolder(item)
    }

    override fun getItemType(viewType: Int): Item<*, *>? {
        return delegate.getItemType(viewType)
    }

    override fun handles(item: Item<*, *>): Boolean {
        return delegate.handles(item)
    }

    /**
     * hide() hands out a plain Observable, so callers can listen but cannot push into the subject.
     */
    fun itemEvents() = events.hide()

    override fun getItemId(position: Int): Long {
        return getItem(position).id()
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's binder joins the list's, so the holder of its view type can be made.
        return getItem(position).source.also(binders::add).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceParams {
        return delegate.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: SourceParams, position: Int) {
        val oldDisposable = subscriptions[holder]

        // CompositeDisposable.remove also disposes, so the previous entry's stream stops before
        // the holder is bound to the new one.
        oldDisposable?.let(disposables::remove)

        val newDisposable = getItem(position)
            .observe(holder)
            .subscribe(events::onNext)
            .addTo(disposables)

        subscriptions[holder] = newDisposable
    }

    override fun onViewRecycled(holder: SourceParams) {
        val oldDisposable = subscriptions.remove(holder)

        oldDisposable?.let(disposables::remove)

        recycledListener?.untrackView(holder.itemView)
        holder.unbind()
    }
}
