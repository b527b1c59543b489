package unnamed

/**
 * Every section and actions may be null. style, context and tags default to empty values.
 */
data class StackCardComponent(
    override val id: String,
    override val content: ComponentContent,
    val style: String = "",
    val header: FeedLead? = null,
    val body: FeedLead? = null,
    val accessory: FeedLead? = null,
    val footer: FeedLead? = null,
    val actions: Actions? = null,
    override val context: Map<String, Any> = emptyMap(),
    override val updates: FastcastMessage? = null,
    override val tags: List<Any?> = emptyList(),
) : Element.Component.BaseComponent(), ContentHolder
