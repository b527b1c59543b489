package unnamed

/** A blog's entry as its card badge reads it: its state badge and its metadata tags (count, topic). */
data class BlogItem(val stateBadge: StateBadge, val metadataTags: List<NamedTag>)
