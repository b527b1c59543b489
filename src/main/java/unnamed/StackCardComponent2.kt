/*
 * Immutable component model with optional header, body, accessory and footer FeedLead sections and
 * actions.
 */
package unnamed

/**
 * Only id and content lack defaults, and style defaults to an empty string.
 */
data class StackCardComponent2(
    override val id: String,
    override val content: ComponentContent,
    val style: String = "",
    val header: FeedLead? = null,
    val body: FeedLead? = null,
    val accessory: FeedLead? = null,
    val footer: FeedLead? = null,
    val actions: Actions2? = null,
    override val context: Map<String, Any> = emptyMap(),
    override val updates: FastcastMessage? = null,
    override val tags: List<Any?> = emptyList(),
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
