package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject

/**
 * Binds one kind of list item (a [PinwheelDataItem]'s adapter): the layout it inflates, the holder
 * it makes from that layout, and how an item's data is bound to and unbound from that holder.
 * Written from its callers: [ViewHolderAdapterBase] creates holders through it, [SubjectDispatcher]
 * binds, [ModuleListAdapter] unbinds, [DelegateBindableViewHolderAdapter] implements it.
 */
abstract class DelegateAdapter(val adapterConfig: AdapterConfig? = null) {

    abstract val layoutId: Int

    /** How many columns of a grouped card's grid an item of this adapter takes (`GroupedSpanSizeLookup`). */
    open val span: Int = 1

    abstract fun createViewHolder(view: View): RecyclableViewHolder

    abstract fun bindViewHolder(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>)

    abstract fun unbindViewHolder(holder: RecyclableViewHolder)

    fun createViewHolder(context: Context, parent: ViewGroup): RecyclableViewHolder =
        createViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    fun bind(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>) =
        bindViewHolder(holder, data, actions)

    fun unbindItem(viewHolder: RecyclableViewHolder) = unbindViewHolder(viewHolder)

    /** Called once the holder is unbound. */
    open fun onUnbound() {}
}

/** A [DelegateAdapter]'s settings; its callers pass none. */
class AdapterConfig
