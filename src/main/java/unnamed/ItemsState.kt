/*
 * Carries an expanded flag and a mutable item list, tagged with one shared type descriptor.
 * Equality and hashing read both mutable fields, so changing either one changes the hash of an
 * instance already used as a map key.
 */
package unnamed

class ItemsState : Typed {
    companion object {
        val TYPE_KEY = TypeDescriptor(ItemsState::class)
    }

    override val type: TypeDescriptor
        get() = TYPE_KEY

    var expanded: Boolean = false
    val items: MutableList<Any?> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemsState

        if (expanded != other.expanded) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expanded.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
