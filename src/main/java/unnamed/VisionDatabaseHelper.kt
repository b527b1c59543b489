/*
 * Keeps analytics records in an in-memory map keyed by sequence number, moves them into a Room
 * database as event rows under a shared group row, and trims that database by record count or file
 * size. The companion object holds all shared state: the sequence counter, the in-memory map,
 * cached counts, and three caches of what was loaded from the database. The usual flow is
 * addNewRecord, then handleQueuing, which calls persistRecords and may then trim. Later deletes go
 * through deleteRecords, which drops entries from memory and then from the database. Any database
 * failure in the main paths calls resetInstance, which deletes the database file and starts a
 * fresh singleton.
 */
package unnamed

import android.content.Context
import com.evtetec.data.analytics.core.room.VisionRoomDatabase
import com.evtetec.data.analytics.util.GsonHelper
import com.evtetec.data.analytics.util.VisionUtils
import java.io.File
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlinx.coroutines.runBlocking

class VisionDatabaseHelper private constructor() {
    companion object Statics {
        /**
         * Monotonic sequence counter. It is seeded from the "max_count" preference in initialize
         * and raised to the highest stored sentSeq on load.
         */
        private var latestSeqNo = AtomicLong(0)
        /**
         * Cached number of event rows in the database. It is set only from DAO results, so it can
         * lag behind the real table between updates.
         */
        private var storedRecordCount = 0
        /**
         * Cached number of group rows in the database.
         */
        private var queuedRecordCount = 0
        /**
         * Records not yet persisted, kept in insertion order by sequence number. A record is
         * removed once persistRecords stores it or deleteRecords drops it.
         */
        private val records = LinkedHashMap<Long, Any>()
        // sequence number -> group id
        private val analyticsRecords: MutableMap<Long, Long> = ConcurrentHashMap()
        // group id -> (sequence number -> record)
        private val groupedRecords: MutableMap<Long, MutableMap<Long, Any?>> = ConcurrentHashMap()
        // group id -> stored group payload
        private val pendingRecords: MutableMap<Long, Any?> = ConcurrentHashMap()
        /**
         * Lazily created singleton. It is set back to null and rebuilt by resetInstance.
         */
        private var instance: VisionDatabaseHelper? = null

        /**
         * Writes recordData under sequenceIndex, replacing any record that already has that key.
         * When sequence numbering is enabled it first stamps the index into the map itself, which
         * changes the caller's map. Returns the new in-memory count, or 0 if anything throws.
         */
        fun addRecord(sequenceIndex: Long, recordData: HashMap<String, Any?>): Int {
            VisionUtils.logDebug("--addAnalyticsRecord")
            try {
                if (AppGlobals.isSequenceNumberEnabled()) recordData["event_app_sequence_num"] = sequenceIndex
                getRecords()[sequenceIndex] = recordData
                return getRecordCount()
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.addAnalyticsRecord : ${e.message}")
            }
            return 0
        }

        /**
         * Takes the next sequence number, so a counter at 41 stores the record under 42.
         */
        fun addNewRecord(recordData: HashMap<String, Any?>): Int {
            val seqNo = nextSeqNo()
            return addRecord(seqNo, recordData)
        }

        /**
         * Persists only when there is something in memory and a payload to use as the group row.
         */
        fun persistRecordsIfAny(res: Any?) {
            if (getRecordCount() > 0 && res != null) {
                getInstance().persistRecords(res)
            }
        }

        /**
         * Returns a separate ordered set of the entries, so callers iterate the copy rather than
         * the live map's iterator.
         */
        fun getRecordEntries(): Set<Map.Entry<Long, Any>> {
            return LinkedHashSet(getRecords().entries)
        }

        /**
         * Depends on storedRecordCount having been set by an earlier load or counter update. While
         * it is 0, nothing is reloaded.
         */
        fun reloadRecordsFromDB() {
            if (getStoredRecordCount() > 0) {
                getInstance().loadAllRecordsFromDB()
            }
        }

        fun getRecordCount(): Int = getRecords().size

        fun getStoredRecordCount(): Int = storedRecordCount

        fun getRecords(): LinkedHashMap<Long, Any> = records

        /**
         * Synchronized on the companion, so concurrent first calls create only one helper.
         */
        @Synchronized
        fun getInstance(): VisionDatabaseHelper {
            if (currentInstance() == null) {
                setInstance(VisionDatabaseHelper())
            }
            return currentInstance()!!
        }

        /**
         * Reads the value written by saveLatestSeqNo, or 0 if it was never saved.
         */
        fun readLastSeqNo(context: Context): Int {
            return context.getSharedPreferences(VisionStringConstants.KEY_VISION, Context.MODE_PRIVATE)
                .getInt("last_seq", 0)
        }

        /**
         * Reads the counter without advancing it.
         */
        fun getLatestSeqNo(): Long = latestSeqNo.toLong()

        /**
         * Counts records whose event_name contains "media" in any case, so "Media_Play" counts.
         * Records that are not maps or have no name are not counted.
         */
        fun getMediaRecordCount(): Int {
            return getRecords().entries.count { entry ->
                val record = entry.value as? HashMap<*, *>
                val name = record?.get("event_name") as? String
                name != null && name.contains("media", true)
            }
        }

        fun nextSeqNo(): Long = latestSeqNo.incrementAndGet()

        /**
         * Uses the same media test as getMediaRecordCount on a snapshot of the entries. A value
         * that is not a HashMap is logged and left out of both halves. Both results are copies, so
         * later changes to the records map do not reach them.
         */
        fun partitionRecordsByMedia(): PartitionedRecords {
            val mediaEvents = LinkedHashMap<Long, HashMap<String, Any?>>()
            val normalEvents = LinkedHashMap<Long, HashMap<String, Any?>>()
            for (entry in getRecordEntries()) {
                val record = entry.value as? HashMap<String, Any?>
                if (record != null) {
                    val name = record["event_name"] as? String
                    if (name != null && name.contains("media", true)) {
                        mediaEvents[entry.key] = record
                        continue
                    }
                    normalEvents[entry.key] = record
                    continue
                }
                VisionUtils.logError("VisionDatabaseHelper::Entry with key ${entry.key} is not a HashMap<String, Any?>")
            }
            return PartitionedRecords(mediaEvents.toMap(), normalEvents.toMap())
        }

        fun currentInstance(): VisionDatabaseHelper? = instance

        /**
         * Persists first when forced or when the in-memory count reaches the smaller of flush
         * threshold and max queue size. For example, a threshold of 50 and a queue size of 100
         * flush at 50 records.
         */
        fun handleQueuing(config: SendConfig, res: Any, forcePersist: Boolean) {
            if (forcePersist || getRecords().size >= min(config.getFlushThreshold().toDouble(), config.getMaxQueueSize().toDouble())) {
                getInstance().persistRecords(res)
            }
            try {
                // The size check comes first and returns early. When the file is too large, only
                // priority trimming runs, and the count-based trim is skipped on that call.
                if (getInstance().getDatabaseSize() >= config.getMaxDatabaseSize()) {
                    getInstance().trimDatabaseByPriority()
                    return
                }
                if (getStoredRecordCount() >= config.getMaxRecordCount()) {
                    // The trim is capped at half the max record count using integer division. A
                    // trim count of 200 with a max of 300 deletes at most 150 rows.
                    val trimCount = min(config.getTrimCount().toDouble(), (config.getMaxRecordCount() / 2).toDouble()).toInt()
                    val trimmingRecords = getInstance().getTrimmingRecords(trimCount)
                    getInstance().deleteRecords(trimmingRecords)
                }
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.handleQueuing : ${e.message}")
            }
        }

        /**
         * Stores the counter narrowed to Int under "max_count". This is the key readMaxCount reads
         * when initialize seeds the counter.
         */
        fun saveLatestAppSeqNo(context: Context) {
            try {
                val editor = context.getSharedPreferences(VisionStringConstants.KEY_VISION, Context.MODE_PRIVATE).edit()
                editor.putInt("max_count", latestSeqNo.toInt())
                editor.apply()
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.saveLatestAppSeqNo : ${e.message}")
            }
        }

        fun saveLatestSeqNo(context: Context, seqNo: Int) {
            try {
                val editor = context.getSharedPreferences(VisionStringConstants.KEY_VISION, Context.MODE_PRIVATE).edit()
                editor.putInt("last_seq", seqNo)
                editor.apply()
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.saveLatestSeqNo : ${e.message}")
            }
        }

        fun setStoredRecordCount(count: Int) {
            storedRecordCount = count
        }

        fun setInstance(helper: VisionDatabaseHelper?) {
            instance = helper
        }

        /**
         * Keeps a request body in the database (as JSON) until it can be sent.
         */
        fun saveRequest(requestBody: Serializable) {
            // Runs without a try/catch, so serialization or DAO failures reach the caller. The
            // blocking call returns only after the row is written, with its time in epoch seconds.
            val json = VisionUtils.toJsonString(requestBody, AppGlobals.getJsonConfig())
            runBlocking {
                getInstance().recordDao.saveRequestBody(
                    RequestBodyEntity(json = json, insertedOn = System.currentTimeMillis() / 1000)
                )
            }
        }
    }

