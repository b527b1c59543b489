/*
 * Declares an iterable with index access, nullable assignment and size.
 */
package unnamed

sealed class IndexedIterable<T> : Iterable<T> {
    abstract public operator fun get(index: Int): T?
    abstract public fun set(index: Int, value: T?)
    abstract public fun size(): Int
}
