package unnamed

/** The gallery's tracking data; its Builder gathers the fields GalleryStateReducer sets. */
class GalleryTracking {
    class Builder {
        var photoIndex: Int = 0
        var photoCount: Int = 0
        var galleryName: String? = null
        var photoName: String? = null
    }
}
