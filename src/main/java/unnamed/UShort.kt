/*
 * Wraps a Short and reads it as unsigned 16-bit for ordering and text.
 */
package unnamed

@JvmInline
value class UShort(
    private val value: Short,
) : Comparable<UShort> {

    override fun compareTo(other: UShort): Int {
        // Masking turns -1 into 65535, so it sorts above 1.
        return (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    }

    override fun toString(): String = (value.toInt() and 0xFFFF).toString()

    companion object

}
