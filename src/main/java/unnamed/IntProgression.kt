package unnamed

public open class IntProgression(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int> {
    init {
        // A zero step would never advance, so iteration would never end.
        if (step == 0) Preconditions6.fail("Step must be non-zero.")
    }

    init {
        // Negating Int.MIN_VALUE overflows back to itself. toString negates the step.
        if (step == Int.MIN_VALUE) Preconditions6.fail("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Int = start

    /**
     * Snapped to the last value actually reached. For example, 1..10 step 4 gives last 9.
     */
    public val last: Int = ProgressionUtils.getProgressionLastElementInt(start, endInclusive, step)

    public val step: Int = step

    public override fun iterator(): IntCursor =
        IntProgressionIterator(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * All empty progressions are equal whatever their bounds. This matches hashCode returning -1
     * for any empty one.
     */
    public override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    public override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        fun create(start: Int, endInclusive: Int, step: Int): IntProgression {
            return IntProgression(start, endInclusive, step)
        }
    }
}
