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
}
