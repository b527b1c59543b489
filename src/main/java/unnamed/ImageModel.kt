package unnamed

/** An image a card shows, by its URL. */
data class ImageModel(
    val url: String,
) : EmbeddedModel
