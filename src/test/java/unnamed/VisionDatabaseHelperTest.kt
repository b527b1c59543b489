package unnamed

import com.evtetec.data.analytics.core.room.VisionRoomDatabase
import com.google.gson.JsonObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VisionDatabaseHelperTest {

    // The store's queries block, so they run off the main thread as on the SDK's work thread.
    private val worker = Executors.newSingleThreadExecutor()

    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable(block)).get()

    private val payload = RequestBodyV2().apply { globalProperties = JsonObject().apply { addProperty("app_id", "news") } }

    @Before
    fun setUp() {
        AppGlobals.setContext(RuntimeEnvironment.getApplication())
        // The database is a singleton of the process: this test opens its own, in its own data directory.
        VisionRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        VisionDatabaseHelper.setInstance(null)
        VisionDatabaseHelper.getRecords().clear()
    }

    @After
    fun tearDown() {
        onWorker {
            VisionDatabaseHelper.getInstance().deleteRecords(VisionDatabaseHelper.getRecords().keys.toList())
            VisionDatabaseHelper.getInstance().deleteDatabase2()
        }
        AppGlobals.setConfig(SendConfig())
        worker.shutdown()
    }

    private fun storedNames(): List<Any?> {
        VisionDatabaseHelper.reloadRecordsFromDB()
        return VisionDatabaseHelper.getRecords().values.map { (it as Map<*, *>)["event_name"] }
    }

    @Test
    fun aFullOfflineStoreTrimsOtherEventsBeforeThePriorityOnes() = onWorker {
        val config = SendConfig(maxRecordCount = 4, trimCount = 3, offlineConfig = SendConfig.OfflineConfig(true, "purchase, login"))
        AppGlobals.setConfig(config)
        for (name in listOf("purchase", "page_view", "login", "share")) {
            VisionDatabaseHelper.addNewRecord(hashMapOf("event_name" to name, "event_instance_id" to name))
        }

        VisionDatabaseHelper.handleQueuing(config, payload, true)

        // A trim takes at most half the record limit: two of the four, neither of them a priority event.
        assertEquals(2, VisionDatabaseHelper.getStoredRecordCount())
        assertEquals(setOf("purchase", "login"), storedNames().toSet())
    }

    @Test
    fun storedEventsLoadedBackAtStartAreNotStoredAgain() = onWorker {
        val config = SendConfig()
        AppGlobals.setConfig(config)
        VisionDatabaseHelper.addNewRecord(hashMapOf("event_name" to "page_view", "event_instance_id" to "page_view"))
        VisionDatabaseHelper.handleQueuing(config, payload, true)

        // The SDK's start loads the stored events back into memory before the next queuing.
        VisionDatabaseHelper.reloadRecordsFromDB()
        VisionDatabaseHelper.handleQueuing(config, payload, true)

        assertEquals(1, VisionDatabaseHelper.getStoredRecordCount())
    }
}
