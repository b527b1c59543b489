/*
 * The telemetry queue works with whole TelemetryEvents through this wrapper around the Room row
 * DAO. Each event is turned into JSON with the standard Gson and stored beside its id, completion
 * flag and timestamp columns. It is read back by parsing that JSON. Every call switches to
 * Dispatchers.IO because the row queries block.
 */
package com.evtetec.id.android.telemetry.persistence

import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.telemetry.TelemetryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call builds a new TelemetryDao with its own Gson.
 */
internal fun TelemetryDatabase.telemetryDao(): TelemetryDao = TelemetryDao(telemetryRows())

/** The telemetry queue's view of the table: whole events, stored as JSON. */
internal class TelemetryDao(private val rows: TelemetryEventRowDao) {
    private val gson = GsonUtils.createStandardGson()

    // Only the json column is parsed. The other columns serve the queries' filters and ordering.
    private fun TelemetryEventRow.toEvent(): TelemetryEvent = gson.fromJson(json, TelemetryEvent::class.java)

    suspend fun getAll(): List<TelemetryEvent> = withContext(Dispatchers.IO) { rows.getAll().map { it.toEvent() } }

    suspend fun getCompletedEvents(): List<TelemetryEvent> =
        withContext(Dispatchers.IO) { rows.getCompleted().map { it.toEvent() } }

    suspend fun getEvent(eventId: String): TelemetryEvent? = withContext(Dispatchers.IO) { rows.get(eventId)?.toEvent() }

    suspend fun insert(event: TelemetryEvent) = withContext(Dispatchers.IO) {
        // REPLACE means saving an event with an existing id overwrites its row, so an updated
        // event takes the place of the old one. The completion and timestamp columns are copied
        // from the event so that getCompleted and the ordering see them.
        rows.insert(TelemetryEventRow(event.eventId, event.eventCompleted, event.timestamp, gson.toJson(event)))
    }

    // Only the event id is used to find the row.
    suspend fun delete(event: TelemetryEvent) = withContext(Dispatchers.IO) { rows.delete(event.eventId) }
}
