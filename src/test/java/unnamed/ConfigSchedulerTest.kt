/*
 * Checks ConfigScheduler, which fetches the analytics SDK's configuration from /config/<app> and
 * reports unauthorized or failed fetches to its ConfigListener. The mock dispatcher serves config
 * responses and refuses every /event batch with 401. Each test initializes VisionAnalytics against
 * the server and then drives a scheduler built from AppGlobals state. That state and the SDK
 * database live for the whole process, so tearDown waits for the SDK work thread, deletes the
 * database, stops and drops the scheduler, resets the config and clears initialization.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigSchedulerTest {

    private val server = MockWebServer()
    private val context = installedApp()
    /**
     * Counts onUnauthorized calls.
     */
    private var unauthorized = 0
    /**
     * Counts onError calls.
     */
    private var errors = 0

    private val listener = object : ConfigScheduler.ConfigListener {
        // Sent as the Session-Id header. The dispatcher counts only config requests that carry it.
        override fun primaryId() = "session-1"
        override fun secondaryId() = "token-1"
        override fun onError() { errors++ }
        override fun onUnauthorized() { unauthorized++ }
    }

    @Before
    fun setUp() {
        awaitAppsAnalyticsStart(context)
        server.start()
        // Marks the config as received. The first test sets it back to false to watch the SDK's
        // own fetch.
        AppGlobals.isConfigReceived = true
    }

    /** The config requests of the test's own scheduler (the SDK's signs with the app's session). */
    private val configRequests = AtomicInteger()

    /** The app's start events may be sent at any time: every batch is refused. */
    private fun serveConfig(code: Int, body: String = "{}") {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/event") return MockResponse().setResponseCode(401)
                // Counts only this test's scheduler requests; every other path still gets the same
                // response.
                if (request.getHeader("Session-Id") == "session-1") configRequests.incrementAndGet()
                return MockResponse().setResponseCode(code).setBody(body)
            }
        }
    }

    private fun initialize(collectionEnabled: Boolean) =
        VisionAnalytics.initialize(context, server.url("").toString().trimEnd('/'), "news", "qa", isDataCollectionEnabled = collectionEnabled)

    @After
    fun tearDown() {
        awaitVisionWorkThread()
        // Deletion runs on its own thread, and get() waits for it before the next reset.
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.getConfigState().scheduler = null
        AppGlobals.setConfig(SendConfig())
        AppGlobals.setInitialized(false)
        server.shutdown()
    }

    private fun scheduler() =
        ConfigScheduler(context, AppGlobals.getVisionId(), AppGlobals.getConfig(), AppGlobals.getDataStore(), "news", listener)

    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    @Test
    fun anEventBatchRefusedAsUnauthorizedFetchesTheConfigAgain() {
        serveConfig(200, """{"batchSize": 5}""")
        AppGlobals.isConfigReceived = false
        initialize(collectionEnabled = true)
        // The SDK's start fetches the configuration; sends wait for it.
        val started = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds until the SDK has stored the fetched config.
        while (!AppGlobals.isConfigReceived && System.currentTimeMillis() < started) Thread.sleep(20)
        assertEquals("/config/news", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(5, AppGlobals.getConfig().batchSize)

        VisionAnalytics.getInstance().logEvent(PropertyBag().eventName("article_view"))
        val deadline = System.currentTimeMillis() + 10_000
        // The event must be in the database before the flush callback is registered.
        while (!stored("article_view") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val flushed = CountDownLatch(1)
        VisionAnalytics.getInstance().addCallback(object : VisionAnalytics.Callback2 {
            override fun onCallback() = flushed.countDown()
        })
        assertTrue(flushed.await(10, TimeUnit.SECONDS))

        // The batch is refused with 401 and is followed by a GET of the config that carries the
        // app's Vision-Id and Session-Id.
        assertEquals("/event", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val config = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", config.method)
        assertEquals("/config/news", config.path)
        assertEquals(AppGlobals.getVisionId(), config.getHeader("Vision-Id"))
        assertEquals(AppGlobals.getSessionId(), config.getHeader("Session-Id"))
    }

    @Test
    fun aPollRefusedAsUnauthorizedTellsTheListenerAndTriesOnceMore() {
        serveConfig(401)
        initialize(collectionEnabled = false)

        scheduler().fetchConfig(false)

        // One round of 401s gives two requests, the first try and one retry, with a single
        // onUnauthorized and no onError.
        assertEquals(2, configRequests.get())
        assertEquals(1, unauthorized)
        assertEquals(0, errors)
    }

    @Test
    fun aServerErrorIsReportedAndTheConfigStays() {
        serveConfig(500)
        initialize(collectionEnabled = false)
        val config = AppGlobals.getConfig()

        scheduler().fetchConfig(false)

        assertEquals(1, errors)
        // Identity check: a 500 leaves the same config object in place.
        assertTrue(config === AppGlobals.getConfig())
    }

    @Test
    fun aGzippedConfigIsReadAndApplied() {
        val gzipped = ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write("""{"batchSize": 5}""".toByteArray()) }
        }.toByteArray()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/event") return MockResponse().setResponseCode(401)
                // The body is gzip-compressed and labelled so. A batch size of 5 after the fetch
                // shows it was decompressed and applied.
                return MockResponse().setResponseCode(200).addHeader("Content-Encoding", "gzip").setBody(Buffer().write(gzipped))
            }
        }
        initialize(collectionEnabled = false)

        scheduler().fetchConfig(false)

        assertEquals(0, errors)
        assertEquals(5, AppGlobals.getConfig().batchSize)
    }
}
