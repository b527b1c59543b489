/*
 * Routes a gallery item to its kind's callback and returns that callback's result.
 */
package unnamed

/** Folds a MediaItem4 by its kind. */
object EntityFolds {
    /**
     * An Image passes only its asset to onAsset, not the item itself.
     */
    @JvmStatic
    fun fold(item: MediaItem4, onEntry: (MediaItem4.Entry) -> Any?, onAsset: (ImageAsset) -> Any?): Any? =
        when (item) {
            is MediaItem4.Entry -> onEntry(item)
            is MediaItem4.Image -> onAsset(item.image)
        }
}
