/*
 * Turns a list and an index-aware transform into a function returning transform(i, items[i]).
 */
package unnamed

class IndexedItemMapper(
    private val transform: (Int, Any?) -> Any?,
    items: List<*>
) : (Int) -> Any? {
    private val items = items

    fun mapItem(i: Int): Any? {
        return transform(i, items[i])
    }

    override fun invoke(i: Int): Any? {
        return mapItem(i)
    }
}
