package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The holder a [DelegateAdapter] makes; [initialize] runs once, when it is created. */
open class RecyclableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun initialize() {}
}

/** A holder over a view binding of its view ([DelegateBindableViewHolderAdapter]'s). */
class PinwheelBindableViewHolder<B : ViewBinding>(view: View, val binding: B) : RecyclableViewHolder(view)

/** [ModuleListAdapter]'s diff: an item is the same, and unchanged, when its data and adapter are equal. */
class ItemDiffCallback : DiffUtil.ItemCallback<PinwheelDataItem>() {
    override fun areItemsTheSame(oldItem: PinwheelDataItem, newItem: PinwheelDataItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: PinwheelDataItem, newItem: PinwheelDataItem): Boolean = oldItem == newItem
}
