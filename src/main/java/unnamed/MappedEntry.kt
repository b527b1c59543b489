package unnamed

/** A feed's selected filter as the query parameter its next requests carry: the name and value. */
data class MappedEntry(
    val key: String,
    val value: String,
)
