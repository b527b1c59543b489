/*
 * Adds an election header, paragraph columns and an optional interest tag to the base component
 * fields, whose tags, context and updates default to empty.
 */
package unnamed

data class FollowRaceComponentDetail(
  override val id: String,
  override val tags: List<String> = emptyList(),
  override val context: Map<String, Any?> = emptyMap(),
  override val updates: FastcastMessage? = null,
  val electionHeader: CallToAction,
  val columns: List<ParagraphModel>,
  val interestTag: InterestTag?,
  override val content: ComponentContent
): AdaptiveCardModel.Element2.BaseComponent(),
  ContentHolder
