package unnamed

/**
 * The in-memory records split into media events and the rest, each keyed by sequence number.
 */
data class PartitionedRecords(
    val mediaEvents: Map<Long, HashMap<String, Any?>>,
    val noMediaEvents: Map<Long, HashMap<String, Any?>>
)
