package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

/**
 * The screen's handle on its activity for views, binders and navigators that must not keep the
 * activity's type: finish it, start another screen from it, read it back.
 */
open class ActivityHelper(private val activity: ComponentActivity) : UpdateCallbacks {

    fun currentActivity(): Activity = activity

    fun finish() {
        activity.finish()
    }

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    /** The update prompt's download: the store page opens in its own app. */
    override fun onDownload(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The update prompt's skip (or close, for a mandatory update) ends the prompt. */
    override fun onSkipped() {
        activity.finish()
    }
}
