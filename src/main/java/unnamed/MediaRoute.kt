package unnamed

/**
 * A single photo by id, or a gallery opened at a given photo position.
 */
sealed class MediaRoute {
    data class Photo(val photoId: String) : MediaRoute()

    data class Gallery(
        val galleryId: String,
        val initialPhotoPosition: Int
    ) : MediaRoute()
}
