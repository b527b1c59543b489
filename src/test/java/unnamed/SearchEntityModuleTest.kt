package unnamed

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entity page closes when the search it opened comes back done; other results leave it open. */
@RunWith(RobolectricTestRunner::class)
class SearchEntityModuleTest {

    @Test
    fun onlyAnAcceptedSearchResultDismissesThePage() {
        val bus = EventBus()
        val events = SearchEntityModule().observeSearchEvents(bus).test()

        bus.post(ActivityResult(8151, Activity.RESULT_CANCELED, null))
        bus.post(ActivityResult(42, Activity.RESULT_OK, null))
        bus.post(ActivityResult(8151, Activity.RESULT_OK, null))

        events.assertValues(Dependency.Dismiss)
    }
}
