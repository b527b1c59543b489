package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The event edge's store: the envelopes left queued when the connection was suspended, and the
 * session references their batches are sent under. Room generates its implementation.
 */
@Database(entities = [EnvelopeEntity::class, SessionReferenceEntity::class], version = 1, exportSchema = false)
@TypeConverters(FedContextConverter::class)
abstract class EventEdgeDatabase : RoomDatabase() {
    abstract fun envelopeDao(): EnvelopeDao
    abstract fun sessionReferenceDao(): SessionReferenceDao
}
