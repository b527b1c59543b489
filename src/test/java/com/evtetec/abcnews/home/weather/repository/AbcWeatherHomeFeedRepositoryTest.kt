/*
 * Checks that AbcWeatherHomeFeedRepository turns the forecast for the stored zip code into a
 * one-item feed. A real Retrofit WeatherForecastApi from ContentApiTestSupport reads one enqueued
 * JSON forecast from a MockWebServer. Both who-am-I hooks throw, so the test fails if the
 * repository tries to look up the user's location instead of using the stored zip. The assertions
 * cover the query sent to the server and the nesting of lead, module detail and forecast in the
 * result.
 */
package com.evtetec.abcnews.home.weather.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.abcnews.unison.api.UserLocation
import io.reactivex.Single
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AbcWeatherModuleComponentDetail
import unnamed.ComponentContent
import unnamed.FeedLead

@RunWith(RobolectricTestRunner::class)
class AbcWeatherHomeFeedRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theForecastFeedIsTheWeatherModuleOverTheForecastOfTheStoredZipCode() {
        server.enqueue(ContentApiTestSupport.json("""
            {"current":{"wind":{"value":"5 mph"},"pressure":{"value":"30"},"humidity":{"value":"40%"},
                        "feelsLike":{"value":"70"},"temperature":{"title":"Now","value":"72"},
                        "imageUrl":"/img/sun.png","imageDescription":"Sunny"},
             "forecasts":[],
             "location":{"name":"Springfield","zipcode":"12345"}}
        """))
        val forecastApi = ContentApiTestSupport.retrofit(server).create(WeatherForecastApi::class.java)
        val preferences = WeatherLocationPreferenceRepository(app)
        // blockingAwait finishes the write before the repository is built, so the stored zip is
        // already there on the first fetch.
        preferences.zipCode("12345").blockingAwait()
        val repository = AbcWeatherHomeFeedRepository(
            FetchWeatherRepository(
                app,
                WeatherLocationLookupRepository(
                    object : AbcWhoAmIApi {
                        // error() throws IllegalStateException as soon as it is called, so
                        // reaching either lookup fails the test.
                        override fun userLocation(url: String): Single<UserLocation> = error("no lookup with a stored zip code")
                    },
                    forecastApi,
                ) { error("no lookup with a stored zip code") },
                preferences,
            )
        )
        val url = server.url("/weather").toString()

        val feed = repository.weather(url).blockingGet()

        // takeRequest returns the first recorded request; its zipcode parameter must carry the
        // stored value.
        assertEquals("12345", server.takeRequest().requestUrl!!.queryParameter("zipcode"))
        val module = (feed.data.single() as FeedLead.StandardLead).detail as AbcWeatherModuleComponentDetail
        // The module's id is the URL passed to weather().
        assertEquals(url, module.id)
        // The forecast is carried as the value of a VideoContent inside the module.
        val forecast = (module.content as ComponentContent.VideoContent).value as WeatherHeroNativeItems
        assertEquals("72", forecast.current.temperature.value)
        assertEquals("Springfield", forecast.location.name)
    }
}
