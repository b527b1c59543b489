/*
 * Builds a RetrofitClient against a MockWebServer with a Moshi converter and a platform entry. It
 * then calls a location service and checks the recorded request's path and query parameters and
 * the parsed reply.
 */
package unnamed

import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.converter.moshi.MoshiConverterFactory

/** A content API service made by the app's Retrofit client, its standard parameters on every call. */
class RetrofitClientTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun serviceCallCarriesTheClientsParameters() {
        server.enqueue(ContentApiTestSupport.json(
            """{"locations":[{"city":"Springfield","stateAbbrev":"IL","stateFull":"Illinois","zipcode":"62701"}]}"""))
        // The platform value given to addHeader is checked below as a query parameter on the
        // request URL.
        val client = RetrofitClient.Builder()
            .baseUrl(server.url("/").toString())
            .addConverterFactory(MoshiConverterFactory.create(ContentApiTestSupport.moshi()))
            .addHeader("platform", "android")
            .build()

        // The full URL passed to byZipcode sets the request path. blockingGet waits for the queued
        // reply to be parsed.
        val locations = client.createService(LocationApi::class.java)
            .byZipcode(server.url("/content/weather-location").toString(), "62701").blockingGet()

        val url = server.takeRequest().requestUrl!!
        assertEquals("/content/weather-location", url.encodedPath)
        assertEquals("62701", url.queryParameter("zipcode"))
        assertEquals("android", url.queryParameter("platform"))
        // single() requires exactly one location in the parsed reply.
        assertEquals("Springfield", locations.locations.single().city)
    }
}
