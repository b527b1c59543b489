package unnamed

/**
 * A request for a feed's content: where it comes from, the selected filters as query parameters,
 * the sort, how it is requested ([ModelConfig]), further query parameters, and the leads already
 * shown before it.
 */
data class ComponentModel @JvmOverloads constructor(
    val dataSource: DataSource4,
    val queryParams: List<MappedEntry> = emptyList(),
    val sort: SortOption2? = null,
    val config: ModelConfig = ModelConfig.EntryIdParams(),
    val extraParams: Map<String, String> = emptyMap(),
    val preceding: List<FeedLead> = emptyList(),
)
