package com.evtetec.id.android.telemetry.persistence

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/**
 * Keeps telemetry events until they are sent, across restarts. Room generates its implementation.
 */
@Database(entities = [TelemetryEventRow::class], version = 1, exportSchema = false)
internal abstract class TelemetryDatabase : RoomDatabase() {
    abstract fun telemetryRows(): TelemetryEventRowDao
}

/** One stored event: its JSON, keyed by event id, with the completion flag and time as columns. */
@Entity(tableName = "telemetry_events")
internal data class TelemetryEventRow(
    @PrimaryKey val eventId: String,
    val eventCompleted: Boolean,
    val timestamp: String?,
    val json: String
)

/** The table's queries. They block: TelemetryDao runs them on the IO dispatcher. */
@Dao
internal interface TelemetryEventRowDao {
    @Query("SELECT * FROM telemetry_events ORDER BY timestamp")
    fun getAll(): List<TelemetryEventRow>

    @Query("SELECT * FROM telemetry_events WHERE eventCompleted = 1 ORDER BY timestamp")
    fun getCompleted(): List<TelemetryEventRow>

    @Query("SELECT * FROM telemetry_events WHERE eventId = :eventId")
    fun get(eventId: String): TelemetryEventRow?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(row: TelemetryEventRow)

    @Query("DELETE FROM telemetry_events WHERE eventId = :eventId")
    fun delete(eventId: String)
}
