/*
 * Room database holding the event, request-body and session tables at schema version 4, exposed
 * through visionDao. getDatabase lazily builds a single process-wide instance stored in the file
 * vision.offline.db.
 */
package com.evtetec.data.analytics.core.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.EventEntity
import unnamed.RequestBodyEntity
import unnamed.SessionEntity
import unnamed.VisionDao

@Database(
    entities = arrayOf(
        EventEntity::class,
        RequestBodyEntity::class,
        SessionEntity::class
    ), version = 4, exportSchema = false
)
abstract class VisionRoomDatabase : RoomDatabase() {
    abstract fun visionDao(): VisionDao

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: VisionRoomDatabase? = null

        /**
         * Lets a version 3 file open as version 4 without altering tables. Without a registered
         * path, Room refuses to open the older database.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing to migrate.
            }
        }

        fun getDatabase(context: Context): VisionRoomDatabase {
            return instance ?: synchronized(this) {
                // Checked again inside the lock, so a thread that waited returns the instance
                // another thread built instead of building a second one.
                instance?.let { return it }
                // The application context is used so the singleton does not hold on to a
                // shorter-lived context passed in by the caller.
                val db = Room.databaseBuilder(
                    context.applicationContext, VisionRoomDatabase::class.java,
                    "vision.offline.db"
                ).addMigrations(MIGRATION_3_4).build()
                instance = db
                db
            }
        }
    }
}
