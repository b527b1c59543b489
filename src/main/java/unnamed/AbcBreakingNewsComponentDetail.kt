package unnamed

import android.net.Uri

/**
 * Breaking-news component detail with a badge. Its content is built from the
 * interest tag when one is present.
 */
data class AbcBreakingNewsComponentDetail(
    override val id: String,
    val badge: Badge,
    val primaryText: String,
    val inline: Actions.InlineAction?,
    val timestamp: String,
    val interestTag: InterestTag?,
    val tapAction: Uri? = null,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, Any> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {

    enum class Badge { BREAKING_NEWS, DEVELOPING_NEWS, WEATHER_ALERT, WEATHER_ALERTS }

    /**
     * Evaluated once at construction, so copy() with a different interestTag recomputes it. A null
     * tag gives ImageSourceNone.
     */
    override val content: ComponentContent =
        interestTag?.let { ComponentContent.VideoContent(it) } ?: ComponentContent.ImageSourceNone
}
