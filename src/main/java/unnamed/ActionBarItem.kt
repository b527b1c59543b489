package unnamed

/** The action bar of a component feed: its items (filter, sort, view and display options). */
data class ActionBarItem(val items: List<Any?> = emptyList())
