/*
 * Lets Java call Kotlin's standard map functions as static methods. Each method except
 * optimizeReadOnlyMap only forwards to the standard library, so duplicate keys, missing keys and
 * copying behave by its rules.
 */
package unnamed

/** Kotlin's map functions (kotlin.collections.MapsKt) under the names the tree's Java calls. */
object MapUtils2 {
    @JvmStatic fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
    @JvmStatic fun <K, V> empty(): Map<K, V> = kotlin.collections.emptyMap()
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = kotlin.collections.mutableMapOf(*pairs)
    /**
     * Throws NoSuchElementException when the key is absent, unlike get, which would return null.
     */
    @JvmStatic fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)
    @JvmStatic fun <K, V> minus(map: Map<out K, V>, key: K): Map<K, V> = map - key
    /**
     * On a duplicate key the entry from other wins; for example {a=1} plus {a=2} gives {a=2}.
     */
    @JvmStatic fun <K, V> plus(map: Map<out K, V>, other: Map<out K, V>): Map<K, V> = map + other
    @JvmStatic fun <K, V> plus(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> = map + pair
    @JvmStatic fun <K, V> plus(map: Map<out K, V>, pairs: Iterable<Pair<K, V>>): Map<K, V> = map + pairs
    @JvmStatic fun <K, V> plus(map: Map<out K, V>, pairs: Sequence<Pair<K, V>>): Map<K, V> = map + pairs
    @JvmStatic fun <K, V> plusAll(map: Map<out K, V>, other: Map<out K, V>): Map<K, V> = map + other
    @JvmStatic fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = map.toMap()
    /**
     * For repeated keys the last pair wins, as in putAll.
     */
    @JvmStatic fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
    @JvmStatic fun <K, V> toMap(pairs: Sequence<Pair<K, V>>): Map<K, V> = pairs.toMap()
    @JvmStatic fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = pairs.toMap()
    /**
     * Fills the given map and returns that same instance, not a copy.
     */
    @JvmStatic fun <K, V, M : MutableMap<in K, in V>> toMap(pairs: Iterable<Pair<K, V>>, destination: M): M = pairs.toMap(destination)
    @JvmStatic fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
    @JvmStatic fun <K, V> toMutable(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
    @JvmStatic fun <K, V> mutableCopy(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
    @JvmStatic fun <K, V> putAllFrom(map: MutableMap<in K, in V>, pairs: Sequence<Pair<K, V>>) = map.putAll(pairs)
    /** As Kotlin's: an empty map or a one-entry map as its compact forms, any other map as it is. */
    @JvmStatic fun <K, V> optimizeReadOnlyMap(map: Map<K, V>): Map<K, V> = when (map.size) {
        0 -> kotlin.collections.emptyMap()
        // The one entry is rebuilt through mapOf, so the result is the standard library's
        // single-entry map rather than the caller's map instance.
        1 -> map.entries.first().let { kotlin.collections.mapOf(it.key to it.value) }
        else -> map
    }
}
