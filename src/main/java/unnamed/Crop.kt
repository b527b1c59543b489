package unnamed

/** One crop of an image: where it is served and the ratio it was cut to. */
interface Crop {
    fun url(): String

    fun aspectRatio(): AspectRatio
}
