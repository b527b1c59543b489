/*
 * Wraps a java.time ZoneOffset as a serializable value whose equality, hash code and text all come
 * from the wrapped offset. Formats exposes three named parsers, and parse checks the given parser
 * by reference: each named one is handled by the matching FormatterFactory formatter, and any
 * other parser is called directly. Serialization goes through UtcOffsetSerializer, which the
 * companion's serializer function also returns.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import java.time.ZoneOffset

@Serializable(with = UtcOffsetSerializer::class)
public class UtcOffset(public val offset: ZoneOffset) {
    /**
     * Seconds east of UTC as reported by ZoneOffset; for +05:30 this is 5 × 3600 + 30 × 60 =
     * 19800.
     */
    public fun totalSeconds(): Int {
        return offset.totalSeconds
    }

    override fun equals(other: Any?): Boolean {
        return other is UtcOffset && offset == other.offset
    }

    override fun hashCode(): Int = offset.hashCode()

    override fun toString(): String {
        return offset.toString()
    }

    public object Formats {
        /**
         * Each access calls FormatProvider again, so the identity checks in parse match only if
         * the provider returns the same instance every time.
         */
        public val basicFormat: TimeParser<UtcOffset>
            get() = FormatProvider.basic()

        public val extendedFormat: TimeParser<UtcOffset>
            get() = FormatProvider.extended()

        public val compactFormat: TimeParser<UtcOffset>
            get() = FormatProvider.compact()
    }

    public companion object {
        @JvmField
        public val UTC: UtcOffset = UtcOffset(ZoneOffset.UTC)

        /**
         * Parses an offset string
         *
         * @param isoString the offset text
         *
         * @param format the format used to parse the input; the predefined formats are parsed with their own formatters
         *
         * @return offset corresponding to the string.
         */
        public fun parse(
            isoString: CharSequence,
            format: TimeParser<UtcOffset> = DefaultFormats.parser(),
        ): UtcOffset {
            // Branches are chosen with ===, so a parser that is equal to a named format but a
            // distinct object falls through to the else branch.
            return when {
                format === Formats.extendedFormat -> {
                    FormatterFactory.parseWith(isoString, FormatterFactory.extendedFormatter())
                }
                format === Formats.compactFormat -> {
                    FormatterFactory.parseWith(isoString, FormatterFactory.compactFormatter())
                }
                format === Formats.basicFormat -> {
                    FormatterFactory.parseWith(isoString, FormatterFactory.basicFormatter())
                }
                else -> {
                    format.parse(isoString)
                }
            }
        }


        /**
         * `KSerializer` for [UtcOffset] class.
         */
        @JvmName("serializer")
        public fun serializer(): KSerializer<UtcOffset> = UtcOffsetSerializer
    }
}
