/*
 * Wraps a proto's item list, reusing the single EMPTY instance whenever the proto holds no items.
 */
package unnamed

class ItemList2 private constructor(val items: List<Item>) {

    /**
     * Returns null for any out-of-range index, including negatives.
     */
    fun getItem(i: Int): Item? {
        return items.getOrNull(i)
    }

    companion object {
        val EMPTY: ItemList2 = ItemList2(emptyList())

        fun from(proto: ItemListProto): ItemList2 {
            return if (proto.getItemsCount() == 0) empty() else ItemList2(proto.getItemsList())
        }

        fun empty(): ItemList2 {
            return EMPTY
        }
    }
}
