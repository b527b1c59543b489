package unnamed

/** An entry of a live blog, as the feed's content references name it: its id, title and metadata. */
data class BlogEntryModel(val id: String, val title: String, val metadata: ArticleMetadata)
