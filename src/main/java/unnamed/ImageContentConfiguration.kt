package unnamed

/**
 * Every field has a default, so a configuration with no image and default options is valid.
 */
data class ImageContentConfiguration(
    val image: ImageModel? = null,
    val options: ImageOptions = ImageOptions(),
    val requestOptions: ImageRequest = ImageRequest(),
    val placeholders: ImagePlaceholders = ImagePlaceholders()
) {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
     * takes the default of the i-th parameter.
     */
    constructor(
        image: ImageModel?, options: ImageOptions?, requestOptions: ImageRequest?, placeholders: ImagePlaceholders?,
        mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) null else image,
        if (mask and 2 != 0) ImageOptions() else options!!,
        if (mask and 4 != 0) ImageRequest() else requestOptions!!,
        if (mask and 8 != 0) ImagePlaceholders() else placeholders!!,
    )
}
