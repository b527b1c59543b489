package unnamed

/**
 * A settings row that shares [url] (`ContentType4.Share`; a missing URL is shared as empty).
 * Written from its one maker, `ComponentMapper2.parseComponent`.
 */
data class ShareItem(
    override val id: String,
    override val title: String,
    val url: String,
    val showChevron: Boolean
) : LabeledContent(title)
