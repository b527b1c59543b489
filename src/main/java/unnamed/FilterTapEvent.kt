package unnamed

/** Analytics: a filter of the legacy search's results was tapped, by its label. */
data class FilterTapEvent(val filterName: String) : EntityEvent
