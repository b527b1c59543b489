package unnamed

import android.net.Uri

/**
 * Sealed, so a when over these events is exhaustive without an else branch.
 */
sealed class ActionEvent2 : Event {
    object Empty2 : ActionEvent2()

    data class OpenDeeplink(val uri: Uri) : ActionEvent2()

    data class ShareContent(
        val shareInfo: ShareData,
        val galleryId: String,
    ) : ActionEvent2()

}
