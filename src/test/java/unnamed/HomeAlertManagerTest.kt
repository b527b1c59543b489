/*
 * Checks the order in which HomeAlertManager picks the home-screen permission alert: push comes
 * first, location once the push alert was shown, and then none. It also checks that granted
 * permissions or a disabled location feature leave nothing to show. Each manager is built over a
 * Robolectric activity and the same "home_alerts" preferences.
 */
package unnamed

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAlertManagerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("home_alerts", Context.MODE_PRIVATE)

    /**
     * Each call builds a fresh manager over the same activity and preferences, with the location
     * feature on unless told otherwise.
     */
    private fun manager(locationEnabled: Boolean = true) = HomeAlertManager(
        locationEnabled,
        PermissionRequester(activity, ActivityHelper(activity), ResourceStrings(activity), AlertDialogs(activity)),
        prefs,
    )

    @Test
    fun thePushAlertComesFirstAndTheLocationAlertOnceThePushAlertWasShown() {
        val manager = manager()
        assertEquals(PermissionType.PUSH, manager.nextAlert())

        // blockingAwait waits for the show to complete, so the next nextAlert call sees that the
        // push alert was shown.
        manager.showAlertCompletable(PermissionType.PUSH).blockingAwait()
        assertEquals(PermissionType.LOCATION, manager.nextAlert())

        manager.showAlertCompletable(PermissionType.LOCATION).blockingAwait()
        assertEquals(PermissionType.NONE, manager.nextAlert())
    }

    @Test
    fun grantedPermissionsOrADisabledLocationFeatureShowNoAlert() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With notifications granted and the location feature off, no alert is left to offer.
        assertEquals(PermissionType.NONE, manager(locationEnabled = false).nextAlert())

        // Once location is granted as well, even an enabled location feature yields NONE.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(PermissionType.NONE, manager().nextAlert())
    }
}
