/*
 * With lazy loading on, the app is created only at the first getApplicationContext call. That lets
 * the test first put in place the kept feature configuration, the content base URL, the analytics
 * base URL and an install source. A MockWebServer serves the same configuration, while
 * AnalyticsServerStandIn records config fetches and batches. Each step is awaited by polling with
 * the main looper idled. tearDown deletes the analytics database on a worker thread and resets
 * AppGlobals.
 */
package unnamed

import android.app.AlertDialog
import android.os.Looper
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.DeviceKeystore
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.id.android.clearIdentity
import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity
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
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.Shadows.shadowOf

/**
 * The in-house analytics from the app's start: the app's receiver (made by IdentityProfileModule) starts the SDK
 * against the server's stand-in, opted out until the user consents; with `vision-enabled` served at an earlier start
 * (the copy the app keeps), the user's consent to the performance group in the consent centre opts the SDK in, and
 * an event logged through the receiver reaches the stand-in. The app starts in the test, once that copy is in place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsStartTest {

    /**
     * DeviceKeystore is installed once for the class and removed after all its tests.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = DeviceKeystore.install()

        @JvmStatic
        @AfterClass
        fun deviceDone() = DeviceKeystore.remove()
    }

    /**
     * Each test instance starts its own analytics server, and tearDown stops it.
     */
    private val analytics = AnalyticsServerStandIn().start()
    private val content = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty("content.base.url")
        // The database is deleted on a separate thread, and get() blocks until that finishes.
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        // The ?. skips the stop when no scheduler was made.
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        analytics.stop()
        content.shutdown()
    }

    /**
     * Polls every 50 ms for up to 10 s, idling the main looper each round so posted work runs. It
     * returns a last check, so a condition met right at the deadline still counts.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return condition()
    }

    /**
     * True when any stored record, read as a map, has that event name.
     */
    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    @Test
    fun theAppsStartStartsTheSdkAgainstTheStandInAndAnEventReachesItOnceTheUserConsents() {
        val served = """{"catalog":{"updated":"2026-12-01T00:00:00Z","source":"served"},"features":[{"identifier":"vision-enabled","condition":null,""" +
            """"variants":[{"valueType":"bool","identifier":"on","bias":1.0,"value":true}]}]}"""
        // Only /feature-configuration is answered; every other path gets 404.
        content.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/feature-configuration") MockResponse().setBody(served) else MockResponse().setResponseCode(404)
        }
        content.start()
        // Both base URLs are set before the app is created below.
        System.setProperty("content.base.url", content.url("/").toString())
        AppGlobals.setBaseUrl(analytics.url)
        // The configuration the content API served at an earlier start, where the app keeps it (its files).
        val packageName = com.evtetec.abcnews.R::class.java.`package`!!.name
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$packageName-dataDir").toFile()
        File(dataDir, "files").apply { mkdirs() }.resolve("feature-configuration.json").writeText(served)
        // Registers an install source for the package before the start.
        ShadowPackageManager().setInstallSourceInfo(packageName, null, "store")
        // Clears any kept identity, so the start begins without one.
        clearIdentity()

        // Thanks to lazy loading, this call creates and starts the app only now, after the setup
        // above.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val receiver = app.appComponent.visionForwarder
        // The start fetched the config exactly once, with that client id.
        assertTrue(waitFor { analytics.configFetches == listOf("YOUR_CLIENT_ID") })
        receiver.logEvent("page view", mapOf("page_name" to "home"))
        // Before consent, the event is still stored in the local database.
        assertTrue(waitFor { stored("page view") })

        // The consent centre: the user ticks the performance group and confirms.
        Robolectric.buildActivity(MarketingPrivacyActivity::class.java, PrivacyIntents.create(app)).setup()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The performance group's checkbox is found by its id used as a view tag, and the positive
        // button confirms.
        dialog.window!!.decorView.findViewWithTag<CheckBox>(ConsentGroup.PERFORMANCE.id).performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The confirmed consent turns data collection on.
        assertTrue(waitFor { VisionAnalytics.getInstance().isDataCollectionEnabled() })

        val flushed = CountDownLatch(1)
        // The latch counts down on the callback's first call, and the test waits up to 10 s for
        // it.
        VisionAnalytics.getInstance().addCallback(object : VisionAnalytics.Callback2 {
            override fun onCallback() = flushed.countDown()
        })
        assertTrue(flushed.await(10, TimeUnit.SECONDS))
        // Exactly one batch reached the server; single() fails otherwise.
        val batch = JsonParser.parseString(analytics.batches.single()).asJsonObject
        assertEquals("YOUR_CLIENT_ID", batch.getAsJsonObject("global").get("app_id").asString)
        // The page view stored before consent is in that batch with its page_name.
        val event = batch.getAsJsonArray("events").map { it.asJsonObject }.single { it.get("event_name").asString == "page view" }
        assertEquals("home", event.get("page_name").asString)
    }
}
