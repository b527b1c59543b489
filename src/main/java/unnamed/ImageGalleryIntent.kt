/*
 * Lists the actions the gallery screen sends its repository. Actions with no data are singleton
 * objects, and the others are data classes holding what they need. Because the class is sealed,
 * every case is declared here, so an exhaustive when over it needs no else branch.
 */
package unnamed

/**
 * What the gallery screen asks its repository (MediaRepository) to do. Written from
 * MediaRepository.handleAction, with only the cases and fields it reads.
 */
sealed class ImageGalleryIntent : ActionEvent {
    /**
     * LoadItem and OpenItem each carry a MediaRoute, the route of the item to show.
     */
    data class LoadItem(val route: MediaRoute) : ImageGalleryIntent()
    object Swipe : ImageGalleryIntent()
    object Back : ImageGalleryIntent()
    object Show : ImageGalleryIntent()
    object Tap : ImageGalleryIntent()
    data class SaveState(val state: Int) : ImageGalleryIntent()
    /**
     * Bookmark and Unbookmark each take the item's id together with its URL.
     */
    data class Unbookmark(val itemId: String, val itemUrl: String) : ImageGalleryIntent()
    data class Bookmark(val itemId: String, val itemUrl: String) : ImageGalleryIntent()
    object Collapse : ImageGalleryIntent()
    object Scroll : ImageGalleryIntent()
    /**
     * Only the title may be null; the description and URL must be present.
     */
    data class Share(val title: String?, val description: String, val url: String) : ImageGalleryIntent()
    data class OpenItem(val route: MediaRoute) : ImageGalleryIntent()
    data class SetOfflineMode(val enabled: Boolean) : ImageGalleryIntent()
    data class ShowRecirculation(val item: Boolean) : ImageGalleryIntent()
    object Hide : ImageGalleryIntent()
    object Dismiss : ImageGalleryIntent()
    /**
     * The target position, as a page index in the gallery.
     */
    data class MoveTo(val position: Int) : ImageGalleryIntent()
    object Refresh : ImageGalleryIntent()
    data class Deeplink(val url: String) : ImageGalleryIntent()
}
