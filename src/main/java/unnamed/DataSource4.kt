package unnamed

/** Where a section's content comes from (an entity layout section's data source, mapped). */
sealed class DataSource4 {

    /** A component feed read from [path]. */
    data class FeedSource(val path: String) : DataSource4()

    /** The reader's downloaded content. */
    data object DownloadSource : DataSource4()

    /** Components the layout carries inline, already mapped; no repository fetches them. */
    data class UnsupportedSource(val components: List<FeedLead>) : DataSource4()
}
