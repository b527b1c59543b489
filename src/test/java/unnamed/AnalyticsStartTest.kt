package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-house analytics as the app starts it: with its client id (`vision.client.id`) the app's
 * start starts the SDK, which fetches its configuration from the server's stand-in; with
 * `vision-enabled` served and the user's consent given (through the receiver's consent call: the
 * build has no consent source for it), an event logged through the app's receiver reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {

    private val analytics = AnalyticsServerStandIn().start()
    private val content = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty("vision.client.id")
        System.clearProperty("content.base.url")
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        analytics.stop()
        content.shutdown()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return condition()
    }

    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    @Test
    fun theAppsStartStartsTheSdkAgainstTheStandInAndAConsentedEventReachesIt() {
        val served = """{"catalog":{"updated":"2026-12-01T00:00:00Z","source":"served"},"features":[{"identifier":"vision-enabled","condition":null,""" +
            """"variants":[{"valueType":"bool","identifier":"on","bias":1.0,"value":true}]}]}"""
        content.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/feature-configuration") MockResponse().setBody(served) else MockResponse().setResponseCode(404)
        }
        content.start()
        System.setProperty("content.base.url", content.url("/").toString())
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, "store")
        AppGlobals.setBaseUrl(analytics.url)
        // The configuration the content API served at an earlier start (the app keeps it for the next).
        File(app.filesDir, "feature-configuration.json").writeText(served)
        assertEquals(emptyList<String>(), analytics.configFetches)

        System.setProperty("vision.client.id", "news-app")
        val receiver = AppComponent3(app).visionForwarder
        assertTrue(waitFor { analytics.configFetches == listOf("news-app") })

        receiver.recordException(ConsentStatus.OPT_IN)
        receiver.logEvent("page view", mapOf("page_name" to "home"))
        assertTrue(waitFor { stored("page view") })
        val flushed = CountDownLatch(1)
        VisionAnalytics.getInstance().addCallback(object : VisionAnalytics.Callback2 {
            override fun onCallback() = flushed.countDown()
        })
        assertTrue(flushed.await(10, TimeUnit.SECONDS))

        val batch = JsonParser.parseString(analytics.batches.single()).asJsonObject
        assertEquals("news-app", batch.getAsJsonObject("global").get("app_id").asString)
        val event = batch.getAsJsonArray("events").map { it.asJsonObject }.single { it.get("event_name").asString == "page view" }
        assertEquals("home", event.get("page_name").asString)
    }
}
