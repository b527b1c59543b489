/*
 * Collects unsigned bytes after the supplied initial contents, growing the buffer when needed and
 * copying out only the filled part.
 */
package unnamed

import kotlin.math.max

class ByteArrayBuilder(private var buffer: UByteArray) : GrowableArray() {
    private var size: Int = 0
        set

    init {
        this.size = buffer.size
        grow(10)
    }

    override fun value() = toByteArray()

    override fun grow(i: Int) {
        if (buffer.size < i) {
            // A 10-byte buffer asked for 12 grows to 20, but asked for 25 it grows straight to 25.
            buffer = buffer.copyOf(max(i, buffer.size * 2))
        }
    }

    override fun length(): Int = size

    fun append(b: UByte) = ensureCapacity().run {
        buffer[size++] = b
        Unit
    }

    fun toByteArray(): UByteArray {
        return buffer.copyOf(length())
    }
}
