package unnamed

/** An entity page as CardFeedMapper.toEntity maps it: its lead, cards and paging, and how it can be sorted or filtered. */
data class LoadResult(
    val id: String,
    val lead: FeedLead?,
    val cards: List<FeedLead>,
    val metadata: ArticleMetadata?,
    val pageInfo: FlaggedValue?,
    val reflection: String?,
    val title: String?,
    val meta: LoadMeta,
    val defaultSort: PagingParams?,
)
