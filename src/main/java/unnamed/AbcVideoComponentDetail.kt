/*
 * Immutable model of a video component in a card feed, holding its content, an optional playlist
 * and container, and flags for inline playback, layout and stickiness.
 */
package unnamed

/**
 * Defaults leave the playlist, tags and context empty and the index at zero.
 */
data class AbcVideoComponentDetail(
  override val id: String,
  val playlistId: String? = null,
  override val content: ComponentContent,
  val mediaAspectRatio: AspectRatio?,
  override val tags: List<String> = emptyList(),
  val inlinePlayable: Boolean,
  val inlineAutoplay: Boolean,
  val tapToPlayInline: Boolean,
  val containerId: String? = null,
  val container: ContainerInfo? = null,
  val containerByline: String? = null,
  val tapAction: Actions.TapAction? = null,
  val overrideTitle: String? = null,
  val isEdgeToEdge: Boolean,
  val sticky: Boolean,
  val index: Int = 0,
  val playlist: List<ComponentContent> = emptyList(),
  override val context: Map<String, Any> = emptyMap(),
  override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
