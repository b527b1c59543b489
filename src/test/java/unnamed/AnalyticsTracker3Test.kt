/*
 * Calls AnalyticsTracker3.trackEvent and VisionConnectionManager directly against a MockWebServer,
 * with AppGlobals set as initialized and with its config received. All database and send work runs
 * on one single-thread worker, and each call blocks until that work is done.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTracker3Test {

    private val server = MockWebServer()
    private val worker = Executors.newSingleThreadExecutor()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on the worker and waits for its value. An exception thrown in the block comes
     * back wrapped by get().
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable(block)).get()

    @Before
    fun setUp() {
        server.start()
        AppGlobals.setContext(context)
        AppGlobals.setBaseUrl(server.url("").toString().trimEnd('/'))
        AppGlobals.setAppId("news")
        AppGlobals.setInitialized(true)
        AppGlobals.isConfigReceived = true
    }

    @After
    fun tearDown() {
        onWorker { VisionDatabaseHelper.getInstance().deleteDatabase2() }
        AppGlobals.setInitialized(false)
        worker.shutdown()
        server.shutdown()
    }

    private fun track(json: String) = onWorker {
        // The start time is 90 s before now, so the session total time comes out near 90. "S1" and
        // "cmp" become session_id and state_cmp.
        AnalyticsTracker3().trackEvent(json, true, context, "S1", System.currentTimeMillis() - 90_000, "cmp", arrayListOf("group-a"), true)
    }

    @Test
    fun aTrackedEventIsSentWithItsSessionFields() {
        track("""{"event_name":"page_view","event_instance_id":"e1"}""")
        // The response is queued after tracking and before the send, so the one request gets it.
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))

        val payload = RequestBodyV2().apply { globalProperties = JsonObject().apply { addProperty("app_id", "news") } }
        // The send returns the HTTP status, 200 here.
        assertEquals(200, onWorker {
            VisionConnectionManager(context, SendConfig(), DataStore(), payload, "S1", null, "V1")
                .startSendingData(context, SendConfig(), payload, true)
        })

        val event = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
            .getAsJsonArray("events")[0].asJsonObject
        assertEquals("page_view", event.get("event_name").asString)
        assertEquals("S1", event.get("session_id").asString)
        assertEquals(true, event.get("state_privacy").asBoolean)
        assertEquals("portrait", event.get("state_orientation").asString)
        assertEquals("cmp", event.get("state_cmp").asString)
        // The value may be up to one second off 90, since time passes between taking the start
        // time and tracking.
        assertEquals(90.0, event.get("session_total_time").asDouble, 1.0)
        // After the 200, the sent record is no longer in the database.
        assertEquals(0, VisionDatabaseHelper.getRecordCount())
    }

    @Test
    fun anEventThatIsNoJsonObjectIsNotStored() {
        // sync is set to false first, so the check below shows that a rejected event left it
        // unchanged.
        AppGlobals.getSettings().sync = false

        track("not json")

        assertEquals(0, VisionDatabaseHelper.getRecordCount())
        assertFalse(AppGlobals.getSettings().sync)
    }
}
