/*
 * Pairs an enabled switch with a count, where DEFAULT is disabled with zero.
 */
package unnamed

class Flags(
    val enabled: Boolean,
    val count: Int
) {
    companion object {
        val DEFAULT = Flags(
            enabled = false,
            count = 0
        )
    }
}
