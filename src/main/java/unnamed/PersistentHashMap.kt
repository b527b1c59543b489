/*
 * Implements an immutable map over a BackingMap that wraps each value in a LinkedEntry and also
 * records first and last keys. Reads go to the backing map and unwrap the entry's value, while the
 * key, value and entry views wrap this map itself. Equality compares backing nodes directly when
 * the other map exposes them, and otherwise falls back to the generic map comparison.
 */
package unnamed

class PersistentHashMap<K : Any?, V : Any?>(
    private val first: Any?,
    private val last: Any?,
    private val backing: BackingMap<K, LinkedEntry<V>>
) : AbstractPersistentMap<K, V>(),
        PersistentMap<K, V> {
    companion object {
        /**
         * Shared empty instance, with EmptyKey at both ends.
         */
        private val EMPTY: PersistentHashMap<Nothing, Nothing> = PersistentHashMap(
            EmptyKey,
            EmptyKey,
            BackingMap.emptyOf()
        )

        /**
         * The cast holds because an empty map contains no K or V values, so one instance serves
         * every type pair.
         */
        @Suppress("UNCHECKED_CAST")
        fun <K : Any?, V : Any?> emptyOf(): PersistentHashMap<K, V> = PersistentHashMap
            .EMPTY as PersistentHashMap<K, V>
    }

    private fun createEntries(): ReadOnlySet<Map.Entry<K, V>> = MapEntrySet(this)

    override fun builder(): PersistentMap.Builder<K, V> = PersistentMapBuilder(this)

    override fun containsKey(key: K): Boolean = this.backing.containsKey(key)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        // Sizes must match first. For another PersistentHashMap or a builder, the nodes are
        // compared with value() called on both sides. For BackingMap and MapEntryNodeView, only
        // this side is unwrapped and the other side's node values are compared as they are.
        return if (size !=
                (other as Map<*, *>).size) false else when (other) {
            is PersistentHashMap<*, *> -> backing.node().equalsWith(
                (other as
                        PersistentHashMap<*,
                                *>).backing.node()
            ) { a, b -> a.value() == b.value() }
            is PersistentMapBuilder<*, *> -> backing.node().equalsWith(
                (other as
                        PersistentMapBuilder<*,
                                *>).backingBuilder().rootNode()
            ) { a, b -> a.value() == b.value() }
            is BackingMap<*, *> -> backing.node().equalsWith(
                (other as BackingMap<*,
                        *>).node()
            ) { a, b -> a.value() == b }
            is MapEntryNodeView<*, *> -> backing.node().equalsWith(
                (other as
                        MapEntryNodeView<*,
                                *>).rootNode()
            ) { a, b -> a.value() == b }
            else -> super.equals(other)
        }
    }

    override fun get(key: K): V? =
        backing.get(key)?.value() as V?

    override val entries: Set<Map.Entry<K, V>>
        get() = createEntries()

    override val keys: ReadOnlySet<K>
        get() = KeySetView(this)

    override val size: Int
        get() = backing.size

    override val values: ReadOnlyCollection<V>
        get() = ValuesView(this)

    /**
     * Keeps the base-class hash, so maps that are equal under any branch above also hash alike.
     */
    override fun hashCode(): Int = super.hashCode()

    fun firstKey(): Any? =
        first

    fun lastKey(): Any? =
        last

    fun backingMap(): BackingMap<K, LinkedEntry<V>> = backing
}
