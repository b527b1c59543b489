/*
 * Holds display data for one program entry component (title, optional badge, timestamp and label,
 * and a divider flag) as an adaptive card component.
 */
package unnamed

data class AbcProgramEntryComponentDetail(
    override val id: String,
    val title: String,
    val badge: String?,
    val timestamp: String?,
    val label: String?,
    val showDivider: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent()
