/*
 * Growable buffer of unsigned shorts: append grows storage through init, size tracks the used
 * slots, and toResult copies out only those slots.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class ShortList(initialStorage: UShortArray) : GrowableArray<UShortArray>() {
    private var storage: UShortArray = initialStorage
    private var size: Int = initialStorage.size

    init {
        init(10)
    }

    override fun toResult(): UShortArray = storage.copyOf(getEfficient())

    override fun init(capacity: Int) {
        if (storage.size < capacity) {
            // Grows to at least double the current size: storage of 4 with capacity 10 becomes
            // max(10, 8) = 10 slots.
            storage = storage.copyOf(capacity.coerceAtLeast(storage.size * 2))
        }
    }

    override fun getEfficient(): Int {
        return size
    }

    fun append(value: UShort) {
        init()
        val index = getEfficient()
        size = index + 1
        storage[index] = value
    }

}
