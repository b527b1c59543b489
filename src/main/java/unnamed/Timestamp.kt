/*
 * Wraps java.time.Instant as a comparable, serializable timestamp whose ordering, equality, hash
 * and string form all delegate to that instant. Conversions and epoch-based factories clamp
 * out-of-range values to MIN or MAX instead of throwing, while parse rewraps parser failures as
 * TimeParseException.
 */
package unnamed

import java.time.Clock
import java.time.DateTimeException
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = InstantSerializer::class)
class Timestamp(
    internal val instant: Instant,
) : Comparable<Timestamp> {
    val epochSeconds: Long
        get() = instant.epochSecond

    fun toEpochMillis(): Long {
        return try {
            instant.toEpochMilli()
        } catch (ex: ArithmeticException) {
            // A Long of milliseconds overflows for instants about 292 million years from the
            // epoch, so the side of the epoch picks the saturated end.
            if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
    }

    override fun compareTo(other: Timestamp): Int = instant.compareTo(other.instant)

    /**
     * Hash and equality both use only the instant, keeping them consistent for hashed collections.
     */
    override fun hashCode(): Int = instant.hashCode()

    override fun toString(): String = instant.toString()

    override fun equals(other: Any?): Boolean =
        this === other || (other is Timestamp && this.instant == other.instant)

    companion object {
        val DISTANT_PAST: Timestamp = Timestamp(Instant.ofEpochSecond(-3217862419201, 999999999))
        val DISTANT_FUTURE: Timestamp = Timestamp(Instant.ofEpochSecond(3093527980800, 0))
        // Instant.MIN and Instant.MAX are the widest values Instant holds and are the clamp
        // targets below.
        val MIN: Timestamp = Timestamp(Instant.MIN)
        val MAX: Timestamp = Timestamp(Instant.MAX)

        val distantPast: Timestamp get() = DISTANT_PAST
        val min: Timestamp get() = MIN
        val max: Timestamp get() = MAX

        fun ofEpochSecond(epochSecond: Long, nanos: Int): Timestamp {
            return ofEpochSecondAndNanos(epochSecond, nanos.toLong())
        }

        fun ofEpochSecondAndNanos(epochSecond: Long, nanos: Long): Timestamp {
            return try {
                Timestamp(Instant.ofEpochSecond(epochSecond, nanos))
            } catch (ex: ArithmeticException) {
                // Only the sign of epochSecond decides the extreme; zero or negative seconds map
                // to MIN whatever nanos is.
                if (epochSecond > 0) MAX else MIN
            } catch (ex: DateTimeException) {
                if (epochSecond > 0) MAX else MIN
            }
        }

        fun now(): Timestamp = Timestamp(Clock.systemUTC().instant())

        fun parse(
            input: CharSequence,
            parser: TimeParser = ParsedTime.defaultParser(),
        ): Timestamp {
            return try {
                // Only IllegalArgumentException is rewrapped with the input text; other exceptions
                // propagate unchanged.
                parser.parse(input).toTimestamp()
            } catch (ex: IllegalArgumentException) {
                throw TimeParseException("Failed to parse an instant from '$input'", ex)
            }
        }

        // Returns the same serializer named in the class annotation.
        fun serializer(): KSerializer<Timestamp> {
            return InstantSerializer
        }
    }
}
