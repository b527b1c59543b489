package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The stored envelopes, one row per category. The queries block; callers run them off the main thread. */
@Dao
interface EnvelopeDao {
    @Query("SELECT * FROM envelopes")
    fun getAll(): List<EnvelopeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: EnvelopeEntity)

    @Query("DELETE FROM envelopes")
    fun clear()
}
