package unnamed

import android.util.Log
import timber.log.Timber

/**
 * The tree for release builds: only warnings and errors reach logcat, under the app's tag.
 */
class ReleaseLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag ?: "App", message)
        }
    }
}
