/*
 * Runs the content API client against a MockWebServer to check what each request carries. That is
 * an experiments token header that differs from the provider's raw token but equals what
 * ExperimentsTokenDecorator produces, brand and platform query parameters, and the preview flag.
 * The first test builds the client by hand from NetworkModule with stub components. The other two
 * go through the application's own component after pointing its content base URL and experiments
 * provider at the server. The last checks that a failing experiments fetch still lets the request
 * go out, only without the header.
 */
package unnamed

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.experiments.api.model.Experiments
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.moshi.MoshiConverterFactory

/** The content API's client as NetworkModule builds it for experiments: the decorated token, the brand and the preview go along. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val server = MockWebServer()
    private val featureConfiguration = "/feature-configuration"

    @After
    fun tearDown() = server.shutdown()

    /**
     * Answers the app's requests with [json], all but its feature configuration's: when the app component first reads
     * its flags (at a time of its own) it fetches that from the content API's base URL too (answered 404 here).
     */
    private fun serve(json: String) {
        // A dispatcher instead of a response queue, since the component's feature configuration
        // fetch can arrive at any point and would otherwise take the queued layout answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == featureConfiguration) MockResponse().setResponseCode(404) else ContentApiTestSupport.json(json)
        }
    }

    /** The request the test's call made. */
    private fun takeRequest() = generateSequence { server.takeRequest() }.first { it.path != featureConfiguration }

    @Test
    fun aRequestCarriesTheDecoratedExperimentsTokenTheBrandAndThePreview() {
        // Only one response is queued, and server.takeRequest below expects the location call to
        // be the first request recorded.
        server.enqueue(ContentApiTestSupport.json("""{"locations":[]}"""))
        val base = RetrofitClient.Builder()
            .baseUrl(server.url("/").toString())
            .addConverterFactory(MoshiConverterFactory.create(ContentApiTestSupport.moshi()))
            .build()
        val apiComponent = object : ApiComponent {
            override fun getMoshi(): Moshi = ContentApiTestSupport.moshi()
            override fun getApiService(): RetrofitClient = base
            // Hands the module the trampoline scheduler, which runs scheduled work on the calling
            // thread.
            override fun getClient() = Schedulers.trampoline()
        }
        // A Base64 JSON token with an expiration and an empty experiments map; the decorator is
        // expected to rewrite it, so the header must not equal this raw string.
        val token = Base64.encodeToString("""{"Expiration":5,"Experiments":{}}""".toByteArray(), Base64.NO_WRAP)
        val experiments = ExperimentsTokenDecorator(object : ExperimentsProvider {
            override fun fetchExperiments() = Single.just(Experiments(token))
        }, Moshi.Builder().build())
        val preview = object : FeatureSource {
            // An empty override id with preview enabled, which the assertions expect to see as
            // _preview=true.
            override fun overrideId(): Single<String> = Single.just("")
            override fun isPreviewEnabled(): Single<Boolean> = Single.just(true)
        }
        val noAuth = object : AuthProvider2 {
            override fun rewrite(url: String): HeaderRewrite? = null
            override fun refresh(url: String): HeaderRewrite? = null
        }
        val module = NetworkModule()

        // The ClientInfo's brand abcn and platform android are the values the assertions below
        // look for in the query.
        val client = module.buildExperimentRequest(apiComponent, noAuth,
            module.createDeviceInfo(ClientInfo(1, "1.0", "abcn", "android", "news")),
            Parameters { Observable.just(true) }, preview, experiments)
        client.createService(LocationApi::class.java)
            .byZipcode(server.url("/content/weather-location").toString(), "62701").blockingGet()

        val request = server.takeRequest()
        val sent = request.getHeader("X-Experiments-Token")
        // Fetching from the same decorator again gives the expected header, which holds only if
        // decorating the same raw token gives the same result each time.
        assertEquals(experiments.fetchExperiments().blockingGet().token, sent)
        assertNotEquals(token, sent)
        val url = request.requestUrl!!
        assertEquals("abcn", url.queryParameter("brand"))
        assertEquals("android", url.queryParameter("platform"))
        assertEquals("true", url.queryParameter("_preview"))
    }

    @Test
    fun theAppsLayoutsAreAskedWithTheDecoratedExperimentsTokenAndTheAppsBrand() {
        serve("""{"layout":{"id":"home","reflection":"/home","header":null,"sections":[]}}""")
        val token = Base64.encodeToString("""{"Expiration":5,"Experiments":{}}""".toByteArray(), Base64.NO_WRAP)
        // The application's own component, so the brand comes from the app's configuration,
        // abcnews, rather than from a hand-built ClientInfo.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent
        // Points the app's content requests at the test server before the layout call.
        app.contentBaseUrl = server.url("/").toString()
        app.experiments = object : ExperimentsProvider {
            override fun fetchExperiments() = Single.just(Experiments(token))
        }

        app.entityLayoutApi.layout("home").blockingGet()

        // Skips any feature configuration request the app made in between.
        val request = takeRequest()
        assertEquals("/home", request.requestUrl!!.encodedPath)
        assertEquals(ExperimentsTokenDecorator(app.experiments, Moshi.Builder().build()).fetchExperiments().blockingGet().token,
            request.getHeader("X-Experiments-Token"))
        assertEquals("abcnews", request.requestUrl!!.queryParameter("brand"))
    }

    @Test
    fun aFailedExperimentsFetchLetsTheAppsLayoutRequestGoWithoutAToken() {
        serve("""{"layout":{"id":"home","reflection":"/home","header":null,"sections":[]}}""")
        val app = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent
        app.contentBaseUrl = server.url("/").toString()
        app.experiments = object : ExperimentsProvider {
            override fun fetchExperiments() = Single.error<Experiments>(IllegalStateException("experiments service down"))
        }

        app.entityLayoutApi.layout("home").blockingGet()

        // blockingGet above did not throw, so the fetch failure only drops the header and does not
        // fail the request.
        assertEquals(null, takeRequest().getHeader("X-Experiments-Token"))
    }
}
