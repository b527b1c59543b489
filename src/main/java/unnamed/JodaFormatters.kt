package unnamed

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat

/**
 * The date-time formats of the SDK's JSON: ISO-8601 printed with milliseconds and zone, parsed in
 * any of ISO's date-time forms (date only, with or without time, fraction and offset).
 */
object JodaFormatters {
    fun defaults(): Builder = Builder()

    class Builder {
        fun build(): DateTimeFormatter = DateTimeFormatterBuilder()
            .append(ISODateTimeFormat.dateTime().printer, ISODateTimeFormat.dateTimeParser().parser)
            .toFormatter()
    }
}
