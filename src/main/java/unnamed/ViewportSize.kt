package unnamed

/**
 * Sealed class of all supported sizes
 */
sealed class ViewportSize(val size: AdSize) {
    /**
     * Builds its AdSize from the given width and height.
     */
    data class Custom(
        val width: Int,
        val height: Int
    ) : ViewportSize(AdSize(width, height))
    object Small : ViewportSize(AdSize.SMALL)
    object Large : ViewportSize(AdSize.LARGE)
}
