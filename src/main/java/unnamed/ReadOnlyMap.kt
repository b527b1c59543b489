package unnamed

/**
 * Provides a skeletal implementation of the read-only [Map] interface.
 *
 * To implement a read-only map, provide the [entries], [keys], [values] and [size] properties
 * and the [containsKey] and [get] functions.
 */
public abstract class ReadOnlyMap<K, out V> internal constructor(): Map<K, V> {

    @Volatile
    private var _keys: Set<K>? = null

    @Volatile
    private var _values: Collection<V>? = null

    abstract override val size: Int

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun containsValue(value: @UnsafeVariance V): Boolean {
        return entries.any { it.value == value }
    }

    abstract override val keys: Set<K>
    abstract override val values: Collection<V>
    abstract override val entries: Set<Map.Entry<K, V>>

    internal fun containsEntry(element: Map.Entry<*, *>?): Boolean {
        if (element == null) return false
        val key = element.key
        val value = element.value
        // The unchecked cast lets get and containsKey take the entry's key whatever its type.
        @Suppress("UNCHECKED_CAST")
        val map = this as Map<Any?, V>
        val storedValue = map[key]

        // A null stored value is ambiguous, since the key may be absent or mapped to null, so
        // containsKey decides; an entry k=null matches only if k is present.
        return value == storedValue && (storedValue != null || map.containsKey(key))
    }

    public fun entryToString(entry: Map.Entry<*, *>): String {
        return "${formatElement(entry.key)}=${formatElement(entry.value)}"
    }


    /**
     * Prints a placeholder for self-reference so toString of a map holding itself does not recurse
     * forever.
     */
    public fun formatElement(element: Any?): String = if (element === this) "(this Map)" else element.toString()

    /**
     * Returns `true` if the specified [other] object is a [Map] with the same size and with the same entries as
     * in this [Map].
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (size != other.size) return false
        // With sizes already equal, every entry of other being present here with an equal value is
        // enough; no reverse check is needed.
        return other.entries.all { containsEntry(it) }
    }

    /**
     * Returns the hash code of this map's [entries].
     */
    override fun hashCode(): Int = entries.hashCode()

    /**
     * Returns a string representation of this map.
     *
     * The map's [entries] are rendered in their iteration order, each as `key=value`.
     */
    override fun toString(): String {
        return entries.joinToString(", ", "{", "}") { entryToString(it) }
    }

    companion object
}
