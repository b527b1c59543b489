/*
 * Drives the weather location picker activity under Robolectric through a Compose rule that
 * attaches to whatever activity is launched, checking three flows: searching for a place and
 * picking it, declining the location-permission rationale, and accepting it. The search test
 * points the app component's location endpoint at a per-test MockWebServer. It then reads the
 * result code and the weather shared preferences once the picker finishes. The two permission
 * tests share openTheRationale, which must run after the activity is launched. Several waits idle
 * the Robolectric main looper inside their condition, because the picker finishes and shows
 * dialogs from posted work that never runs unless the looper is idled.
 */
package com.evtetec.abcnews.home.weather.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.abcnews.application.configuration.endpoint.ConfigurationEndpointRepository
import io.reactivex.Single
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.WeatherLocationIntentFactory

@RunWith(RobolectricTestRunner::class)
class WeatherLocationNativeActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The location service: a search for "spring" finds Springfield, a zip code finds its place. */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Either a search or a zip-code lookup can match: query=Spring matches, while
                // query=Spr would not because startsWith needs all six letters, and only
                // zipcode=62701 matches on the lookup side.
                val found = url.queryParameter("query")?.startsWith("Spring") == true || url.queryParameter("zipcode") == "62701"
                // An empty string still yields valid JSON, {"locations":[]}, so a miss is an empty
                // list rather than a missing field.
                val locations = if (found) """{"city":"Springfield","stateAbbrev":"IL","stateFull":"Illinois","zipcode":"62701"}""" else ""
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""{"locations":[$locations]}""")
            }
        }
    }

    /**
     * The server belongs to the test instance, so each test gets its own and shuts it down
     * afterwards.
     */
    @After
    fun tearDown() = server.shutdown()

    /**
     * The endpoint override below requires the test application to be a NewsApplication, or the
     * cast throws; it is set before the launch, so the activity sees the mock server's URL when it
     * looks up locations.
     */
    @Test
    fun aSearchedLocationIsStoredAsTheWeatherLocationAndClosesThePicker() {
        (app as NewsApplication).appComponent.locationEndpoints =
            ConfigurationEndpointRepository { Single.just(server.url("/location").toString()) }
        val scenario = ActivityScenario.launch<WeatherLocationNativeActivity>(WeatherLocationIntentFactory.createIntent(app))
        lateinit var picker: WeatherLocationNativeActivity
        // onActivity runs the block on the main thread and returns after it, so the captured
        // instance is ready for the isFinishing check below.
        scenario.onActivity { picker = it }

        compose.onNodeWithTag("weatherTopBar").assertExists()
        compose.onNodeWithTag("weatherSearchText").performTextInput("Spring")
        // The row label joins city and stateAbbrev from the served JSON, so "Springfield, IL" only
        // appears once the search response has been parsed.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Springfield, IL")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Springfield, IL").performClick()

        // The choice is stored and looked up off the main thread; the picker then closes.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            picker.isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The file and key names are literal strings here, so renaming them in the preference code
        // breaks this test rather than the app.
        val prefs = app.getSharedPreferences("FILE_SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE)
        assertEquals("62701", prefs.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null))
        // The manual flag is true for a picked place, unlike the device-location path in
        // WeatherLocationResultFactoryTest, which stores false.
        assertTrue(prefs.getBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", false))
        scenario.close()
    }

    @Test
    fun askingForTheCurrentLocationExplainsThePermissionFirstAndNotNowLeavesThePickerAsItWas() {
        val scenario = ActivityScenario.launch<WeatherLocationNativeActivity>(WeatherLocationIntentFactory.createIntent(app))
        val rationale = openTheRationale()
        // The title is read from the AppCompat alert's own title view, which only exists because
        // the dialog is an androidx AlertDialog, matching the cast in openTheRationale.
        assertEquals("Allow News to use your location?", rationale.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the negative button the search view must still be on screen.
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("weatherSearchView").fetchSemanticsNodes().isNotEmpty() }
        // A null last request shows the negative button asked for no permission.
        scenario.onActivity { assertEquals(null, shadowOf(it).lastRequestedPermission) }
        scenario.close()
    }

    @Test
    fun showOnTheFirstRationaleAsksForTheLocationPermission() {
        val scenario = ActivityScenario.launch<WeatherLocationNativeActivity>(WeatherLocationIntentFactory.createIntent(app))

        openTheRationale().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        scenario.onActivity {
            assertEquals(false, it.isFinishing)
            // Only coarse location is requested; a fine-location permission added to the request
            // would make this list differ.
            assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(it).lastRequestedPermission?.requestedPermissions?.toList())
        }
        scenario.close()
    }

    private fun openTheRationale(): AlertDialog {
        compose.onNodeWithTag("weatherEnableLocationServiceText").performClick()
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // getLatestDialog is Robolectric's record of the last dialog shown and stays null
            // until the rationale appears after the tap.
            ShadowDialog.getLatestDialog() != null
        }
        // The cast throws ClassCastException if the rationale is ever shown as a framework
        // android.app.AlertDialog rather than the AppCompat one.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
