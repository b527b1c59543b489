package unnamed

/**
 * Even though null is returned, an out-of-range index still throws.
 */
class ItemAccessor(private val items: List<*>) : (Int) -> Any? {

    fun probeItem(index: Int): Any? {
        // The item is read but not used; the result is always null
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return probeItem(index)
    }
}
