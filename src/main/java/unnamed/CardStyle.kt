package unnamed

/** Display style of a feed card: the aspect ratio of its media. */
data class CardStyle(
    val aspectRatio: AspectRatio? = null,
)
