/*
 * Holds an optional set of action settings: a tap action, inline and overflow-menu action lists,
 * and type, invocation and icon strings. Equality, hashing and text output are written by hand and
 * cover all six fields.
 */
package unnamed

class Actions2(
    val tap: Actions.TapAction? = null,
    val inline: List<Actions.InlineAction?>? = null,
    val type: String? = null,
    val invocation: String? = null,
    val icon: String? = null,
    val overflowMenu: List<Actions.OverflowAction?>? = null,
) {
    /**
     * Two instances are equal when all six fields are equal, with null equal only to null. The
     * lists are compared element by element and in order, so the same actions in a different order
     * are not equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actions2) return false

        if (type != other.type) return false
        if (invocation != other.invocation) return false
        if (icon != other.icon) return false
        if (tap != other.tap) return false
        if (inline != other.inline) return false
        if (overflowMenu != other.overflowMenu) return false

        return true
    }

    /**
     * Folds the same six fields as equals, multiplying by 31 at each step, so equal instances
     * always hash alike. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = tap?.hashCode() ?: 0
        result = 31 * result + (inline?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (invocation?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (overflowMenu?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all six fields in declaration order under the label Actions.
     */
    override fun toString(): String {
        return "Actions(tap=$tap, inline=$inline, type=$type, invocation=$invocation, icon=$icon, overflowMenu=$overflowMenu)"
    }


}
