/*
 * Card component holding an id, two texts, an optional inline action, tags, context and an
 * optional update message, compared and hashed by value over all seven properties.
 */
package unnamed

public class ActionCardComponentDetail(
	override val id: String,
	val primaryText: String,
	val secondaryText: String,
	val inlineContent: Actions.InlineAction?,
	override val tags: List<String> = emptyList(),
	override val context: Map<String, String> = emptyMap(),
	override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent() {

	/**
	 * Identity short-circuits; otherwise the other object must be this exact class with every
	 * property equal, tags and context compared by content.
	 */
	override fun equals(other: Any?) = this === other || (
			other is ActionCardComponentDetail &&
					id == other.id &&
					primaryText == other.primaryText &&
					secondaryText == other.secondaryText &&
					inlineContent == other.inlineContent &&
					tags == other.tags &&
					context == other.context &&
					updates == other.updates
			)

	/**
	 * Folds the same seven properties with multiplier 31, null optionals adding 0, so equal
	 * objects share a hash.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + primaryText.hashCode()
		result = 31 * result + secondaryText.hashCode()
		result = 31 * result + (inlineContent?.hashCode() ?: 0)
		result = 31 * result + tags.hashCode()
		result = 31 * result + context.hashCode()
		result = 31 * result + (updates?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"ActionCardComponentDetail(id=$id, primaryText=$primaryText, secondaryText=$secondaryText, inline=$inlineContent, tags=$tags, context=$context, updates=$updates)"
}
