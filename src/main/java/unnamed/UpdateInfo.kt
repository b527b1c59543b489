package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The update the prompt offers: its kind and the store page it downloads from. */
@Parcelize
data class UpdateInfo(
    val type: UpdateType,
    val downloadUrl: String,
) : Parcelable

/** What the update prompt's buttons do outside the screen. */
interface UpdateCallbacks {
    fun onDownload(url: String)

    fun onSkipped()
}

/** The prompt's logo and what skipping a suggested update does. */
class UpdateContent(
    @androidx.annotation.DrawableRes val logoRes: Int,
    val skipAction: () -> Unit,
)
