/*
 * Keeps a growable list of longs in a backing array whose first count slots hold values. add
 * checks capacity, then writes at index count, and toLongArray copies out just those slots.
 */
package unnamed

import java.util.Arrays

class LongList(value: LongArray) : GrowableArray() {
    var data: LongArray
    var count: Int

    init {
        data = value
        // The given array counts as full, so its whole length becomes the starting size.
        count = LongArrayValues.size(value)
        ensureCapacity(10)
    }

    override fun ensureCapacity(minimumCapacity: Int) {
        if (LongArrayValues.size(data) < minimumCapacity) {
            val current = data
            data = LongArrayValues.of(
                Arrays.copyOf(current, IntBounds.atLeast(minimumCapacity, LongArrayValues.size(current) * 2))
            )
        }
    }

    override fun size(): Int {
        return count
    }

    fun add(value: Long) {
        ensureCapacity()
        val buffer = data
        val index = size()
        count = index + 1
        LongArrayValues.set(buffer, index, value)
    }

    override fun toArray(): Any {
        return LongArrayValues.box(toLongArray())
    }

    fun toLongArray(): LongArray {
        return LongArrayValues.of(Arrays.copyOf(data, size()))
    }
}
