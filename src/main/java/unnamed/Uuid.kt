/*
 * Value type for a 128-bit identifier held as two longs, with unsigned ordering, canonical text
 * output and parsing from 32 or 36 characters. Equality, hashing and ordering all use both halves,
 * and text conversion goes through UuidHex.
 */
package unnamed

import java.io.Serializable

class Uuid(
    val mostSigBits: Long,
    val leastSigBits: Long,
) : Comparable<Uuid>, Serializable {

    /**
     * The halves compare as unsigned, most significant first, so a value with mostSigBits of -1
     * sorts after one with 1.
     */
    fun compareUnsigned(other: Uuid): Int {
        return if (mostSigBits != other.mostSigBits) {
            java.lang.Long.compareUnsigned(mostSigBits, other.mostSigBits)
        } else {
            java.lang.Long.compareUnsigned(leastSigBits, other.leastSigBits)
        }
    }

    override fun compareTo(other: Uuid): Int {
        return compareUnsigned(other)
    }

    fun toCanonicalString(): String {
        // The buffer holds 36 bytes: 32 hex digits plus dashes at 8, 13, 18 and 23, giving the
        // 8-4-4-4-12 groups.
        val buffer = ByteArray(36)
        UuidHex.writeHexBytes(mostSigBits, buffer, 0, 0, 4)
        buffer[8] = '-'.code.toByte()
        UuidHex.writeHexBytes(mostSigBits, buffer, 9, 4, 6)
        buffer[13] = '-'.code.toByte()
        UuidHex.writeHexBytes(mostSigBits, buffer, 14, 6, 8)
        buffer[18] = '-'.code.toByte()
        UuidHex.writeHexBytes(leastSigBits, buffer, 19, 0, 2)
        buffer[23] = '-'.code.toByte()
        UuidHex.writeHexBytes(leastSigBits, buffer, 24, 2, 8)
        return StringUtils2.bytesToString(buffer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // Both halves are folded into one long before hashing, so equal values always hash alike.
        return (mostSigBits xor leastSigBits).hashCode()
    }

    override fun toString(): String {
        return toCanonicalString()
    }

    companion object {
        private val NIL: Uuid = Uuid(0, 0)

        fun nil(): Uuid {
            return NIL
        }

        fun parse(value: String): Uuid {
            // The parser is chosen by length alone; any other length throws, with the input cut to
            // 64 characters in the message.
            return when (value.length) {
                32 -> UuidHex.parseHex(value)
                36 -> UuidHex.parseHexDash(value)
                else -> {
                    throw IllegalArgumentException(
                        "Expected either a 36-char string in the standard hex-and-dash UUID format or a 32-char hexadecimal string, but was \"${
                            TextTruncation.truncate(value, 64)
                        }\" of length ${value.length}",
                    )
                }
            }
        }

        fun fromLongs(mostSigBits: Long, leastSigBits: Long): Uuid {
            // All-zero input returns the shared nil instance instead of a new object.
            return if (mostSigBits == 0L && leastSigBits == 0L) {
                nil()
            } else {
                Uuid(mostSigBits, leastSigBits)
            }
        }
    }
}
