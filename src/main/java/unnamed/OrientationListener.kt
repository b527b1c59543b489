/*
 * Copies each angle reported by the Android orientation sensor into a Compose int state, so
 * composables reading it recompose.
 */
package unnamed

import android.content.Context
import android.view.OrientationEventListener
import androidx.compose.runtime.MutableIntState

class OrientationListener(context: Context, private val state: MutableIntState) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        state.intValue = orientation
    }
}
