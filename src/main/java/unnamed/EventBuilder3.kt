package unnamed

/**
 * The analytics SDK's event: its name, a tag, and the properties it is sent with (in the order they
 * were set). The SDK's builders ([PropertyBag], [AnalyticsPayload]) extend it.
 */
abstract class EventBuilder3 {

    /** The event's name. */
    var name: String = ""

    /** The event's tag (the user info event is tagged with its name). */
    var tag: String? = null

    private val properties = LinkedHashMap<String, Any?>()

    val eventName: String get() = name

    fun put(key: String, value: Any?) {
        properties[key] = value
    }

    fun putValue(key: String, value: Any?) = put(key, value)

    fun addProperty(key: String, value: Any?) = put(key, value)

    fun get(key: String): Any? = properties[key]

    fun contains(key: String): Boolean = properties.containsKey(key)

    /** True while no property has been set. */
    fun isEmpty(): Boolean = properties.isEmpty()

    /** When the event was made (ms since the epoch). */
    @JvmField
    var createdAt: Long = System.currentTimeMillis()

    /** An event can be sent once it has a name. */
    fun isValid(): Boolean = name.isNotEmpty()

    /** Media events are told apart by name, as the offline store partitions them. */
    fun isMediaEvent(): Boolean = name.contains("media", ignoreCase = true)

    /** The properties in the order they were set. */
    internal fun properties(): Map<String, Any?> = properties

    /**
     * The event as the offline store records it: its name, its properties, then what the SDK
     * stamped on it when it was logged.
     */
    fun toJson(metadata: EventMetadata): String {
        val json = LinkedHashMap<String, Any?>()
        json["event_name"] = name
        json.putAll(properties)
        json["session_id"] = metadata.sessionId
        json["event_sequence_num"] = metadata.sequenceNumber
        json["event_timestamp"] = metadata.createdAt
        return com.evtetec.data.analytics.util.GsonHelper().toJson(json)
    }
}
