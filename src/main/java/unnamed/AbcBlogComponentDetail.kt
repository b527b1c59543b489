package unnamed

import android.net.Uri

/** A live blog in the feed: its title, latest entries and footer, whether it is live, and what a tap or its inline action opens. */
data class AbcBlogComponentDetail(
    override val id: String,
    val primaryText: String?,
    val entries: List<BlogEntry>,
    val footer: String?,
    val isLive: Boolean,
    val action: Actions2?,
    val tapAction: Uri?,
    val inlineAction: Actions.InlineAction?,
    override val content: ComponentContent,
    override val tags: List<String>,
    val thumbnail: ImageModel?,
    val aspectRatio: AspectRatio,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val contentStateBadge: StateBadge?,
    val detailTags: List<String>,
    val metadataTags: List<NamedTag>,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {

    /** One entry of the blog: its text, its time short and with the zone, whether it is recent or live, and what a tap opens. */
    data class BlogEntry(
        val primaryText: String?,
        val time: String,
        val timeWithZone: String,
        val isRecent: Boolean,
        val isLive: Boolean,
        val tapAction: Uri?,
    )
}
