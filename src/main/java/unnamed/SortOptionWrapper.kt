package unnamed

/** What the sort menu is opened with: the sort options its arguments hold (`SortMenuFragment.wrapSortOptions`). */
sealed class SortOptionWrapper {
    data class Options(val options: List<SortOption2>) : SortOptionWrapper()
}
