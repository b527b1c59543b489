package unnamed

/** A sort choice of an entity page: its label, the value it sorts by and the query parameter that carries it. */
data class PagingParams(val label: String, val key: String, val query: String)