    /**
     * Opened on first use. After deleteDatabase2 closes it, this property still points at the
     * closed database.
     */
    private val roomDatabase by lazy { VisionRoomDatabase.getDatabase(AppGlobals.getContext()) }
    private val recordDao by lazy { roomDatabase.visionDao() }

    /**
     * Seeds the counter only while it is still 0, so an already-running counter is not reset. The
     * database load can then raise it further.
     */
    fun initialize() {
        if (latestSeqNo.toInt() == 0) {
            latestSeqNo = AtomicLong(readMaxCount().toLong())
        }
        try {
            loadAllRecordsFromDB()
        } catch (e : Exception) {
            VisionUtils.logError("VisionDatabaseHelper.init : ${e.message}")
        }
    }

    /**
     * A missing online setting counts as disabled.
     */
    fun isOnlineEnabled() : Boolean = AppGlobals.getConfig().getOfflineConfig().getOnlineEnabled() ?: false

    /**
     * Runs only if deleteDatabase2 succeeded. Clearing instance first makes getInstance build a
     * new helper with its own lazily opened database.
     */
    private fun resetInstance() {
        if (deleteDatabase2()) {
            instance = null
            instance = getInstance()
        }
    }

    /**
     * When online is disabled, this takes the last row in DAO order with no priority filtering.
     */
    suspend fun getLastStoredSeqNo(): Long? {
        return if (isOnlineEnabled()) {
            findLatestSeqNo()
        } else {
            val latestRecord: EventEntity? = queryRecords().lastOrNull()
            latestRecord?.sentSeq
        }
    }

