package unnamed

/**
 * Gives an entity its selection states (EntityListActionHandler: one of [SelectionState]'s); null
 * drops the entity from the updated list.
 */
fun interface ItemSelector {
    fun select(lead: FeedLead, states: List<String>): FeedLead?
}

/** An entity's selection state, as the selector receives it. */
enum class SelectionState(val state: String) {
    SELECTED("selected"),
    UNSELECTED("unselected"),
}
