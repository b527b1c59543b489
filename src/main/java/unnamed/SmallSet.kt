/*
 * Implements a mutable set whose backing storage changes form with its size, so small sets skip
 * allocating a hash set. add, contains and iterator switch on size to decide how elements is cast.
 * Iteration follows insertion order in every form. The iterator for the hash-set form writes
 * removals back into size and elements, shrinking storage to the smaller forms.
 */
package unnamed

import java.util.Collections

/**
 * Set which stores a single element directly, up to 4 elements in an array and allocates LinkedHashSet for more.
 */
@Suppress("UNCHECKED_CAST")
class SmallSet<E : Any> private constructor() : AbstractMutableSet<E>() {
    private var elements: Any? = null // Can hold non-modifiable single, un-boxed element, non-modifiable Array of <=4 elements or modifiable LinkedHashSet
    /**
     * add, clear and the hash-set iterator's remove update this count, and every other method
     * relies on it to know which form elements holds.
     */
    override var size: Int = 0

    override fun add(element: E): Boolean {
        when (size) {
            0 -> {
                elements = element
            }
            1 -> {
                if (elements == element)
                    return false
                // A duplicate is rejected by equals before growing, and the array keeps
                // first-added order.
                elements = arrayOf(elements, element)
            }
            in 2..4 -> {
                val toArrayList = elements as Array<Any?>

                if (toArrayList.contains(element))
                    return false

                // At size 4 the array is full, so a fifth distinct element moves all five into a
                // LinkedHashSet, which keeps insertion order. Below that, the array is copied one
                // slot longer with the new element last; for example, [a, b] becomes [a, b, c].
                elements = if (size == 4) {
                    linkedSetOf(*toArrayList).apply {
                        add(element)
                    }
                } else {
                    toArrayList.copyOf(size + 1).also { it[it.size - 1] = element }
                }
            }
            else -> {
                // From five elements on, the set's own add result decides duplicates, and size
                // grows only for a new element.
                if (!(elements as MutableSet<Any?>).add(element))
                    return false
            }
        }
        size = size + 1
        return true
    }

    override fun clear() {
        elements = null
        size = 0
    }

    override fun contains(element: E): Boolean {
        return when (size) {
            0 -> false
            1 -> {
                elements == element
            }
            in 2..4 -> {
                (elements as Array<Any?>).contains(element)
            }
            else -> {
                (elements as Set<Any?>).contains(element)
            }
        }
    }

    override fun iterator(): MutableIterator<E> {
        return when (size) {
            0 -> {
                Collections.EMPTY_SET.iterator() as MutableIterator<E>
            }
            1 -> {
                SingleElementIterator(elements as E)
            }
            in 2..4 -> {
                ArrayIterator((elements as Array<E>))
            }
            else -> {
                val set = elements as MutableSet<E>
                val delegate = set.iterator()
                object : MutableIterator<E> {
                    override fun hasNext() = delegate.hasNext()
                    override fun next() = delegate.next()
                    override fun remove() {
                        delegate.remove()
                        // After a removal, size is reread from the set and storage shrinks to
                        // match; for example, dropping from 5 to 4 elements turns storage into an
                        // array of those 4 in set order.
                        size = set.size
                        elements = when (size) {
                            0 -> null
                            1 -> set.first()
                            in 2..4 -> (set as Collection<Any?>).toTypedArray()
                            else -> set
                        }
                    }
                }
            }
        }
    }

    class SingleElementIterator<out T>(private val element: T) : MutableIterator<T> {
        private var pending = true

        override fun hasNext(): Boolean = pending

        override fun next(): T {
            if (pending) {
                pending = false
                return element
            } else {
                throwNoSuchElementException()
            }
        }

        override fun remove(): Nothing = throw UnsupportedOperationException()
    }

    class ArrayIterator<E : Any>(array: Array<E>) : MutableIterator<E> {
        private val delegate = array.iterator()
        override fun hasNext() = delegate.hasNext()
        override fun next() = delegate.next()
        override fun remove(): Nothing = throw UnsupportedOperationException()
    }

    companion object SmallSetFactory {
        @JvmStatic
        fun <E : Any> newSet() = SmallSet<E>()

        fun <E : Any> fromCollection(collection: Collection<E>): SmallSet<E> = SmallSet<E>().also {
            it.addAll(collection)
        }
    }
}
