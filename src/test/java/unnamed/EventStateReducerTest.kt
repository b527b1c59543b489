/*
 * Checks the weather location reducer, which maps a view state and an event to the next state.
 * Typing a query starts the progress indicator and fetched results stop it. Initialize sets the
 * chosen location and clears the query, Start shows the permission dialog, and a location update
 * sets the location and hides it.
 */
package unnamed

import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState
import com.evtetec.api.unison.raw.weather.WeatherLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventStateReducerTest {

    private val reducer = EventStateReducer()
    private val home = WeatherLocation("New York", "10001")
    private val found = listOf(WeatherLocation("Boston", "02108"), WeatherLocation("Austin", "73301"))

    @Test
    fun aTypedQuerySearchesAndItsResultsStopTheProgressWhileTheChosenLocationStays() {
        // Initialize drops the earlier query "old".
        val start = reducer.reduce(WeatherLocationViewState(query = "old"), WeatherLocationEvent.Initialize(home))
        val typing = reducer.reduce(start, WeatherLocationEvent.QueryUpdated("bos"))
        val results = reducer.reduce(typing, WeatherLocationEvent.LocationFetched(found))

        assertEquals(WeatherLocationViewState(location = home), start)
        assertEquals(WeatherLocationViewState(location = home, query = "bos", showProgress = true), typing)
        // Positional order: locations, chosen location, query, dialog state, progress.
        assertEquals(WeatherLocationViewState(found, home, "bos", LocationPermissionDialogState.HIDDEN, false), results)
        assertSame(results, reducer.reduce(results, WeatherLocationEvent.Clear))
    }

    @Test
    fun theCurrentLocationAsksForPermissionAndItsFixClosesTheDialog() {
        val asking = reducer.reduce(WeatherLocationViewState(locations = found), WeatherLocationEvent.Start)
        val located = reducer.reduce(asking, WeatherLocationEvent.LocationUpdate(home))

        assertEquals(LocationPermissionDialogState.VISIBLE, asking.permissionDialogState)
        // Dismiss returns the very same instance while the dialog is visible.
        assertSame(asking, reducer.reduce(asking, WeatherLocationEvent.Dismiss))
        assertEquals(WeatherLocationViewState(found, home, "", LocationPermissionDialogState.HIDDEN, false), located)
    }
}
