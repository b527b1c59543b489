package unnamed

/**
 * Finds the next unmarked index of [source] that the client [predicate] accepts.
 *
 * This version uses two patterns to optimize different ranges:
 *
 * 1- If the backing set is <=64 elements it will use a long as a mask.
 * 2- If the backing set is >64 we use a long as a mask for the first range
 *    [0 until 64] and a long array for the subsequent bits, which is only
 *    searched once the first range is exhausted.
 *
 * Every visited bit is marked, so [predicate] is never asked twice about
 * the same index.
 */
class FirstSetBitFinder(
    private val source: SetSource,
    private val predicate: (SetSource, Int) -> Boolean) {

    /**
     * The first 64bits of the range we want to search
     */
    private var headWord: Long

    /**
     * the remaining bits, one long per 64 bits, used only for ranges above 64
     */
    private val overflowWords: LongArray

    init {
        val size = source.size()
        // For example, size 10 gives -1L shl 10, which leaves only bits 0..9 unmarked. Size 0
        // gives -1L, so findNext returns -1 at once.
        if (size <= 64) {
            // in cases where size == 64 we dont need to prime the long
            headWord = when (size) {
                // Kotlin masks Long shift counts to six bits, so -1L shl 64 equals -1L and would
                // mark every bit. That is why size 64 needs its own case.
                64 -> 0L
                // bits past the size are pre-marked so they are never visited
                else -> -1L shl size
            }
            overflowWords = EMPTY_WORDS
        } else {
            // When size exceeds 64, all 64 head bits are in range.
            headWord = 0
            overflowWords = createOverflow(size)
        }
    }

    /**
     * marks a new bit as observed so it is disregarded for future searches
     * (including the current one).
     *
     * This is used by the client to make sure we do not call again
     * with identical arguments
     */
    fun markBit(bit: Int) {
        if (bit < 64) {
            val mask = 1L shl bit
            headWord = headWord or mask
        } else {
            markOverflowBit(bit)
        }
    }

    /**
     * Marks a bit [bit] in the [overflowWords]
     */
    fun markOverflowBit(bit: Int) {
        // Overflow word 0 holds bits 64..127. For example, bit 130 goes to word 1, bit 2.
        val index = (bit ushr 6) - 1
        overflowWords[index] = overflowWords[index] or (1L shl (bit and 63))
    }

    /**
     * traverses over the [overflowWords] long array, evaluating [predicate]
     * whenever we encounter unmarked entries.
     *
     * @return the bit that matched [predicate], or -1 if none was found
     */
    fun findInOverflow(): Int {
        val size = overflowWords.size
        for (index in 0 until size) {
            var mask = overflowWords[index]
            val baseBit = (index + 1) * 64
            while (mask != -1L) {
                val zeroBit = (mask.inv().countTrailingZeroBits())
                // The bit is marked before predicate runs, so a rejected index is never offered
                // again.
                mask = mask or (1L shl zeroBit)
                val finalBit = baseBit + zeroBit
                if (predicate(source, finalBit)) {
                    // make sure to update our cached mask
                    this.overflowWords[index] = mask
                    return finalBit
                }
            }
            // update our cached mask
            this.overflowWords[index] = mask
        }
        return -1
    }

    /**
     * finds the next unmarked bit that satisfies [predicate], marking every
     * bit it visits along the way.
     *
     * @return the index of the next bit that satisfies [predicate] or -1
     */
    fun findNext(): Int {
        val size = source.size()
        while (headWord != -1L) {
            val bitIndex = headWord.inv().countTrailingZeroBits()
            headWord = headWord or (1L shl bitIndex)
            if (predicate(source, bitIndex)) return bitIndex
        }
        return if (size > 64) findInOverflow() else -1
    }

    /**
     * Creates the overflow words for [size] bits; the bits past [size]
     * in the last word are pre-marked
     */
    private fun createOverflow(size: Int): LongArray {
        // There is one word per 64 bits beyond the head: size 65 or 128 gives 1 word, and size 129
        // gives 2.
        val longSize = (size - 1) ushr 6
        val longs = LongArray(longSize)
        val bit = size and 63
        // Size 65 leaves bit 1, so -1L shl 1 marks bits 65..127. At a multiple of 64 the last word
        // is fully in range, so no filler is needed.
        if (bit != 0) {
            val fillerMask = (-1L shl bit)
            longs[longs.lastIndex] = fillerMask
        }
        return longs
    }

    companion object {
        private val EMPTY_WORDS = LongArray(0)
    }
}
