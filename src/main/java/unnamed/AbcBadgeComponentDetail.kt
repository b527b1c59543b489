/*
 * Badge element data: an id, primary text and one of the BadgeStyle values, with tags, context and
 * updates defaulting to empty or null.
 */
package unnamed

internal data class AbcBadgeComponentDetail(
    override val id: String,
    val primaryText: String,
    val style: BadgeStyle,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, Any?> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent() {
    enum class BadgeStyle {
        BREAKING_NEWS,
        LIVE,
        PINNED,
        UNKNOWN,
    }
}
