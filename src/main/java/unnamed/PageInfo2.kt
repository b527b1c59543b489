/*
 * Mutable typed item holding key, path and position; every instance returns the same companion
 * TypeDescriptor from getType.
 */
package unnamed

class PageInfo2 : TypedItem {
    var key: String? = null
    var path: String? = null
    var position: Int = 0
    val pages: MutableList<*> = ArrayList<Any>(0)

    companion object {
        val TYPE: TypeDescriptor = TypeDescriptor(PageInfo2::class)
    }

    override fun getType(): TypeDescriptor {
        return TYPE
    }
}
