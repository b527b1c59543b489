/*
 * Optional loading, error and overlay icons, each defaulting to null.
 */
package unnamed

data class ImagePlaceholders(
    val loading: IconSource? = null,
    val error: IconSource? = null,
    val overlay: IconSource? = null
)
