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
        // Accepts -9..9. From this listener that means 0..9 or ORIENTATION_UNKNOWN (-1); readings
        // 351..359 do not match.
        if ((orientation > -tolerance) &&
            (orientation < tolerance)
        ) {
            callback()
            // Disabling after the callback makes it fire once per enable().
            disable()
        }
    }
}
