package unnamed

/**
 * A component showing an election header together with an optional badge and date.
 */
data class ElectionHeaderComponent(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, JsonPrimitive> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val header: CallToAction?,
    val badge: IconSpec?,
    val date: PublishDate?
) : AdaptiveCardModel.Element2.BaseComponent()
