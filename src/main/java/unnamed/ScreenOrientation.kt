package unnamed

import android.content.Context
import android.content.res.Configuration

/** The screen's orientation as the analytics events report it (`state_orientation`). */
enum class ScreenOrientation {
    portrait, landscape, unknown;

    companion object {
        /** The orientation of the context's current configuration. */
        fun getOrientation(context: Context): ScreenOrientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portrait
            Configuration.ORIENTATION_LANDSCAPE -> landscape
            else -> unknown
        }
    }
}
