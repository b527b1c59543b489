package unnamed

// The entity page's events, as `PagedStateHolder` sends them to its courier.

/** The entity's first page loaded. */
object CompletionEvent : EntityEvent

/** A page of the entity loaded again (with filters or sort). */
object ClearEvent : EntityEvent

/** A sort was chosen: the page loads with it. */
data class LoadStartEvent(val pagingParams: PagingParams) : EntityEvent

/** Filters were chosen: the page loads with them. */
data class ItemsLoadEvent(val items: List<*>) : EntityEvent

/** One of the entity page's filter tabs was tapped: the page loads that filter's link. */
data class TabClicked(val tab: FilterOption) : EntityEvent
