/*
 * Immutable feed model holding an optional lead, the items, paging info, a title and the selected
 * filter, sort and view options.
 */
package unnamed

data class ComponentFeed(
    val lead: FeedLead? = null,
    val data: List<*>,
    val pageInfo: FlaggedValue? = null,
    val title: String? = "",
    val selectedFilters: List<Any?> = emptyList(),
    val selectedSortOption: String? = null,
    val selectedViewOptions: List<Any?> = emptyList(),
    val actionBarItem: ActionBarItem = ActionBarItem(),
)
