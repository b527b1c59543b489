/*
 * Checks two paths through LocationSettingsDelegate. Permission results on a host's event bus
 * become location intents. The intent result it provides starts the system location settings on
 * launch and finishes the activity on dismiss.
 */
package unnamed

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSettingsDelegateTest {
    private val module = LocationSettingsDelegate()
    private val FINE = "android.permission.ACCESS_FINE_LOCATION"
    private val COARSE = "android.permission.ACCESS_COARSE_LOCATION"

    /** A screen's host; the test drives it without creating it (its creation injects it). */
    class Host : ComposeHostedMviActivity()

    @Test
    fun theHostsLocationRequestOutcomesBecomeIntentsAndOnlyAFirstGrantClears() {
        val host = Robolectric.buildActivity(Host::class.java).get()
        /**
         * Subscribed before any result arrives, so every intent is captured.
         */
        val intents = ObservableFactory2.provideObservable(module, host.eventBus).test()

        /**
         * Request code 569 with fine granted (0) and coarse denied (-1) gives Clear.
         */
        host.onRequestPermissionsResult(569, arrayOf(FINE, COARSE), intArrayOf(0, -1))
        /**
         * Code 12 gives nothing.
         */
        host.onRequestPermissionsResult(12, arrayOf(FINE), intArrayOf(0))
        /**
         * A denial under 569 gives Retry, and so does 569 with no permissions at all.
         */
        host.onRequestPermissionsResult(569, arrayOf(FINE), intArrayOf(-1))
        host.onRequestPermissionsResult(569, emptyArray(), IntArray(0))

        intents.assertValues(LocationIntent.Clear, LocationIntent.Retry, LocationIntent.Retry)
    }

    @Test
    fun theSettingsActionOpensTheSystemLocationSettingsAndDismissCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val action = IntentResultFactory.provideIntentResult(
            module, ActivityHelper(activity), IntentFactory3.provideIntent(module))

        action.onEvent(LaunchIntentEvent)
        // The action of Settings.ACTION_LOCATION_SOURCE_SETTINGS; launching it leaves the activity
        // open.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        // Dismiss finishes the activity.
        action.onEvent(DismissEvent)
        assertTrue(activity.isFinishing)
    }
}
