package unnamed

/**
 * Only id, tags, context and updates have defaults; interestTag must be passed even when null.
 */
data class FollowRaceComponentDetail(
  override val id: String,
  override val tags: List<Key> = emptyList(),
  override val context: Map<String, Value> = emptyMap(),
  override val updates: FastcastMessage? = null,
  val electionHeader: CallToAction,
  val columns: List<CTA>,
  val interestTag: InterestTag?,
  override val content: ComponentContent
): Component.BaseComponent(),
  CardMarker
