/*
 * Combines a ClockMillisState, a ClockTimeParts and a SignedTriple with an optional label, and
 * exposes their properties through several time interfaces. Each overridden property reads and
 * writes straight through to the part that holds it. So a change made here and a change made on a
 * part object are both seen through either path. copy() builds a new instance from each part's
 * copy() and the same label. equals and hashCode both use all four fields.
 */
package unnamed

class CompositeTimeValue(
    val clockState: ClockMillisState = ClockMillisState(),
    val timeParts: ClockTimeParts = ClockTimeParts(),
    val signedTriple: SignedTriple = SignedTriple(),
    var label: String? = null,
) : Copyable<CompositeTimeValue>,
    ClockTimeState,
    TimeSpanSource,
    TimeValueSource {
    override var millis: Int?
        get() = timeParts.millis
        set(value) { timeParts.millis = value }

    /**
     * The label reference is reused, which is harmless because Kotlin strings are immutable; how
     * deep each part is copied depends on that part's own copy().
     */
    override fun copy(): CompositeTimeValue {
        return CompositeTimeValue(clockState.copy(), timeParts.copy(), signedTriple.copy(), label)
    }

    override var primaryDigits: Int?
        get() = clockState.primaryDigits
        set(value) { clockState.primaryDigits = value }

    override var isNegative: Boolean?
        get() = signedTriple.isNegative
        set(value) { signedTriple.isNegative = value }

    override var second2: Int?
        get() = signedTriple.second2
        set(value) { signedTriple.second2 = value }

    override var hour: Int?
        get() = timeParts.hour
        set(value) { timeParts.hour = value }

    override var hour2: Int?
        get() = timeParts.hour2
        set(value) { timeParts.hour2 = value }

    override var first2: Int?
        get() = signedTriple.first2
        set(value) { signedTriple.first2 = value }

    override var minute: Int?
        get() = timeParts.minute
        set(value) { timeParts.minute = value }

    override var second: Int?
        get() = timeParts.second
        set(value) { timeParts.second = value }

    override var timeValue: TimeValue?
        get() = timeParts.timeValue
        set(value) { timeParts.timeValue = value }

    /**
     * Parts are compared with ==, so the result follows each part's equals; null or any other type
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CompositeTimeValue) {
            if (other.clockState == clockState && other.timeParts == timeParts &&
                other.signedTriple == signedTriple && other.label == label
            ) {
                return true
            }
        }
        return false
    }

    override var third: Int?
        get() = signedTriple.third
        set(value) { signedTriple.third = value }

    override var offset2: DecimalFraction?
        get() = timeParts.offset2
        set(value) { timeParts.offset2 = value }

    override var primaryMinutes: Int?
        get() = clockState.primaryMinutes
        set(value) { clockState.primaryMinutes = value }

    /**
     * Combines the same four fields as equals with XOR; a null label adds 0, so with no label the
     * result is clockState xor timeParts xor signedTriple.
     */
    override fun hashCode(): Int {
        var result = clockState.hashCode()
        result = result xor timeParts.hashCode()
        result = result xor signedTriple.hashCode()
        result = result xor (label?.hashCode() ?: 0)
        return result
    }

    override var primarySeconds: Int?
        get() = clockState.primarySeconds
        set(value) { clockState.primarySeconds = value }

    override var primaryDecimal: Int?
        get() = clockState.primaryDecimal
        set(value) { clockState.primaryDecimal = value }
}
