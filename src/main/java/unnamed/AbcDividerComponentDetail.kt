/*
 * Component data with a required id; tags and context default to empty, and updates to null.
 */
package unnamed

data class AbcDividerComponentDetail(
  override val id: String,
  override val tags: List<String> = emptyList(),
  override val context: Map<String, Any?> = emptyMap(),
  override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent()
