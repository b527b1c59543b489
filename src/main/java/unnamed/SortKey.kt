/*
 * Orders sort keys so that UnspecifiedKey comes before every Date, and Dates compare by their
 * java.util.Date value.
 */
package unnamed

sealed class SortKey : Comparable<SortKey> {

    data class Date(val date: java.util.Date) : SortKey()

    object UnspecifiedKey : SortKey()

    override fun compareTo(other: SortKey): Int {
        return when (this) {
            UnspecifiedKey -> when (other) {
                // For example, sorting listOf(Date(d), UnspecifiedKey) puts UnspecifiedKey first.
                UnspecifiedKey -> 0
                is Date -> -1
            }
            is Date -> when (other) {
                UnspecifiedKey -> 1
                is Date -> date.compareTo(other.date)
            }
        }
    }
}
