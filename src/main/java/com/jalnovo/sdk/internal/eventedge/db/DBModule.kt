/*
 * Opens the event edge's Room database by a fixed file name; the DAO methods take that database
 * and return its DAOs.
 */
package com.jalnovo.sdk.internal.eventedge.db

import android.content.Context
import androidx.room.Room

/** Builds the event edge's database and hands out its DAOs. */
object DBModule {
    private const val DATABASE_NAME = "event-edge.db"

    /**
     * Each call builds a new instance over the same file.
     */
    @JvmStatic
    fun provideSessionReferenceDB(context: Context): EventEdgeDatabase =
        Room.databaseBuilder(context, EventEdgeDatabase::class.java, DATABASE_NAME).build()

    @JvmStatic
    fun provideEnvelopeDao(database: EventEdgeDatabase): EnvelopeDao = database.envelopeDao()

    @JvmStatic
    fun provideSessionReferenceDao(database: EventEdgeDatabase): SessionReferenceDao = database.sessionReferenceDao()
}
