/*
 * Tests how FetchWeatherRepository chooses a zip code when none is stored. The fake forecast
 * service echoes the zip it was asked for into the location it returns, so forecastZip shows which
 * zip the repository used. Without the coarse-location permission the forecast is asked for with
 * "" and who-am-I is never called. Once the permission is granted, the first fetch looks up 10001
 * and stores it, and later fetches reuse the stored value.
 */
package com.evtetec.abcnews.home.weather.repository

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems
import com.evtetec.abcnews.unison.api.AbcWeatherForecastApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.abcnews.unison.api.UserLocation
import com.evtetec.api.unison.raw.weather.WeatherCurrentItem
import com.evtetec.api.unison.raw.weather.WeatherDisplayInformation
import com.evtetec.api.unison.raw.weather.WeatherLocation
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FetchWeatherRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = WeatherLocationPreferenceRepository(app)
    /**
     * Collects the URL of each who-am-I call so the test can count lookups.
     */
    private val whoAmICalls = mutableListOf<String>()

    /** The forecast names the zip code it was asked for; the who-am-I service places the user in 10001. */
    private val repository = FetchWeatherRepository(
        app,
        WeatherLocationLookupRepository(
            object : AbcWhoAmIApi {
                override fun userLocation(url: String): Single<UserLocation> {
                    whoAmICalls += url
                    return Single.just(UserLocation("10001"))
                }
            },
            object : AbcWeatherForecastApi {
                override fun forecast(url: String, zipCode: String): Single<WeatherHeroNativeItems> {
                    val info = WeatherDisplayInformation(value = "0")
                    // Placeholder current conditions; only the location's zip code is read by the
                    // test.
                    val current = WeatherCurrentItem(null, null, info, info, info, info, info, "", "")
                    return Single.just(WeatherHeroNativeItems(current, emptyList(), WeatherLocation("forecast", zipCode)))
                }
            },
        ) { Single.just("http://localhost/whoami") },
        preferences,
    )

    private fun forecastZip() = repository.fetchWeather("http://localhost/forecast").blockingGet().location.zipcode

    @Test
    fun withoutAStoredZipCodeTheUsersLocationIsLookedUpOnceAndKept() {
        // Without permission the forecast is requested with an empty zip code and no lookup
        // happens.
        assertEquals("", forecastZip())
        assertEquals(listOf<String>(), whoAmICalls)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals("10001", forecastZip())
        assertEquals("10001", forecastZip())
        // Two fetches but one lookup: the second fetch used the zip code stored by the first.
        assertEquals(1, whoAmICalls.size)
        assertEquals("10001", preferences.getZipCode().blockingGet())
    }
}