    /**
     * Prefers the last event that is not a priority event. If every event is a priority event or
     * has no readable name, it falls back to the last event of any kind, and returns null only
     * when the table is empty.
     */
    suspend fun findLatestSeqNo(): Long? {
        val priorityEventNames = getEventNames()
        val earlyRecords = queryRecords()
        val recordsAfterFilter = filterOutEvents(earlyRecords, priorityEventNames)

        var recentRecord: EventEntity? = recordsAfterFilter.lastOrNull()
        if (recentRecord == null) {
            recentRecord = earlyRecords.lastOrNull()
        }
        if(recentRecord == null) {
            return null
        } else {
            return recentRecord.sentSeq
        }
    }

    suspend fun getRecentRecords(limit: Int) : List<Long> {
        val priorityEventNames = getEventNames()
        val earlyRecords = queryRecords()
        val recordsAfterFilter = filterOutEvents(earlyRecords, priorityEventNames)

        // When enough non-priority events exist, it returns the sentSeq of the last limit of them
        // in DAO order.
        if(recordsAfterFilter.size >= limit) {
            val lastRecords: List<EventEntity> = recordsAfterFilter.takeLast(limit)
            return lastRecords.map { it.sentSeq }
        } else {
            return parseRecordsViaDAO(recordsAfterFilter, earlyRecords, limit)
        }
    }

    /**
     * Called only when fewer than limit events passed the filter, so remainCount is positive. With
     * limit 5, 3 filtered events and 10 in total, it returns those 3 followed by the last 2 of the
     * other 7.
     */
    fun parseRecordsViaDAO(filteredEvents: List<EventEntity>, allEvents: List<EventEntity>, limit: Int) : List<Long> {
        val remainCount = limit - filteredEvents.size
        // Fill the remaining slots with the events that were filtered out
        val priorityEvents = allEvents.filter { !filteredEvents.contains(it) }
        val priorityEventsFor: List<EventEntity> = priorityEvents.takeLast(remainCount)

        val combinedResult =
            filteredEvents.map { it.sentSeq } + priorityEventsFor.map { it.sentSeq }
        return combinedResult
    }

