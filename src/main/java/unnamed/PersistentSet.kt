/*
 * Immutable set kept as a persistent hash map from each element to its ElementLinks, plus root and
 * sentinel references. Size and membership come straight from the map's keys. Iteration starts
 * from root and uses the map. Adding goes through a LinkedSetBuilder, which builds a new set.
 */
package unnamed

internal class PersistentSet<E>(val root: Any?, val sentinel: Any?, val map: PersistentHashMap<E, ElementLinks>) :
    AbstractEntrySet<E>(), ImmutableSet<E> {

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun builder(): ImmutableSet.Builder<E> {
        return LinkedSetBuilder(this)
    }

    override fun addAll(other: Collection<E>): ImmutableSet<E> {
        return builder().also { it.addAll(other) }.build()
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(root, map)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (size != other.size) return false
        // The node comparison ignores the ElementLinks values, so only the elements themselves
        // decide equality.
        return when (other) {
            is PersistentSet<*> -> map.getRoot().equalsWith(other.map.getRoot()) { _, _ -> true }
            is LinkedSetBuilder<*> -> map.getRoot().equalsWith(other.builder().getNode()) { _, _ -> true }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Uses the general Set hash, so it agrees with equality against any other Set.
        return super.hashCode()
    }

    companion object {
        private val EMPTY = PersistentSet(EndMarker, EndMarker, PersistentHashMap.emptyOf<Any?, ElementLinks>())
        /**
         * One empty instance, with EndMarker as root and sentinel, is cast and shared by every
         * element type.
         */
        fun<E> getEMPTY(): ImmutableSet<E> = EMPTY as PersistentSet<E>
    }
}
