/*
 * Shows a list of PinwheelDataItem in a RecyclerView, diffing new lists with ItemDiffCallback on
 * the given background executor. View holders come from viewHolderFactory, which also maps each
 * item's itemAdapter class to a view type. Binding hands the item, the holder and the shared
 * actionSubject to SubjectDispatcher, and recycling lets the item's own itemAdapter unbind the
 * holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * RecyclerView adapter that dispatches actions out through an rx [Subject]
 */
open class ModuleListAdapter(
    private val viewHolderFactory: ViewHolderAdapterBase,
    private val actionSubject: PublishSubject<PinwheelDataItem> = PublishSubject.create(),
    executor: Executor? = null
) : ListAdapter<PinwheelDataItem, RecyclableViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback())
        .setBackgroundThreadExecutor(executor)
        .build()
) {
    /**
     * new [Observable] of all actions this adapter is forwarding
     */
    fun actions(): Observable<PinwheelDataItem> = actionSubject.hide()

    /**
     * asks [SubjectDispatcher] to bind the item and inject the rx subject into the view holder
     */
    open fun bindItem(holder: RecyclableViewHolder, position: Int): Unit =
        SubjectDispatcher.forward(getItem(position), holder, actionSubject)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclableViewHolder =
        viewHolderFactory.onCreateViewHolder(parent, viewType)

    /**
     * The id is the hash code of the item data's id, widened to Long; the cast throws if the data
     * is not a ContentTypeProvider.
     */
    override fun getItemId(position: Int): Long =
        (getItem(position).data as ContentTypeProvider).id.hashCode().toLong()

    override fun getItemViewType(position: Int): Int = getItem(position)
        .itemAdapter::class.java
        .run(viewHolderFactory::indexOfViewType)

    /**
     * The item is looked up at the holder's current adapter position; NO_POSITION, or a position
     * past the end of the current list (for example after the list shrank), skips the unbind.
     */
    open fun unbindItem(holder: RecyclableViewHolder) {
        super.onViewRecycled(holder)
        val position = holder.bindingAdapterPosition
        if (currentList.size > position && position != RecyclerView.NO_POSITION) {
            getItem(position).itemAdapter.unbindItem(viewHolder = holder)
        }
    }

    override fun onBindViewHolder(holder: RecyclableViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onViewRecycled(holder: RecyclableViewHolder) =
        unbindItem(holder)
}