    /**
     * Chooses which sequence numbers to delete. With online enabled, non-priority events are
     * preferred. Otherwise it takes a page of limit from the DAO. Any failure resets the database
     * and returns an empty list, so nothing is deleted.
     */
    fun getTrimmingRecords(limit: Int): List<Long> {
        return runBlocking<List<Long>> {
            try {
                var trimmingResult : List<Long>
                if(isOnlineEnabled()) {
                    trimmingResult = getRecentRecords(limit)
                } else {
                    trimmingResult = recordDao.fetchPage(limit)
                }
                return@runBlocking trimmingResult
            } catch (e : Exception) {
                VisionUtils.logError("VisionDatabaseHelper.getTrimmingRecordsFromDB : ${e.message}")
                resetInstance()
                return@runBlocking emptyList<Long>()
            }
        }
    }

    // region write functions

    fun persistRecords(res: Any) {
        // All records share one group row built from res, which must be a RequestBodyV2. Any other
        // type throws inside the try and triggers a reset.
        VisionUtils.logDebug("--persistRecordsToDB")
        VisionUtils.logDebug(" Current Storage: ${getStorageSizeText()}")

        // Collect keys to remove after DB operation
        val keysToRemove = mutableListOf<Long>()

        runBlocking {
            try {
                // The payload is stored once as a group row; each in-memory record not already stored is stored as an event of that group
                val payload = res as RequestBodyV2
                // Clears eventProperties before serializing, so the group row holds the request
                // without them. This changes the caller's object.
                payload.eventProperties = null
                val payloadJson = VisionUtils.parseJsonObject(VisionUtils.toJsonString(payload)).toString()
                val groupId = recordDao.insertGroup(SessionEntity(json = payloadJson))

                // Iterates the live key set without removing anything, since removing during
                // forEach would throw ConcurrentModificationException. Removal waits until the
                // loop finishes.
                getRecords().keys.forEach { seqId ->
                    val record = getRecords()[seqId] as HashMap<String, Any?>?
                    val inst = record?.get("event_instance_id")?.toString()
                    // A flag stored as anything other than Int becomes 0.
                    val onl = (record?.get("event_online_flag") as? Int) ?: 0

                    val itemJson = VisionUtils.sortJsonKeys(
                        VisionUtils.parseJsonObject(VisionUtils.toJsonString(record, AppGlobals.getJsonConfig()))
                    ).toString()
                    val appFingerprint = VisionUtils.getAppFingerprint(AppGlobals.getContext())
                    val ver = "7.5.0"

                    // Insert time is in epoch seconds.
                    val time = System.currentTimeMillis() / 1000

                    val eventEntity = EventEntity(
                        eventId = inst,
                        sentSeq = seqId,
                        priority = 0,
                        appGuid = appFingerprint,
                        visionLibVer = ver,
                        onlineFlag = onl,
                        json = itemJson,
                        headerId = groupId,
                        insertedOn = time
                    )

                    // Skips sequence numbers that loadAllRecordsFromDB found already stored, so
                    // reloaded records are not written twice. They are still removed from memory
                    // below.
                    if (!analyticsRecords.containsKey(seqId)) recordDao.saveRecord(eventEntity)

                    // Track keys to remove only if successful
                    keysToRemove.add(seqId)
                }

                // Remove successfully saved records from in-memory storage
                keysToRemove.forEach { getRecords().remove(it) }
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.persistRecordsToDB : ${e.message}")
                // On failure no keys have been removed yet, but resetInstance clears the in-memory
                // map together with the database.
                resetInstance()
            } catch (e: Error) {
                VisionUtils.logError("VisionDatabaseHelper.persistRecordsToDB Error: ${e.message}")
                resetInstance()
            }

        }
        // Runs even after a failure, so the cached counts follow whatever the database now holds.
        updateRecordCounter()
    }

    /**
     * Deletes a single event chosen by getLastStoredSeqNo. Passing maintenance mode lets
     * deleteRecordsFromDB call this again while the size is still over the limit.
     */
    fun trimDatabaseByPriority() {
        runBlocking {
            try {
                val lastSeqNo = getLastStoredSeqNo() ?: return@runBlocking
                deleteRecords(listOf(lastSeqNo), true)

                VisionUtils.logDebug("Trimmed event with seq: $lastSeqNo based on priority")
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.trimDatabaseByPriority : ${e.message}")
            }
        }
    }

