package unnamed

/**
 * A [DelegateAdapter] that binds an item into a plain holder and keeps nothing to unbind
 * (`GroupedCardViewBinder`); [spanCount] is the number of columns of the grid it lays out.
 */
abstract class ItemBinder : DelegateAdapter() {
    open val spanCount: Int = 1

    override fun unbindViewHolder(holder: RecyclableViewHolder) {}
}
