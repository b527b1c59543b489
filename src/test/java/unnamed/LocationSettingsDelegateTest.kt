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

    @Test
    fun onlyTheLocationRequestsOutcomesBecomeIntentsAndOnlyAFirstGrantClears() {
        val bus = EventBus()
        val intents = ObservableFactory2.provideObservable(module, bus).test()

        bus.post(LocationStatus(569, listOf(0, -1)))
        bus.post(LocationStatus(12, listOf(0)))
        bus.post(LocationStatus(569, listOf(-1)))
        bus.post(LocationStatus(569, emptyList()))

        intents.assertValues(LocationIntent.Clear, LocationIntent.Retry, LocationIntent.Retry)
    }

    @Test
    fun theSettingsActionOpensTheSystemLocationSettingsAndDismissCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val action = IntentResultFactory.provideIntentResult(
            module, ActivityHelper(activity), IntentFactory3.provideIntent(module))

        action.onEvent(LaunchIntentEvent)
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        action.onEvent(DismissEvent)
        assertTrue(activity.isFinishing)
    }
}
