/*
 * Wraps a `LocalTime` as a comparable time of day. Ordering, equality, hash and text all delegate
 * to the wrapped value. Serialization goes through `TimeOfDaySerializer`. `parse` lets `java.time`
 * parse directly when given the ISO parser and otherwise uses the supplied parser.
 */
package unnamed

import java.time.DateTimeException
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TimeOfDaySerializer::class)
class TimeOfDay(val time: LocalTime) : Comparable<TimeOfDay> {

    constructor(hour: Int, minute: Int, second: Int, nanosecond: Int) : this(
        try {
            // Out-of-range fields such as hour 24 or minute 60 raise `IllegalArgumentException`
            // instead of `DateTimeException`.
            LocalTime.of(hour, minute, second, nanosecond)
        }
        catch (ex: DateTimeException) {
            throw IllegalArgumentException(ex)
        }
    )

    override fun compareTo(other: TimeOfDay): Int = time.compareTo(other.time)

    /**
     * Nanoseconds are dropped: 01:00:30.5 gives 3630.
     */
    fun secondOfDay(): Int = time.toSecondOfDay()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is TimeOfDay && time == other.time
    }

    override fun hashCode(): Int = time.hashCode()

    override fun toString(): String = time.toString()

    companion object {
        val MIDNIGHT = TimeOfDay(LocalTime.MIN)
        // `LocalTime.MAX` is 23:59:59.999999999.
        val MAX = TimeOfDay(LocalTime.MAX)

        fun parse(input: CharSequence, format: TimeParser<TimeOfDay> = TimeParserDefaults.format()): TimeOfDay {
            // The ISO parser instance is handled directly by java.time
            if (format === ParserHolder.defaultParser) {
                try {
                    return TimeOfDay(LocalTime.parse(input))
                }
                catch (e: DateTimeParseException) {
                    // Invalid text raises `TimeParseException` wrapping the `java.time` exception.
                    throw TimeParseException(e)
                }
            }
            return format.parse(input)
        }

        fun serializer(): KSerializer<TimeOfDay> {
            return TimeOfDaySerializer
        }
    }

    private object ParserHolder {
        val defaultParser: TimeParser<TimeOfDay>
            get() = TimeFormats.isoFormat()
    }
}
