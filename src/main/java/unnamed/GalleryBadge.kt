package unnamed

/** The photo-count badge of a gallery card. */
data class GalleryBadge(
    override val title: String,
) : MediaItem3
