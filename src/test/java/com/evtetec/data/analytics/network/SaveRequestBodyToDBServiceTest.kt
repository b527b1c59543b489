package com.evtetec.data.analytics.network

import android.content.Intent
import com.evtetec.data.analytics.core.room.VisionRoomDatabase
import com.google.gson.JsonObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppGlobals
import unnamed.VisionDatabaseHelper
import unnamed.RequestBodyV2

@RunWith(RobolectricTestRunner::class)
class SaveRequestBodyToDBServiceTest {

    // The store's queries block, so they run off the main thread as on the SDK's work thread.
    private val worker = Executors.newSingleThreadExecutor()

    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable(block)).get()

    @Before
    fun setUp() {
        AppGlobals.setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        onWorker { VisionDatabaseHelper.getInstance().deleteDatabase2() }
        worker.shutdown()
    }

    @Test
    fun trackedEventIsKeptOfflineUntilSent() = onWorker {
        VisionDatabaseHelper.addNewRecord(hashMapOf("event_name" to "page_view", "event_instance_id" to "e1"))
        val seq = VisionDatabaseHelper.getLatestSeqNo()
        assertEquals(seq, VisionDatabaseHelper.getRecords()[seq].let { (it as Map<*, *>)["event_app_sequence_num"] })

        // Written to the database with its payload header: gone from memory, kept in the store.
        VisionDatabaseHelper.persistRecordsIfAny(RequestBodyV2().apply { globalProperties = JsonObject().apply { addProperty("app_id", "news") } })
        assertEquals(0, VisionDatabaseHelper.getRecordCount())
        assertEquals(1, VisionDatabaseHelper.getStoredRecordCount())

        // After a restart the stored event comes back into memory under its sequence number.
        VisionDatabaseHelper.reloadRecordsFromDB()
        assertEquals("page_view", (VisionDatabaseHelper.getRecords()[seq] as Map<*, *>)["event_name"])

        // Once sent, it is deleted, and its header with it.
        VisionDatabaseHelper.getInstance().deleteRecords(listOf(seq))
        assertEquals(0, VisionDatabaseHelper.getRecordCount())
        assertEquals(0, VisionDatabaseHelper.getStoredRecordCount())
        assertEquals(0, VisionRoomDatabase.getDatabase(AppGlobals.getContext()).visionDao().countGroups())
    }

    @Test
    fun requestBodyIsSavedToTheDatabase() {
        val intent = Intent().putExtra("SAVE_DATA_DB_REQUEST", hashMapOf("events" to "page_view"))
        val service = Robolectric.buildIntentService(SaveRequestBodyToDBService::class.java, intent).create().get()
        // IntentService calls onHandleIntent on its worker thread.
        val onHandleIntent = SaveRequestBodyToDBService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
        onHandleIntent.isAccessible = true
        onWorker { onHandleIntent.invoke(service, intent) }

        val bodies = onWorker { VisionRoomDatabase.getDatabase(AppGlobals.getContext()).visionDao().getRequestBodies() }
        assertEquals(1, bodies.size)
        assertTrue(bodies[0].json, bodies[0].json.contains("\"events\":\"page_view\""))
    }
}
