/*
 * Models a cached progress value in four forms, each reporting whether it is completed and a
 * progress fraction derived in its own way.
 */
package unnamed

sealed class CacheValue {
    abstract val completed: Boolean
    abstract val progress: Double

    data class Fixed(
        val position: DottedVersion,
        val total: Int,
        override val completed: Boolean,
        val postedTime: Long
    ) : CacheValue() {
        constructor(
            primaryPosition: Int,
            total: Int,
            completed: Boolean,
            postedTime: Long
        ) : this(DottedVersion(primaryPosition), total, completed, postedTime)

        init {
            // A primary position of 0 is reported as an argument error when the value is
            // constructed.
            if (position.segment == 0) ArgumentErrors.fail("Primary position of 0 is not allowed.")
        }

        val primaryPosition: Int = position.segment
        /**
         * Null when the dotted position has no segment after the first.
         */
        val secondaryPosition: Int? = position.next?.segment
        /**
         * Position 3 of total 12, not completed, gives 0.25; a non-positive position or total
         * gives 0.0 unless completed.
         */
        override val progress = if (completed) {
            1.0
        } else if (position.segment > 0 && total > 0) {
            position.segment.toDouble() / total.toDouble()
        } else {
            0.0
        }
    }

    data class Completed(
        override val completed: Boolean,
        val postedTime: Long
    ) : CacheValue() {
        val total: Int = Int.MAX_VALUE
        /**
         * Int.MAX_VALUE when completed, otherwise 1.
         */
        val completedPosition: Int = if (completed) total else 1
        override val progress = if (completed) {
            1.0
        } else {
            0.0
        }
    }

    data class Percent(
        val position: Double,
        val total: Double = 1.0,
        override val completed: Boolean = position >= total,
        val postedTime: Long = System.currentTimeMillis()
    ) : CacheValue() {
        /**
         * The position is reported as given, without dividing by total.
         */
        override val progress = position
    }

    data class Time(
        val position: Long,
        val total: Long,
        override val completed: Boolean = position >= total,
        val postedTime: Long = System.currentTimeMillis()
    ) : CacheValue() {
        /**
         * Position 30 of total 120, not completed, gives 0.25; a non-positive position or total
         * gives 0.0.
         */
        override val progress = if (completed) {
            1.0
        } else if (position > 0 && total > 0) {
            position.toDouble() / total.toDouble()
        } else {
            0.0
        }
    }
}
