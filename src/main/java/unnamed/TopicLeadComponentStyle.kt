/*
 * Text style for a topic lead component, with optional aspect-ratio overrides for the component
 * and its thumbnail that default to null.
 */
package unnamed

data class TopicLeadComponentStyle(
    val title: TextStyle3,
    val componentAspectRatioOverride: AspectRatio? = null,
    val thumbnailAspectRatioOverride: AspectRatio? = null,
) {
    override fun toString(): String =
        "AbcTopicLeadComponentStyle(title=" + title + ", componentAspectRatioOverride=" + componentAspectRatioOverride +
            ", thumbnailAspectRatioOverride=" + thumbnailAspectRatioOverride + ")"
}
