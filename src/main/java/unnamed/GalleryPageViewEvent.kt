package unnamed

/** The gallery's page view, sent by MediaRepository with the gallery's name and tracking id. */
data class GalleryPageViewEvent(val name: String, val trackingId: String) : EntityEvent
