/*
 * Fetches a forecast by zip code from a per-test MockWebServer and checks both the query that goes
 * out and the decoding of a reply that lacks some fields. The zip code is sent as the zipcode
 * parameter. Missing fields decode to empty defaults instead of errors.
 */
package com.evtetec.api.unison.raw.weather

import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class WeatherForecastApiTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun forecastForZipCode() {
        server.enqueue(ContentApiTestSupport.json("""
            {"current":{"wind":{"value":"5 mph"},"pressure":{"value":"30"},"humidity":{"value":"40%"},
                        "feelsLike":{"value":"70"},"temperature":{"title":"Now","value":"72"},
                        "imageUrl":"/img/sun.png","imageDescription":"Sunny"},
             "location":{"name":"Springfield","zipcode":"12345"}}
        """))
        val api = ContentApiTestSupport.retrofit(server).create(WeatherForecastApi::class.java)

        // The full URL replaces the base URL, and the second argument becomes the zipcode query
        // parameter.
        val weather = api.forecast(server.url("/weather").toString(), "12345").blockingGet()

        assertEquals("12345", server.takeRequest().requestUrl!!.queryParameter("zipcode"))
        assertEquals("72", weather.current.temperature.value)
        // The wind object has only a value, so its missing title decodes to the empty string.
        assertEquals("", weather.current.wind.title)
        // The reply has no forecasts key, which decodes to an empty list.
        assertEquals(emptyList<WeatherForecast>(), weather.forecasts)
        assertEquals("Springfield", weather.location.name)
    }
}
