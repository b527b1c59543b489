/*
 * Drives the SDK's connection manager directly against a MockWebServer to check how a batch of
 * stored events is sent. Events are added to the in-memory records. send() runs startSendingData
 * on a single worker thread with session id S1 and returns its result code. A 200 gives one /event
 * request with session, count and agent headers, the global payload and the events in insertion
 * order, and it empties the records. A 500 gives -1, and the one event is kept either in memory or
 * in the offline store.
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VisionConnectionManagerTest {

    private val server = MockWebServer()

    // The SDK sends from its work thread; its store's queries block.
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Submits to the single worker and blocks for its result; failures come back wrapped in
     * ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable(block)).get()

    private val context = RuntimeEnvironment.getApplication()
    private val config = SendConfig()
    private val payload = RequestBodyV2().apply {
        globalProperties = JsonObject().apply { addProperty("app_id", "news") }
    }

    @Before
    fun setUp() {
        server.start()
        AppGlobals.setContext(context)
        AppGlobals.setAppId("news")
        AppGlobals.isConfigReceived = true
    }

    @After
    fun tearDown() {
        // Cleared on the worker, since the store's queries block.
        onWorker { VisionDatabaseHelper.getInstance().deleteDatabase2() }
        worker.shutdown()
        server.shutdown()
    }

    /**
     * The event name doubles as the instance id, which keeps the records distinct.
     */
    private fun track(name: String) =
        VisionDatabaseHelper.addNewRecord(hashMapOf("event_name" to name, "event_instance_id" to name))

    // The app's own start (its analytics SDK's) may set the SDK's base URL, read before this test began, after
    // setUp: the test's URL is set where the send reads it.
    private fun send() = onWorker {
        // A vision.base.url system property, when set, takes the place of the mock server's URL.
        AppGlobals.setBaseUrl(System.getProperty("vision.base.url", server.url("").toString().trimEnd('/')))
        VisionConnectionManager(context, config, DataStore(), payload, "S1", null, "V1")
            .startSendingData(context, config, payload, true)
    }

    @Test
    fun trackedEventsAreSentInOneBatchAndLeaveTheStore() {
        track("page_view")
        track("share")
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))

        assertEquals(200, send())

        val request = server.takeRequest()
        assertEquals("/event", request.path)
        assertEquals("S1", request.getHeader("Session-Id"))
        assertEquals("2", request.getHeader("Event-Count"))
        assertEquals("VisionAnalytics Android HttpClient", request.getHeader("User-Agent"))
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("news", body.getAsJsonObject("global").get("app_id").asString)
        assertEquals(listOf("page_view", "share"), body.getAsJsonArray("events").map { it.asJsonObject.get("event_name").asString })
        assertEquals(0, VisionDatabaseHelper.getRecordCount())
    }

    @Test
    fun rejectedBatchStaysInTheOfflineStore() {
        track("page_view")
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(-1, send())

        // Kept for the next send: written to the offline store with the payload's header.
        assertEquals(1, server.requestCount)
        // Counted across both stores, since the record may sit in memory or already in the offline
        // table.
        assertEquals(1, VisionDatabaseHelper.getRecordCount() + VisionDatabaseHelper.getStoredRecordCount())
    }
}
