package unnamed

/** Finds the binder of a view type among the binders a list knows. */
interface ViewHolderFactory {
    fun getItemType(type: Int): Item<*, *>?

    fun handles(item: Item<*, *>): Boolean
}
