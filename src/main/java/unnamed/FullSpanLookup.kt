package unnamed

/** Tells which leads of a grid take the whole row rather than the span their columns give. */
fun interface FullSpanLookup {
    fun accepts(item: FeedLead): Boolean
}

/** No lead takes the whole row: each spans what its columns give. */
class DefaultFullSpanLookup : FullSpanLookup {
    override fun accepts(item: FeedLead): Boolean = false
}