    fun updateRecordCounter() {
        VisionUtils.logDebug("--updateDBRecordCounter")

        runBlocking {
            try {
                // refresh supplies the stored event count. The group count is read separately so
                // the two can be compared.
                setStoredRecordCount(recordDao.refresh())
                queuedRecordCount = recordDao.countGroups()
                // Group rows without any stored events are dropped
                if (getStoredRecordCount() == 0 && queuedRecordCount > 0) {
                    recordDao.clearGroups()
                    queuedRecordCount = 0
                }
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.updateDBRecordCounter : ${e.message}")
                resetInstance()
            }
        }
    }
    // endregion write functions



    // region delete functions

    fun deleteRecordsFromDB(sequenceNums: Collection<Long>, isMaintenance: Boolean) {
        // Does nothing while the cached stored count is 0. The size is measured before deleting so
        // the maintenance check below can tell whether the delete freed space.
        if (getStoredRecordCount() <= 0) return

        runBlocking {
            try {
                val sizeBefore = getInstance().getDatabaseSize()
                recordDao.deleteAll(sequenceNums.toList())

                // Update caches
                val eventsWithNoLogs = mutableListOf<Long>()

                sequenceNums.forEach { entry ->
                    val seqNum = entry.toLong()
                    // Sequence numbers not in the loaded cache are still deleted from the table
                    // above but skip the cache updates.
                    val grouphash = analyticsRecords[seqNum] ?: return@forEach

                    analyticsRecords.remove(seqNum)

                    // Remove from groupedRecords
                    groupedRecords[grouphash]?.let { grouped ->
                        grouped.remove(seqNum)
                        // A group with no events left is dropped from both caches and queued for
                        // deletion from the database in one call.
                        if (grouped.isEmpty()) {
                            pendingRecords.remove(grouphash)
                            groupedRecords.remove(grouphash)
                            eventsWithNoLogs.add(grouphash)
                        }
                    }
                }

                // Delete groups left without events
                if (eventsWithNoLogs.isNotEmpty()) {
                    recordDao.deleteGroups(eventsWithNoLogs)
                }

                // In maintenance mode this runs again after each deletion. trimDatabaseByPriority
                // deletes one event and comes back here, so trimming goes one event per pass until
                // the size drops below the limit, a deletion no longer reduces the size, or
                // getLastStoredSeqNo returns null.
                if (isMaintenance && getInstance().getDatabaseSize() >= AppGlobals.getConfig().getMaxDatabaseSize() && getInstance().getDatabaseSize() < sizeBefore) {
                    getInstance().trimDatabaseByPriority()
                }
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.deleteRecordsFromDB : ${e.message}")
                resetInstance()
            }
        }
        // Refreshes the cached counts after the delete, including after a failure and reset.
        updateRecordCounter()
    }

    /**
     * Closes the connection before deleting the file and clears in-memory records along with it.
     * Returns the result of deleteDatabase, or false if any step throws.
     */
    fun deleteDatabase2(): Boolean {
        return try {
            roomDatabase.close() // Close SQLite connection
            getRecords().clear() // Clear records
            AppGlobals.getContext().deleteDatabase("vision.offline.db") // Delete physical file

        } catch (_: Exception) {
            false
        }
    }

    /**
     * Drops the records from memory first, so unsent records are discarded even when nothing is
     * stored. The database delete runs only while the cached stored count is positive.
     */
    fun deleteRecords(sequenceNums: Collection<Long>, isMaintenance: Boolean = false) {
        try {
            sequenceNums.forEach {
                val longKey = it.toLong()
                getRecords().remove(longKey)
            }

            if (getStoredRecordCount() > 0) {
                deleteRecordsFromDB(sequenceNums, isMaintenance)
            }
        } catch (e: Exception) {
            VisionUtils.logError("VisionDatabaseHelper.deleteRecords : ${e.message}")
        }
    }

    // endregion delete functions



    // region read functions
    suspend fun queryRecords() : List<EventEntity> {
        // Every caller uses this DAO order to decide which event counts as "last".
        return recordDao.getAllEvents()
    }

