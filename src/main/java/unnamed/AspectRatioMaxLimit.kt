package unnamed

/** The widest ratio (horizontal by vertical) the player may show a video at. */
data class AspectRatioMaxLimit(val horizontal: Int, val vertical: Int)
