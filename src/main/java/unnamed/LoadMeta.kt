package unnamed

/** How an entity page can be narrowed: by its own filters, or else by its sort options and facets. */
sealed class LoadMeta {
    data class Filters(val filters: List<FilterOption>) : LoadMeta()

    data class SortAndFacets(val sortOptions: List<PagingParams>, val facets: List<SearchFilter>) : LoadMeta()
}
