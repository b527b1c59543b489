/*
 * Immutable data holder for a podcast lead component with optional thumbnail, logo and two text
 * lines; tags and context default to empty, updates to null.
 */
package unnamed

data class AbcPodcastLeadComponentDetail(
  override val id: String,
  val thumbnail: ImageModel?,
  val logo: ImageModel?,
  val primaryText: String?,
  val secondaryText: String?,
  override val tags: List<String> = listOf(),
  override val title: String,
  override val content: ComponentContent,
  override val context: Map<String, Any> = mapOf(),
  override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), TaggedContent, ContentHolder
