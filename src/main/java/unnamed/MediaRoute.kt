/*
 * Names two media destinations: a single photo by ID, or a gallery by ID opened at a starting
 * photo position.
 */
package unnamed

sealed class MediaRoute {
    data class Photo(val photoId: String) : MediaRoute() {
        fun id() = photoId
    }

    data class Gallery(
        val galleryId: String,
        val initialPhotoPosition: Int
    ) : MediaRoute() {
        fun id() = galleryId
        fun position() = initialPhotoPosition
    }
}
