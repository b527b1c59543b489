package unnamed

/**
 * Every field has a default, so a configuration with no image and default options is valid.
 */
data class ImageContentConfiguration(
    val image: Thumbnail2? = null,
    val options: ImageOptions = ImageOptions(),
    val requestOptions: RequestOptions = RequestOptions(),
    val placeholders: ImagePlaceholders = ImagePlaceholders()
)
