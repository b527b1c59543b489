package unnamed

/**
 * A settings banner (`ContentType4.Banner`): an id and the banner's URL, no text. Written from its
 * one maker, `ComponentMapper2.parseComponent`.
 */
data class BannerItem(
    override val id: String,
    val url: String?
) : LabeledContent("")
