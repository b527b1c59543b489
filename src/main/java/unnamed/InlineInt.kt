/*
 * Wraps an Int as unsigned: toString masks it to 0..4294967295, so -1 prints 4294967295.
 */
package unnamed

@JvmInline
value class InlineInt(val value: Int) : Comparable<InlineInt> {
    override fun compareTo(other: InlineInt): Int = compareUnsigned(this.value, other.value)

    override fun toString(): String {
        return (this.value.toLong() and 0xffffffffL).toString()
    }

    companion object {
    }
}
