package unnamed

/**
 * The gallery screen's telemetry context (GalleryBindings adds it to the screen's courier through
 * BuildGalleryContextFunction). No built file reads a field of it, so it has none.
 */
class ImageGalleryContext {
    class Builder {
        fun build(): ImageGalleryContext = ImageGalleryContext()
    }
}
