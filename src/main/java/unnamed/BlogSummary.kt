package unnamed

/** A live blog, as the feed's content references name it: its id, title and metadata. */
data class BlogSummary(override val id: String, val displayTitle: String, val metadata: ArticleMetadata) : Identifiable
