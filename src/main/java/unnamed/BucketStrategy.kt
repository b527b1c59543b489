package unnamed

sealed class BucketStrategy : Bucketer {
    /**
     * A bucketer for any non-negative integer. It does not reduce the values at all, and so is a
     * 1-to-1 mapping. Think of this as a bounded identity function.
     */
    object Identity : BucketStrategy() {
        override fun bucket(value: Int): Int = value
    }

    /**
     * A bucketer with a specified set of buckets.
     *
     * It assumes that the set of choices is along a line, and values will be mapped to the nearest
     * choice.
     *
     * The boundaries to the extremes above and below are closed, values outside this region will be
     * clamped to the extremes, so the [ExplicitBuckets] will completely encapsulate any input.
     */
    class ExplicitBuckets(bounds: List<Int>) : BucketStrategy() {
        /**
         * A sorted copy; duplicates are kept.
         */
        private val bounds: List<Int> = bounds.sorted()
        private val min: Int
        private val max: Int
        private val medianIndex: Int
        private val median: Int

        init {
            require(this.bounds.isNotEmpty())
            require(this.bounds.last() > 0)

            min = this.bounds.first()
            max = this.bounds[this.bounds.lastIndex]
            // For four bounds the index is 2, the upper middle.
            medianIndex = this.bounds.size.floorDiv(2)
            median = this.bounds[medianIndex]
        }

        override fun bucket(value: Int): Int {
            when {
                // Negatives are rejected, and this check runs before clamping, so negative input
                // never maps to min.
                value < 0 -> error("Cannot bucket negative value: $value")
                value >= max -> return max
                value <= min -> return min
                value < median -> return searchLower(value)
            }

            return searchUpper(value)
        }

        // Linear search outward from the median for the nearest bucket; ties go to the lower one.

        private fun searchUpper(value: Int): Int {
            (medianIndex + 1..bounds.lastIndex).forEach { index ->
                if (bounds[index] > value) {
                    val lower = bounds[index - 1]
                    val upper = bounds[index]

                    // Ties resolve downward: with bounds 10 and 20, value 15 gives 5 >= 5, so 10.
                    return if (upper - value >= value - lower) {
                        lower
                    } else {
                        upper
                    }
                }
            }

            // Unreachable from bucket, since value < max means some bound above the median exceeds
            // value.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        private fun searchLower(value: Int): Int {
            (medianIndex - 1 downTo 0).forEach { index ->
                if (bounds[index] < value) {
                    val lower = bounds[index]
                    val upper = bounds[index + 1]

                    return if (upper - value >= value - lower) {
                        lower
                    } else {
                        upper
                    }
                }
            }

            // Unreachable from bucket, since value > min means bounds[0] is below value.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}
