/*
 * Event payload that holds a list of view options. Equality and hashing depend only on that list.
 */
package unnamed

class ViewMenuState2(
    val viewOptions: List<*> = emptyList<Any>(),
) : EventPayload2 {

    /**
     * Builds a new instance instead of changing this one. The given list is used as is.
     */
    fun copyWith(viewOptions: List<*>): ViewMenuState2 {
        return ViewMenuState2(viewOptions = viewOptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewMenuState2) return false

        val state = other

        // Lists compare element by element in order, so [a, b] equals [a, b] but not [b, a].
        if (viewOptions != state.viewOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewMenuViewState(viewOptions=$viewOptions)"
    }
}
