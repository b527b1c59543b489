package unnamed

/**
 * Only the fields with defaults may be omitted; the flags, the content and mediaAspectRatio must
 * always be passed, even when mediaAspectRatio is null.
 */
data class AbcVideoComponentDetail(
  override val id: String,
  val playlistId: String? = null,
  override val content: ComponentContent,
  val mediaAspectRatio: AspectRatio?,
  override val tags: List<ListItem> = emptyList(),
  val inlinePlayable: Boolean,
  val inlineAutoplay: Boolean,
  val tapToPlayInline: Boolean,
  val containerId: String? = null,
  val container: RangePair? = null,
  val containerByline: String? = null,
  val tapAction: TapAction? = null,
  val overrideTitle: String? = null,
  val isEdgeToEdge: Boolean,
  val sticky: Boolean,
  val index: Int = 0,
  val playlist: List<PlaylistItem> = emptyList(),
  override val context: Map<String, Any> = emptyMap(),
  override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