    /**
     * Keeps only events whose stored JSON has a string event_name that is not in the priority
     * list. Events without a name are removed along with priority events.
     */
    fun filterOutEvents(normalEvents: List<EventEntity>, priorityEventNames: List<String>): List<EventEntity> {
        return normalEvents.filter { event ->
            val json = event.json
            val meta = GsonHelper().fromJsonMap(json)
            val name = meta["event_name"] as? String
            name != null && name !in priorityEventNames
        }
    }

    /**
     * Splits the comma-separated setting and trims each part, so "a, b" becomes "a" and "b". A
     * missing setting gives an empty list, so no event counts as priority.
     */
    fun getEventNames(): List<String> {
        val names = AppGlobals.getConfig().getOfflineConfig().getPriorityEvents();
        return if (names != null) {
            names.split(",").map { it.trim() }
        } else {
            listOf()
        }
    }

    // region loading functions

    fun getDatabaseSize(): Long {
        // Adds the main file to its -wal and -shm companions, because SQLite in WAL mode keeps
        // pending writes outside the main file. A missing file counts as 0, and any error returns
        // 0.
        return try {
            val dbFile = AppGlobals.getContext().getDatabasePath("vision.offline.db")
            val walFile = File("${dbFile.absolutePath}-wal") // WAL file
            val shmFile = File("${dbFile.absolutePath}-shm") // Shared memory file

            val dbSize = if (dbFile.exists()) dbFile.length() else 0L

            val walSize = if (walFile.exists()) walFile.length() else 0L
            val shmSize = if (shmFile.exists()) shmFile.length() else 0L

            dbSize + walSize + shmSize
        } catch (e: Exception) {
            VisionUtils.logError("Error getting database size: ${e.message}")
            0L
        }
    }

    /**
     * Rebuilds the three caches from scratch, so rows deleted since the last load do not linger in
     * them.
     */
    fun loadAllRecordsFromDB() {
        VisionUtils.logDebug("--getAllRecordsFromDB")
        analyticsRecords.clear()
        groupedRecords.clear()
        pendingRecords.clear()

        runBlocking {
            try {
                val rows = recordDao.fetchHeader()
                rows.forEach { row ->
                    val mapSnapshot = VisionUtils.fromJson(row.json, Any::class.java)
                    pendingRecords[row.id] = mapSnapshot
                }
                queuedRecordCount = rows.size

                // Each stored event is also copied back into the in-memory records through
                // addRecord. Because its sequence number is in the cache, the next persistRecords
                // removes it from memory without writing it again.
                val items = recordDao.fetchSettings()
                setStoredRecordCount(items.size)
                items.forEach { row ->
                    val groupIdx = row.sentSeq
                    val data = row.json
                    // Raises the counter to the highest stored sequence number, so new records
                    // never reuse a stored number.
                    if (groupIdx > latestSeqNo.toInt()) {
                        latestSeqNo = AtomicLong(groupIdx)
                    }

                    val event = row.headerId
                    analyticsRecords[groupIdx] = event

                    val group = groupedRecords.getOrPut(event) { LinkedHashMap<Long, Any?>() }
                    val mapData = GsonHelper().fromJsonMap(data)
                    group[groupIdx] = mapData
                    addRecord(groupIdx, mapData)
                }
            } catch (e: Exception) {
                VisionUtils.logError("VisionDatabaseHelper.getAllRecordsFromDB : ${e.message}")
                resetInstance()
            }
        }
    }
    // endregion loading functions
    // endregion read functions

    // region properties
    fun getStorageSizeText(): String {
        // Uses integer division for the rounded part, so 1500 bytes gives "1500 B - near 1 KB" and
        // 3 MB plus a few bytes reports 3 MB.
        val sizeInBytes = getDatabaseSize()
        return when {
            sizeInBytes < 1024 -> "$sizeInBytes B"
            sizeInBytes < 1024 * 1024 -> "$sizeInBytes B - near ${sizeInBytes / 1024} KB"
            else -> "$sizeInBytes B - near ${sizeInBytes / (1024 * 1024)} MB"
        }
    }

    /**
     * Reads the value saved by saveLatestAppSeqNo, or 0 if it was never saved, in which case the
     * counter starts from 0.
     */
    fun readMaxCount(): Int {
        val sharedPref = AppGlobals.getContext().getSharedPreferences(
            VisionStringConstants.KEY_VISION,
            Context.MODE_PRIVATE
        )
        return sharedPref.getInt("max_count", 0)
    }
    // endregion properties
}
