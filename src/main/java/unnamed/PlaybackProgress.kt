package unnamed

/**
 * How far the viewer got through a piece of content, as the progress API reports it: completed only,
 * a fixed position out of a count (a chapter, an episode), a percentage, or a time out of a
 * duration. [progress] is the watched share, 0.0 to 1.0.
 */
sealed class PlaybackProgress {
    abstract val completed: Boolean

    fun isCompleted(): Boolean = completed

    /** When the progress was posted, in epoch milliseconds. */
    abstract val postedTime: Long

    abstract val progress: Double

    data class Completed(
        override val completed: Boolean,
        override val postedTime: Long,
    ) : PlaybackProgress() {
        override val progress: Double get() = if (completed) 1.0 else 0.0
    }

    /** A position out of [total]; a nested position also has a [secondaryPosition]. */
    data class Fixed(
        val position: Int,
        val total: Int?,
        override val completed: Boolean,
        override val postedTime: Long,
        val secondaryPosition: Int? = null,
    ) : PlaybackProgress() {
        val primaryPosition: Int get() = position
        override val progress: Double get() = share(position.toDouble(), total?.toDouble())
    }

    /** [position] is a percentage, 0 to 100. */
    data class Percent(
        val position: Double?,
        override val completed: Boolean,
        override val postedTime: Long,
    ) : PlaybackProgress() {
        override val progress: Double get() = (position ?: 0.0) / 100.0
    }

    /** A time [position] out of a duration [total], in the same unit. */
    data class Time2(
        val position: Long?,
        val total: Long?,
        override val completed: Boolean,
        override val postedTime: Long,
    ) : PlaybackProgress() {
        override val progress: Double get() = share(position?.toDouble() ?: 0.0, total?.toDouble())
    }
}

private fun share(position: Double, total: Double?): Double =
    if (total == null || total <= 0.0) 0.0 else position / total

/** A nested position ("primary.secondary") as its primary position. */
fun String.nestedIntLink(): Int = substringBefore('.').toInt()
