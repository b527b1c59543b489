package unnamed

/** Display style of a feed card: the aspect ratio of its media and its width within the group. */
data class CardStyle(
    val aspectRatio: AspectRatio? = null,
    val itemWidth: PrismItemWidth? = null,
)
