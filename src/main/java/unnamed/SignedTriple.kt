/*
 * Holds a possibly partial signed UTC offset as a sign and three magnitudes, which can be copied
 * and compared by value. applySign turns the fields into a UtcOffset by negating every present
 * part.
 */
package unnamed

internal class SignedTriple (
    override var isNegative: Boolean? = null,
    override var first: Int? = null,
    override var second: Int? = null,
    override var third: Int? = null
) : UtcOffsetFields, Copyable
{
    override fun copy() = SignedTriple(isNegative, first, second, third)

    fun applySign(): UtcOffset {
        // Only an explicit true makes the offset negative; a null sign counts as positive.
        val multiplier: Int = if (isNegative == true) -1 else 1

        // With isNegative=true, first=5, second=30 and third=null, this gives hours -5, minutes
        // -30, and seconds still null.
        return UtcOffset(
            hours =   first?.times(multiplier),
            minutes = second?.times(multiplier),
            seconds = third?.times(multiplier)
        )
    }

    override fun equals(other: Any?) = when {
        other !is SignedTriple -> false
        isNegative != other.isNegative -> false
        first != other.first -> false
        second != other.second -> false
        third != other.third -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Fields are summed, so equal objects always hash alike.
        var result = isNegative?.hashCode() ?: 0
        result += first?.hashCode() ?: 0
        result += second?.hashCode() ?: 0
        result += third?.hashCode() ?: 0
        return result
    }

    override fun toString() = buildString {
        // An unknown sign prints a space, and missing parts print "??". For example, a negative
        // sign with 5 and 30 prints "-5:30:??".
        append(if (isNegative != null) if (isNegative!!) '-' else '+' else ' ')
        append(first ?: "??")
        append(':')
        append(second ?: "??")
        append(':')
        append(third ?: "??")
    }
}
