/*
 * Checks that restarting the app opens the restart helper activity in a new, cleared task, and
 * that the helper carries the launcher intent, itself flagged to open in a new cleared task.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evtetec.helper.app.RestartHelperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRestarterTest {

    @Test
    fun restartOpensHelperCarryingTheLauncherIntentInNewClearedTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        AppRestarter.restartApp(app)

        // Robolectric records started activities instead of launching them, so the helper is read
        // back from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RestartHelperActivity::class.java.name, started.component?.className)
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags checks that each is set and ignores any other flags the launch
        // adds.
        assertEquals(newClearedTask, started.flags and newClearedTask)
        // The untyped getParcelableExtra(String) is deprecated on newer API levels, and the
        // suppression covers that call.
        @Suppress("DEPRECATION")
        val restart = started.getParcelableExtra<Intent>("extra_restart_intent")
        assertNotNull(restart)
        assertEquals(Intent.ACTION_MAIN, restart!!.action)
        assertEquals(newClearedTask, restart.flags and newClearedTask)
    }
}
