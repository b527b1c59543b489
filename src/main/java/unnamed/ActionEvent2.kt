package unnamed

import android.net.Uri

/**
 * Sealed, so a when over these events is exhaustive without an else branch.
 */
sealed class ActionEvent2 : Event2 {
    object Empty2 : ActionEvent2() {
        /** The object itself, as Java callers reach it. */
        @JvmField val instance: Empty2 = this
    }

    data class OpenDeeplink(val uri: Uri) : ActionEvent2()

    data class ShareContent(
        val shareInfo: ShareData,
        val galleryId: String,
    ) : ActionEvent2()

}
