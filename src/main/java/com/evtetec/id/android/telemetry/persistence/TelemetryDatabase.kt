package com.evtetec.id.android.telemetry.persistence

import androidx.room.RoomDatabase
import com.evtetec.id.android.telemetry.TelemetryEvent

/**
 * Keeps telemetry events until they are sent, across restarts.
 */
internal abstract class TelemetryDatabase : RoomDatabase() {
    abstract fun telemetryDao(): TelemetryDao
}

internal interface TelemetryDao {
    suspend fun getAll(): List<TelemetryEvent>
    suspend fun getCompletedEvents(): List<TelemetryEvent>
    suspend fun getEvent(eventId: String): TelemetryEvent?
    suspend fun insert(event: TelemetryEvent)
    suspend fun delete(event: TelemetryEvent)
}
