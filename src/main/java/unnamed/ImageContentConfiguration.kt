package unnamed

/**
 * Every field has a default, so a configuration with no image and default options is valid.
 */
data class ImageContentConfiguration(
    val image: ImageModel? = null,
    val options: ImageOptions = ImageOptions(),
    val requestOptions: ImageRequest = ImageRequest(),
    val placeholders: ImagePlaceholders = ImagePlaceholders()
)
