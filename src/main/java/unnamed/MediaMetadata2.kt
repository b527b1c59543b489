/*
 * Carries a media item's title, subtitle and tags, plus optional metering and canonical URL.
 * toString prints MediaMetadata.
 */
package unnamed

data class MediaMetadata2(
    val title: String?,
    val subtitle: String?,
    val tags: String?,
    val metering: Metering? = null,
    val canonicalUrl: String? = null,
) {
    override fun toString(): String =
        "MediaMetadata(title=$title, subtitle=$subtitle, tags=$tags, metering=$metering, canonicalUrl=$canonicalUrl)"
}
