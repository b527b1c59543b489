/*
 * Checks that the splash handler finishes the activity on NavigationEvent.Exit and leaves it
 * running on other events.
 */
package unnamed

import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityHelperTest {

    @Test
    fun theStartsHandlerFinishesTheScreenOnlyOnExit() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val handler = SplashActivityHelper().createHandler(activity, ActivityHelper(activity))

        // A NoOpEvent must not finish the screen.
        handler.onEvent(NoOpEvent)
        assertFalse(activity.isFinishing)

        // Exit calls finish, which sets isFinishing.
        handler.onEvent(NavigationEvent.Exit)
        assertTrue(activity.isFinishing)
    }
}
