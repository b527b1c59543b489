package unnamed

import android.app.Activity
import android.view.OrientationEventListener

/**
 * [OrientationEventListener] that invokes [callback] once the reported orientation
 * comes within 10 degrees of 0, then disables itself.
 */
class FlatOrientationListener(
    activity: Activity,
    private val callback: () -> Unit,
) : OrientationEventListener(activity) {
    companion object {}

    override fun onOrientationChanged(orientation: Int) {
        val tolerance = 10
        // Accepts -9..9 and 351..359. From this listener that means 0..9, 351..359 or
        // ORIENTATION_UNKNOWN (-1).
        if (((orientation > -tolerance) &&
            (orientation < tolerance)) ||
            (orientation > 360 - tolerance)
        ) {
            callback()
            // Disabling after the callback makes it fire once per enable().
            disable()
        }
    }
}
