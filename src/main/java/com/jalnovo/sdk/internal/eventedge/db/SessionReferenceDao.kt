/*
 * Room runs each query on the session_reference table; its deletes pick rows by session id.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The stored session references, one row per session id. The queries block. */
@Dao
interface SessionReferenceDao {
    @Query("SELECT * FROM session_reference")
    fun getAll(): List<SessionReferenceEntity>

    /**
     * A save for an id already stored replaces that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: SessionReferenceEntity)

    /**
     * An id with no row deletes nothing.
     */
    @Query("DELETE FROM session_reference WHERE sessionId = :sessionId")
    fun remove(sessionId: String)

    @Query("DELETE FROM session_reference WHERE sessionId NOT IN (:sessionIds)")
    fun removeAllExcept(sessionIds: List<String>)

    @Query("DELETE FROM session_reference")
    fun clear()
}
