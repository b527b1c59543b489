package unnamed

/**
 * The binders of one list, looked up by their view type: those the list was made with, and each
 * entry's own binder once the list shows it ([add]); the tree's lists are made with no binders and
 * their entries carry their own (a catalog component's, a sheet's option).
 */
class ItemSetSource(private val items: Set<Item<*, *>>) : ViewHolderFactory {
    private val shown = LinkedHashMap<Int, Item<*, *>>()

    fun add(item: Item<*, *>) {
        if (item !in items) shown.putIfAbsent(item.viewType, item)
    }

    override fun getItemType(type: Int): Item<*, *>? = items.firstOrNull { it.viewType == type } ?: shown[type]

    override fun handles(item: Item<*, *>): Boolean = item in items
}
