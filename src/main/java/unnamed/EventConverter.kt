package unnamed

import com.evtetec.data.analytics.util.VisionUtils
import java.util.AbstractMap

/** Turns the analytics SDK's in-memory records into the events it sends. */
object EventConverter {
    /**
     * The records that hold an event (a map of its fields), in their order, under their sequence
     * numbers. The maps are the stored ones, not copies.
     */
    @Suppress("UNCHECKED_CAST")
    fun convertRecords(records: Set<Map.Entry<Long, Any>>): Set<Map.Entry<Long, HashMap<String, Any?>>> {
        val events = LinkedHashSet<Map.Entry<Long, HashMap<String, Any?>>>()
        for (record in records) {
            val event = record.value as? HashMap<String, Any?> ?: continue
            events.add(AbstractMap.SimpleEntry(record.key, event))
        }
        return events
    }

    /** Each event as the JSON object that goes into a payload's "events". */
    fun convertEvents(events: List<HashMap<String, Any?>>): List<JsonObject?> =
        events.map { VisionUtils.parseJsonObject(VisionUtils.toJsonString(it, AppGlobals.getJsonConfig())) }
}
