package unnamed

internal class IntRangeValue(
    start: Int,
    endInclusive: Int,
) : IntProgression(
    start = start,
    endInclusive = endInclusive,
    step = 1
), ClosedRange<Int> {
    override val start get() = first
    override val endInclusive get() = last

    /**
     * The step is always 1, so a bounds check is enough.
     */
    override fun contains(value: Int) = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty() = start > endInclusive

    /**
     * Any two empty ranges are equal, so 1..0 equals 5..2; hashCode returns -1 for every empty
     * range to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRangeValue && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start + endInclusive)

    override fun toString(): String = "$start..$endInclusive"


    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRangeValue = IntRangeValue(1, 0)
    }
}
