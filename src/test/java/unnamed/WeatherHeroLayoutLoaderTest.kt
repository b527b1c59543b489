/*
 * Drives WeatherHeroLayoutLoader against a MockWebServer that answers in queue order. The first
 * answer is the layout JSON, whose weather-hero-native header points its url at the server's
 * /forecast, and the second is the forecast JSON. FetchWeatherRepository is handed the zip code
 * stored beforehand, so the test expects its location lookup lambda never to run and makes it
 * throw if it does. The asserts check both recorded requests and how the layout's header and only
 * section were mapped.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.home.weather.repository.FetchWeatherRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationLookupRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The weather layout: its hero header's forecast fetched for the stored zip code and set as the layout's header. */
@RunWith(RobolectricTestRunner::class)
class WeatherHeroLayoutLoaderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theLayoutsHeroHeaderCarriesTheForecastOfTheStoredZipCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val retrofit = ContentApiTestSupport.retrofit(server)
        val preferences = WeatherLocationPreferenceRepository(app)
        // blockingAwait stores the zip code before any fetch starts, so the forecast request can
        // carry zipcode=10001 without a lookup.
        preferences.zipCode("10001").blockingAwait()
        val weather = FetchWeatherRepository(
            app,
            WeatherLocationLookupRepository(retrofit.create(AbcWhoAmIApi::class.java), retrofit.create(WeatherForecastApi::class.java)) {
                throw AssertionError("no location lookup with a stored zip code")
            },
            preferences,
        )
        // Responses are served in the order they were enqueued, and the layout is fetched before
        // its hero's forecast, so this body must go first.
        server.enqueue(ContentApiTestSupport.json("""
            {"layout":{"id":"weather","reflection":"/weather",
             "header":{"type":"weather-hero-native","data":{"id":"hero-1","url":"${server.url("/forecast")}","ratio":"16:9"}},
             "sections":[{"id":"news","title":"Weather news","source":{"type":"feed","url":"/feed/weather"}}]}}
        """))
        server.enqueue(ContentApiTestSupport.json("""
            {"current":{"wind":{"value":"5 mph"},"pressure":{"value":"30"},"humidity":{"value":"40%"},
                        "feelsLike":{"value":"70"},"temperature":{"value":"72"},"imageUrl":"/sun.png","imageDescription":"Sunny"},
             "location":{"name":"New York","zipcode":"10001"}}
        """))

        val layout = WeatherHeroLayoutLoader(retrofit.create(EntityLayoutApi::class.java), weather)
            .fetchLayout(server.url("/layouts/weather").toString()).blockingGet() as Layout

        // takeRequest returns recorded requests in arrival order: first the layout fetch at the
        // path given to fetchLayout, then the forecast fetch with the stored zip code as its
        // zipcode query parameter.
        assertEquals("/layouts/weather", server.takeRequest().path)
        assertEquals("10001", server.takeRequest().requestUrl!!.queryParameter("zipcode"))
        val hero = layout.header!!.detail as AbcWeatherModuleComponentDetail
        assertEquals("hero-1", hero.id)
        // The parsed forecast arrives as the value of the hero's VideoContent, typed as
        // WeatherHeroNativeItems.
        val forecast = (hero.content as ComponentContent.VideoContent).value as WeatherHeroNativeItems
        assertEquals("New York", forecast.location.name)
        // The section keeps the relative feed url "/feed/weather" exactly as the layout JSON gives
        // it.
        assertEquals(DataSource4.FeedSource("/feed/weather"), layout.sections.single().dataSource)
    }
}
