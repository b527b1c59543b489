/*
 * Wraps a java.time LocalDate as a comparable, serializable date value whose ordering, equality,
 * hash and text all come from the wrapped date. Building one from year, month and day, or from
 * text, turns java.time failures into IllegalArgumentException or DateFormatException.
 */
package unnamed

import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.serialization.Serializable

@Serializable(with = IsoDateSerializer::class)
class IsoDate(val date: LocalDate) : Comparable<IsoDate> {
    override fun compareTo(other: IsoDate): Int = date.compareTo(other.date)

    val dayOfWeek: DayOfWeek
        get() = date.dayOfWeek

    /**
     * An out-of-range part, such as month 13, makes LocalDate.of throw, and that error is rethrown
     * as IllegalArgumentException.
     */
    constructor(year: Int, monthNumber: Int, dayOfMonth: Int) : this(try {
        LocalDate.of(year, monthNumber, dayOfMonth)
    } catch (e: DateTimeException) {
        throw IllegalArgumentException(e)
    })

    val epochDay: Int
        get() = date.toEpochDay().toIntValue()

    /**
     * Equality and hashing use only the wrapped date, so they agree with compareTo.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is IsoDate && date == other.date)
    }

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = date.toString()

    companion object Companion {
        val MIN: IsoDate = IsoDate(LocalDate.MIN)
        val MAX: IsoDate = IsoDate(LocalDate.MAX)

        // The fast path runs only when the given parser is the very instance
        // DateFormats.isoFormat; any other parser handles the text and its errors itself.
        fun parse(sequence: CharSequence, format: TimeParser<IsoDate> = defaultDateParser()): IsoDate =
            when {
                // The default format is parsed directly by java.time
                format === DefaultFormat.getFormat() -> try {
                    IsoDate(LocalDate.parse(sequence))
                } catch (e: DateTimeParseException) {
                    throw DateFormatException(e)
                }
                else -> format.parse(sequence)
            }
    }

    private object DefaultFormat {
        private val format: TimeParser<IsoDate> = DateFormats.dashedFormat

        fun getFormat(): TimeParser<IsoDate> {
            return DateFormats.isoFormat
        }
    }
}
