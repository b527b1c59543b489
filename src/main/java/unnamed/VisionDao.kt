package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The offline store's queries: events, their payload headers (groups) and saved request bodies.
 * They block; the SDK calls them from its work thread.
 */
@Dao
interface VisionDao {
    @Insert
    fun insertGroup(group: SessionEntity): Long

    @Insert
    fun saveRecord(event: EventEntity): Long

    @Insert
    fun saveRequestBody(body: RequestBodyEntity): Long

    @Query("SELECT * FROM request_bodies ORDER BY id")
    fun getRequestBodies(): List<RequestBodyEntity>

    /** The number of stored events. */
    @Query("SELECT COUNT(*) FROM events")
    fun refresh(): Int

    @Query("SELECT COUNT(*) FROM event_groups")
    fun countGroups(): Int

    @Query("DELETE FROM event_groups")
    fun clearGroups()

    @Query("DELETE FROM events WHERE sentSeq IN (:sequenceNums)")
    fun deleteAll(sequenceNums: List<Long>)

    @Query("DELETE FROM event_groups WHERE id IN (:groupIds)")
    fun deleteGroups(groupIds: List<Long>)

    /** Oldest first, so the last one is the latest event. */
    @Query("SELECT * FROM events ORDER BY sentSeq")
    fun getAllEvents(): List<EventEntity>

    /** The sequence numbers of the oldest [limit] events. */
    @Query("SELECT sentSeq FROM events ORDER BY sentSeq LIMIT :limit")
    fun fetchPage(limit: Int): List<Long>

    @Query("SELECT * FROM event_groups ORDER BY id")
    fun fetchHeader(): List<SessionEntity>

    @Query("SELECT * FROM events ORDER BY sentSeq")
    fun fetchSettings(): List<EventEntity>
}
