package unnamed

// Holds no element, a single element, or an ArrayList once a second element is added.
@JvmInline
value class ValueListUtils(private val holder: Any? = null) {

    fun appendToList(element: Any?): ValueListUtils {
        // Appending null to an empty holder leaves it empty, so a lone null is never stored.
        if (holder == null) return ValueListUtils(element)
        if (holder is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            (holder as ArrayList<Any?>).add(element)
            return ValueListUtils(holder)
        } else {
            val returnList = ArrayList<Any?>(4)
            returnList.add(holder)
            returnList.add(element)
            return ValueListUtils(returnList)
        }
    }
}
