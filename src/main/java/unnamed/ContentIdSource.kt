package unnamed

/** An analytics context that names its content and page. */
interface ContentIdSource {
    fun toContentIdentifier(): ContentIdSpec

    fun toPageName(): PageNameSpec
}
