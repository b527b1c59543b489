/*
 * Implements an immutable hash map on top of a TrieNode trie; lookups hash the key and descend
 * from the root at shift 0. The entries, keys and values views are new wrapper objects built on
 * each access, and builder() gives a mutable builder seeded from this map. equals short-cuts to a
 * structural trie walk when the other map is a known persistent type, choosing a value comparator
 * that matches how that type stores values. All other maps go through the base class, and one
 * shared empty instance serves every type parameter.
 */
package unnamed

internal class PersistentHashMap<K, V>(
    val root: TrieNode<K, V>,
    override val size: Int
) : AbstractPersistentMap<K, V>(), PersistentMap<K, V> {

    /**
     * A null key hashes to 0 through Kotlin's nullable hashCode extension, so null is a valid key
     * for the trie walk.
     */
    override fun containsKey(key: Any?): Boolean = root.containsKey(key.hashCode(), key, 0)

    override fun get(key: Any?): V? {
        return root.get(key.hashCode(), key, 0)
    }

    override fun builder(): PersistentHashMapBuilder<K, V> {
        return PersistentHashMapBuilder(this)
    }

    fun createEntrySet(): ImmutableSet<Map.Entry<K, V>> {
        return BackingEntrySet(this)
    }

    /**
     * Not cached: every read of entries allocates a new backing set.
     */
    final override val entries: ImmutableSet<Map.Entry<K, V>>
        get() = createEntrySet()

    override val keys: ImmutableSet<K>
        get() = PersistentHashMapKeys(this)
    override val values: ExtendedCollection<V>
        get() = PersistentHashMapValues(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is Map<*, *>) {
            return false
        } else if (size != other.size) {
            return false
        } else if (other is PersistentOrderedMap<*, *>) {
            // Ordered maps keep LinkedValue wrappers in their trie, so the comparator unwraps the
            // other side's value before comparing.
            return root.equalsWith((other as PersistentOrderedMap<K, V>).hashMap.root, EntryKeyEquality)
        } else if (other is PersistentOrderedMapBuilder<*, *>) {
            return root.equalsWith((other as PersistentOrderedMapBuilder<K, V>).hashMapBuilder.root, EntryValueEquality)
        } else if (other is PersistentHashMap<*, *>) {
            return root.equalsWith((other as PersistentHashMap<K, V>).root, MapEquality)
        } else if (other is PersistentHashMapBuilder<*, *>) {
            return root.equalsWith((other as PersistentHashMapBuilder<K, V>).root, BuilderEquality)
        }

        // Any other Map, including other implementations, falls back to the generic entry-by-entry
        // comparison in the base class.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    private object MapEquality : Function2<Any?, Any?, Boolean> {

        override fun invoke(objA: Any?, objB: Any?): Boolean {
            return objA == objB // structural comparison
        }
    }

    private object BuilderEquality : Function2<Any?, Any?, Boolean> {
        override fun invoke(objA: Any?, objB: Any?): Boolean {
            return objA == objB // structural comparison
        }
    }

    // Compares a value against the value held by an ordered map's linked entry.
    private object EntryKeyEquality : Function2<Any?, LinkedValue<*>, Boolean> {

        override fun invoke(objA: Any?, objB: LinkedValue<*>): Boolean {
            return objA == objB.value
        }
    }

    // Compares a value against the value held by an ordered map builder's linked entry.
    private object EntryValueEquality : Function2<Any?, LinkedValue<*>, Boolean> {

        override fun invoke(objA: Any?, objB: LinkedValue<*>): Boolean {
            return objA == objB.value
        }
    }

    internal companion object {

        /**
         * The unchecked cast in emptyInstance fits any K and V because this map holds no keys or
         * values whose type could conflict.
         */
        private val EMPTY = PersistentHashMap<Any?, Any?>(TrieNode.empty, 0)

        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyInstance(): PersistentHashMap<K, V> {
            return EMPTY as PersistentHashMap<K, V>
        }
    }
}
