package unnamed

/**
 * Both projection fields may be null, unlike the empty list defaults.
 */
public data class RecentProjectionComponent(
    override val id: String,
    override val tags: List<GalleryGridItem> = emptyList(),
    override val context: Map<String, Any> = emptyMap(),
    override val updates: ComponentUpdates? = null,
    public val recentProjections: List<Any>?,
    public val notYetProjected: NotYetProjected?
) : CardModel.Component.BaseComponent()
