package unnamed

import android.util.Log

/**
 * The tree for release builds: only warnings and errors reach logcat, under the app's tag.
 */
class ReleaseLogTree : LogTree() {
    override fun n(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag ?: "App", message)
        }
    }
}
