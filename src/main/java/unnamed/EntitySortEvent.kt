package unnamed

/** What the entity sort sheet reports: an option picked, or the sheet closed (after a pick too). */
sealed class EntitySortEvent {
    object Dismissed : EntitySortEvent()

    data class SortItemClicked(val sortItem: PagingParams) : EntitySortEvent()
}
