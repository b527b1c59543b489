package unnamed

import android.content.Intent

/**
 * The gallery screen's side effects (GalleryBindings makes it; RequestMapper maps the actions to
 * them): a share opens the system share sheet with the gallery's title as subject and the share
 * text, an opened link is viewed by the app that takes it.
 */
class GalleryShareHandler(
    private val activityHelper: ActivityHelper,
    private val shareApplicationData: ShareApplicationData,
    private val courier: Courier,
) : EventListener4<ActionEvent2> {
    override fun onEvent(event: ActionEvent2) {
        when (event) {
            is ActionEvent2.ShareContent -> activityHelper.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, event.shareInfo.title)
                        .putExtra(Intent.EXTRA_TEXT, event.shareInfo.description),
                    event.shareInfo.title,
                ),
            )
            is ActionEvent2.OpenDeeplink -> activityHelper.startActivity(Intent(Intent.ACTION_VIEW, event.uri))
            ActionEvent2.Empty2 -> Unit
        }
    }
}
