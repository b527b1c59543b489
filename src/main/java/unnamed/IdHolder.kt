package unnamed

/**
 * Something in an event's context that carries a list of ids (a launch's tagged alerts); analytics
 * joins them (`AnalyticsHelper.extractIds`). Written from that caller.
 */
interface IdHolder {
    val items: List<IdItem>
}

/** One entry of an [IdHolder]; its id is reported as text. */
interface IdItem {
    val id: Any
}
