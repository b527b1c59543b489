/*
 * Calls FlatOrientationListener's onOrientationChanged directly with 355 degrees, five degrees
 * short of zero, and expects its callback to run exactly once.
 */
package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlatOrientationListenerTest {

    @Test
    fun anUprightReadingJustLeftOfZeroCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var calls = 0
        val listener = FlatOrientationListener(activity) { calls++ }

        // Called directly, so no sensor input is involved.
        listener.onOrientationChanged(355)

        assertEquals(1, calls)
    }
}
