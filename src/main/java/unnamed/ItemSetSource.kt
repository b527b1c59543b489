package unnamed

/** The binders of one list, looked up by their view type. */
class ItemSetSource(private val items: Set<Item<*, *>>) : ViewHolderFactory {
    override fun getItemType(type: Int): Item<*, *>? = items.firstOrNull { it.viewType == type }

    override fun handles(item: Item<*, *>): Boolean = item in items
}
