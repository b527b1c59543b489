package unnamed

import android.net.Uri

/** An entry of a playlist: title, thumbnail, duration badge, when it was published, and what a tap opens. */
data class PlaylistEntryItem(
    override val id: String,
    val title: String,
    val thumbnail: ImageModel?,
    val durationBadge: DurationBadge?,
    val published: String,
    val tapAction: Uri,
    override val content: ComponentContent,
    val aspectRatio: AspectRatio.Preset?,
    override val tags: List<String>,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
