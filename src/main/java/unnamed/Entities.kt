package unnamed

/** Gallery item lookups. */
object Entities {
    /** The image asset of an Image item; other items have none. */
    @JvmStatic
    fun toPhoto(item: MediaItem4): ImageAsset? = (item as? MediaItem4.Image)?.image
}
