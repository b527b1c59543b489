package unnamed

/**
 * Insignia de duración.
 *
 * @param title El texto a mostrar.
 * @param iconType El tipo de ícono a mostrar (opcional, por defecto [IconType.VIDEO]).
 */
data class DurationBadge(
    override val title: String,
    val iconType: IconType = IconType.VIDEO
) : BaseHolder4(), MediaItem3, EmbeddedModel {
    /**
     * Adding a constant here forces updates to exhaustive when expressions.
     */
    enum class IconType {
        VIDEO,
        VERTS,
    }
}
