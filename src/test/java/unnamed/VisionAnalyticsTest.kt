/*
 * Runs the analytics SDK against a MockWebServer. With data collection on, a logged event is
 * stored, sent with the app id and session id, and then removed from the store. With collection
 * off, the event stays stored and no event request is made. Each test polls the in-memory records,
 * then waits on an SDK callback, before reading requests. Teardown waits for the work thread,
 * deletes the database, stops the scheduler timer and clears the initialized flag.
 */
package unnamed

import com.google.gson.JsonParser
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VisionAnalyticsTest {

    private val server = MockWebServer()
    private val context = installedApp()

    @Before
    fun setUp() {
        awaitAppsAnalyticsStart(context)
        server.start()
        AppGlobals.isConfigReceived = true
    }

    @After
    fun tearDown() {
        awaitVisionWorkThread()
        // Run on another thread and awaited, since the store's queries block.
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        server.shutdown()
    }

    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    /** The requests that carry events (the SDK also fetches its configuration at start). */
    private fun eventRequests() =
        generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.filter { it.path == "/event" }.toList()

    private fun logAndFlush(collectionEnabled: Boolean) {
        server.dispatcher = object : Dispatcher() {
            // Every request, the config fetch included, gets a 200 with an empty JSON body.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(200).setBody("{}")
        }
        // The trailing slash is trimmed so the SDK's paths join as /event.
        VisionAnalytics.initialize(context, server.url("").toString().trimEnd('/'), "news", "qa", isDataCollectionEnabled = collectionEnabled)

        VisionAnalytics.getInstance().logEvent(PropertyBag().eventName("article_view").property("article_id", "a1"))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for up to 10 s, until the event shows in the in-memory records.
        while (!stored("article_view") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(stored("article_view"))

        val flushed = CountDownLatch(1)
        // The test blocks up to 10 s on this callback before inspecting requests and the store.
        VisionAnalytics.getInstance().addCallback(object : VisionAnalytics.Callback2 {
            override fun onCallback() = flushed.countDown()
        })
        assertTrue(flushed.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun aTrackedEventIsStoredThenSentByTheSyncStrategy() {
        logAndFlush(collectionEnabled = true)

        val body = JsonParser.parseString(eventRequests().first().body.readUtf8()).asJsonObject
        assertEquals("news", body.getAsJsonObject("global").get("app_id").asString)
        val event = body.getAsJsonArray("events").map { it.asJsonObject }.single { it.get("event_name").asString == "article_view" }
        assertEquals("a1", event.get("article_id").asString)
        assertEquals(AppGlobals.getSessionId(), event.get("session_id").asString)
        // Removed from the store once sent.
        assertTrue(!stored("article_view"))
    }

    @Test
    fun withoutOptInTheEventStaysStoredAndNothingIsSent() {
        logAndFlush(collectionEnabled = false)

        // No /event request at all, even though the config fetch may still happen.
        assertEquals(0, eventRequests().size)
        assertTrue(stored("article_view"))
    }
}
