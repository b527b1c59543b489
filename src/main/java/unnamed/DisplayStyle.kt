package unnamed

/** How a card shows its media: the ratio it prefers, and the one used when that cannot be applied. */
data class DisplayStyle(
    val preferred: AspectRatio,
    val fallback: AspectRatio,
)
