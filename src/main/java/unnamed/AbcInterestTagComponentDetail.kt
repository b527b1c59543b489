/*
 * Holds one video-content component with its id, optional tags, context map and optional update
 * message as a data class.
 */
package unnamed

data class AbcInterestTagComponentDetail(
    override val id: String,
    override val content: ComponentContent.VideoContent,
    override val tags: List<Any?> = emptyList(),
    override val context: Map<String, Any?> = MapUtils2.empty(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
