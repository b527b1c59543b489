package unnamed

/** An image a card shows, by its URL, and the aspect ratio it is cut to (unknown unless given). */
data class ImageModel(
    val url: String,
    val aspectRatio: AspectRatio = AspectRatio.Unspecified,
) : EmbeddedModel {

    /** This image as cut to [ratio]: itself when it has that ratio, else none (it holds no other cuts). */
    fun create(ratio: AspectRatio): ImageModel? = takeIf { it.aspectRatio == ratio }
}
