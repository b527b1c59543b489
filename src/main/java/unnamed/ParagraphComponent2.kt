/*
 * Card element that wraps a paragraph model alongside the shared id, tags, context and update
 * fields, all but the id and paragraph having empty or null defaults.
 */
package unnamed

data class ParagraphComponent2(
  override val id: String,
  override val tags: List<String> = listOf(),
  override val context: Map<String, Any?> = mapOf(),
  override val updates: FastcastMessage? = null,
  val paragraph: ParagraphModel,
): AdaptiveCardModel.Element2.BaseComponent() {
  /**
   * Replaces the generated text so it prints the name ParagraphComponent with the same fields.
   */
  override fun toString(): String =
    "ParagraphComponent(id=$id, tags=$tags, context=$context, updates=$updates, paragraph=$paragraph)"
}
