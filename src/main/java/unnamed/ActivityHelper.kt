package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * The screen's handle on its activity for views, binders and navigators that must not keep the
 * activity's type: finish it, start another screen from it, read it back.
 */
open class ActivityHelper(private val activity: ComponentActivity) {

    fun currentActivity(): Activity = activity

    fun finish() {
        activity.finish()
    }

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }
}
