package unnamed

/**
 * A scheduled airing (`FeedComponentMapper.mapScheduledAiring`): its title, the programme time in lower
 * case (empty when the time is no date), whether it is drawn dark (the airing's dark decoration); the
 * context carries the feed's additional tags and the programme time as sent (`rawDate`).
 */
data class ScheduledAiringComponentDetail(
    override val id: String,
    val title: String,
    val time: String,
    val dark: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, Any?> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent()
