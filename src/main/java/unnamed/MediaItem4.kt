package unnamed

/** A gallery item: an entry known by its title, or an image asset. */
sealed class MediaItem4 {
    class Entry(private val name: String) : MediaItem4() {
        fun title(): String = name
    }

    data class Image(val image: ImageAsset) : MediaItem4()
}
