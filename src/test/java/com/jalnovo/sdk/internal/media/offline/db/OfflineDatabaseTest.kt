/*
 * Builds an in-memory Room instance of the offline database with its own creation callback, read
 * from the private static INIT field by reflection. It checks that creation inserts one download
 * settings row with the default values.
 */
package com.jalnovo.sdk.internal.media.offline.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineDatabaseTest {

    @Test
    fun aNewDatabaseStartsWithTheDefaultDownloadSettingsRow() {
        // The database's own creation callback (nothing in the tree builds the database yet).
        val init = OfflineDatabase::class.java.getDeclaredField("INIT")
            .apply { isAccessible = true }.get(null) as RoomDatabase.Callback
        // allowMainThreadQueries lets the raw query below run on the test thread without Room's
        // main-thread check.
        val database = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext<Application>(), OfflineDatabase::class.java
        ).addCallback(init).allowMainThreadQueries().build()

        database.openHelper.readableDatabase.query(
            "SELECT wifiOnly, chargingOnly, batteryNotLow, storageNotLow, concurrentDownloads FROM downloadSettings WHERE id = ?",
            arrayOf<Any>(1)
        ).use { row ->
            assertTrue(row.moveToFirst())
            // Columns in select order: wifiOnly, chargingOnly and batteryNotLow are 1,
            // storageNotLow is 0 and concurrentDownloads is 2.
            assertEquals(listOf(1, 1, 1, 0, 2), (0 until 5).map { row.getInt(it) })
            // Exactly one row has id 1.
            assertEquals(1, row.count)
        }
        // Closes the in-memory database, which discards it.
        database.close()
    }
}
