package unnamed

/** An image's set of crops: the crop made for a ratio, if the set has one. */
interface ComponentFactory5 {
    fun create(aspectRatio: AspectRatio): Crop?
}
