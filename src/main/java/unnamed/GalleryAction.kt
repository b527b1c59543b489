/*
 * Defines the closed set of actions a media gallery screen can receive, from navigation and
 * visibility toggles to initialization, sharing and deep links. Object actions carry no data,
 * while data class actions carry the values that action needs.
 */
package unnamed

import android.net.Uri

sealed class GalleryAction: UiAction {
    object Close : GalleryAction()
    object Retry : GalleryAction()
    object Back: GalleryAction()
    object Refresh : GalleryAction()
    object Dismiss : GalleryAction()
    object Expand : GalleryAction()
    object Collapse : GalleryAction()
    data class Error(val config: ViewerConfig, val initializeContent: MediaRoute) : GalleryAction()
    object Scroll: GalleryAction()
    object Swipe: GalleryAction()
    object Tap2: GalleryAction()
    data class RecirculationBottomSheet(val show: Boolean): GalleryAction()
    /**
     * Only the image list, id, type and bookmark fields are required; the position defaults to the
     * first item, and the content defaults to ungated, unrestricted and not a preview.
     */
    data class Initialize(
        val imageList: List<*>,
        val initialPhotoPosition: Int = 0,
        val id: String,
        val type: String,
        val bookmarkState: BookmarkState2,
        val bookmarkingAvailable: Boolean,
        val bannerState: MeteringState = MeteringState.Unrestricted,
        val accessType: AuthRequirement = AuthRequirement.UNGATED,
        val preview:Boolean = false,
        val title: String?= null,
        val shareUrl: String? = null
    ) : GalleryAction()
    data class MoveTo(val selectedIndex: Int) : GalleryAction()
    object Download : GalleryAction()
    data class OpenDeeplink(val uri: Uri) :GalleryAction()


      object Hide : GalleryAction()
      object Show : GalleryAction()
      data class SaveState(val selectedItem: Int) : GalleryAction()
      data class Share(val title: String?, val shareContent: String, val galleryId: String) : GalleryAction()
      object Like : GalleryAction()
  
}
