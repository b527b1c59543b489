package com.evtetec.id.android.telemetry.persistence

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.telemetry.TelemetryEvent

/**
 * The implementation Room.databaseBuilder looks up by name (TelemetryDatabase_Impl). Events are
 * kept as JSON in one table, keyed by event id, with the completion flag as its own column.
 */
internal class TelemetryDatabase_Impl : TelemetryDatabase() {

    private val dao by lazy { TelemetryDao_Impl(this) }

    override fun telemetryDao(): TelemetryDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `$TABLE`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), TABLE)

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `$TABLE`")
    }

    internal companion object {
        const val VERSION = 1
        const val TABLE = "telemetry_events"
        private const val IDENTITY_HASH = "telemetry_events_json_v1"
        private const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `$TABLE` (`eventId` TEXT NOT NULL, `eventCompleted` INTEGER NOT NULL, " +
                "`timestamp` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`eventId`))"
    }
}

internal class TelemetryDao_Impl(private val database: TelemetryDatabase) : TelemetryDao {

    private val gson = GsonUtils.createStandardGson()

    private fun query(where: String, args: Array<Any?>): List<TelemetryEvent> {
        val events = mutableListOf<TelemetryEvent>()
        database.openHelper.readableDatabase.query(
            "SELECT `json` FROM `${TelemetryDatabase_Impl.TABLE}` $where ORDER BY `timestamp`", args
        ).use { cursor ->
            while (cursor.moveToNext()) {
                events += gson.fromJson(cursor.getString(0), TelemetryEvent::class.java)
            }
        }
        return events
    }

    override suspend fun getAll(): List<TelemetryEvent> = query("", emptyArray())

    override suspend fun getCompletedEvents(): List<TelemetryEvent> = query("WHERE `eventCompleted` = ?", arrayOf(1))

    override suspend fun getEvent(eventId: String): TelemetryEvent? =
        query("WHERE `eventId` = ?", arrayOf(eventId)).firstOrNull()

    override suspend fun insert(event: TelemetryEvent) {
        val values = ContentValues().apply {
            put("eventId", event.eventId)
            put("eventCompleted", if (event.eventCompleted) 1 else 0)
            put("timestamp", event.timestamp)
            put("json", gson.toJson(event))
        }
        database.openHelper.writableDatabase.insert(TelemetryDatabase_Impl.TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    override suspend fun delete(event: TelemetryEvent) {
        database.openHelper.writableDatabase.delete(TelemetryDatabase_Impl.TABLE, "`eventId` = ?", arrayOf(event.eventId))
    }
}
