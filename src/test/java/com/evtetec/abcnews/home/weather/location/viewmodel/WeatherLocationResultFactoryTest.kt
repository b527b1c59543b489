/*
 * Exercises WeatherLocationResultFactory directly, turning each WeatherLocationAction into the
 * first WeatherLocationResult it emits. The factory is built from real repositories over a bare
 * AppCompatActivity, with fakes standing in for the location, who-am-I and forecast services.
 * Preferences are kept in Robolectric's shared preferences, so within one test each call sees what
 * earlier calls stored. The permission test depends on that order: showing the dialog, hiding it,
 * asking again and then granting each lead to a different result.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.home.weather.repository.WeatherLocationLookupRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.abcnews.unison.api.AbcWeatherForecastApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.abcnews.unison.api.UserLocation
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.raw.LocationResponse
import com.evtetec.api.unison.raw.Locations
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityHelper
import unnamed.AlertDialogs
import unnamed.PermissionRequester
import unnamed.ResourceStrings

@RunWith(RobolectricTestRunner::class)
class WeatherLocationResultFactoryTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val preferences = WeatherLocationPreferenceRepository(activity.application)
    /**
     * Records every query the factory passes to search, so an empty list proves a short query
     * never reached the service.
     */
    private val searches = mutableListOf<String>()

    /** Every search and zip code finds Springfield; the who-am-I service places the user in 10001. */
    private val locationApi = object : LocationApi {
        override fun search(url: String, query: String): Single<Locations> {
            searches += query
            return Single.just(Locations(listOf(LocationResponse("Springfield", "IL", "Illinois", "62701"))))
        }

        // The zip-code lookup answers New York with whatever zip code it was given.
        override fun byZipcode(url: String, query: String) =
            Single.just(Locations(listOf(LocationResponse("New York", "NY", "New York", query))))
    }

    /**
     * The forecast fake returns Single.never, so any action that waited on a forecast would block
     * result() forever; the trailing lambda supplies the who-am-I URL.
     */
    private val factory = WeatherLocationResultFactory(
        PermissionRequester(activity, ActivityHelper(activity), ResourceStrings(activity), AlertDialogs(activity)),
        WeatherLocationLookupRepository(
            object : AbcWhoAmIApi {
                override fun userLocation(url: String) = Single.just(UserLocation("10001"))
            },
            object : AbcWeatherForecastApi {
                override fun forecast(url: String, zipCode: String) = Single.never<com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems>()
            },
        ) { Single.just("http://localhost/whoami") },
        preferences,
        WeatherLocationRepository(LocationRepositoriesMapping(), { Single.just("http://localhost/location") }, locationApi),
    )

    /**
     * blockingFirst waits for the first emission only; anything the factory emits after it is
     * ignored.
     */
    private fun result(action: WeatherLocationAction) = factory.resultFrom(action).blockingFirst()

    @Test
    fun searchingStartsAtThreeCharacters() {
        // Two characters give EmptyQueryResult without a call to search; three are enough, as the
        // next step shows.
        assertEquals(WeatherLocationResult.EmptyQueryResult, result(WeatherLocationAction.SearchQuery("sp")))
        assertEquals(listOf<String>(), searches)
        val found = result(WeatherLocationAction.SearchQuery("spr")) as WeatherLocationResult.QueryResultsLoaded
        // The shown name joins city and state abbreviation, "Springfield" and "IL".
        assertEquals("Springfield, IL", found.locations.single().name)
    }

    @Test
    fun aDeniedPermissionSendsTheUserToSettingsUntilItIsGrantedThenTheDeviceLocationIsStored() {
        assertEquals(WeatherLocationResult.ShowLocationDialog, result(WeatherLocationAction.EnableLocationServiceAction))
        assertEquals(WeatherLocationResult.Idle, result(WeatherLocationAction.HideLocationDialog))
        // Asking again after the dialog was hidden no longer shows the dialog but sends the user
        // to settings.
        assertEquals(WeatherLocationResult.ShowSettingsResult, result(WeatherLocationAction.EnableLocationServiceAction))

        // The grant goes to the application's shadow, which is what the activity's permission
        // check consults.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val updated = result(WeatherLocationAction.EnableLocationServiceAction) as WeatherLocationResult.LocationUpdated
        // 10001 comes from the fake who-am-I service, so the stored location came from the lookup
        // and not from a search.
        assertEquals("10001", updated.location.zipcode)
        assertEquals(false, preferences.getPermissionDenied().blockingGet())
        assertEquals(false, preferences.getManualLocation().blockingGet())
    }
}
