package unnamed

/** A section's sort choices and the query parameter that carries the chosen one. */
data class SortConfiguration(val queryName: String, val options: List<SortOption2>)
