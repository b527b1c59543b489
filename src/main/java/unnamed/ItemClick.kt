package unnamed

/** A tap on one of the legacy search's filter tabs ([FilterTabListener]). */
sealed class ItemClick {
    /** The filter at [position] (0-based, the order of the state's filters) was selected. */
    data class Selected(val position: Int) : ItemClick()
}
