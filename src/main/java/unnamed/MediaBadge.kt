/*
 * Holds a media badge's kind, placement and text; by default it marks no media and sits at the
 * center.
 */
package unnamed

data class MediaBadge(
    val type: MediaType2 = MediaType2.NONE,
    val location: MediaLocation = MediaLocation.CENTER,
    val mediaText: String = "",
) {
    enum class MediaType2 {
        NONE,
        VIDEO,
        IMAGE,
        PHOTO,
        PHOTO_GALLERY,
        VERTS,
    }

    enum class MediaLocation {
        CENTER,
        BOTTOM
    }
}
