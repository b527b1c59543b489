package unnamed

/**
 * The layout attributes of an adaptive card: the ratio its media is shown at (null when the feed
 * gives none that parses; readers fall back to their default).
 */
data class Attributes(val aspectRatio: AspectRatio? = null)
