/*
 * Two actions: one carries a filter list and is compared by value, and Dismiss is a singleton.
 */
package unnamed

sealed class FilterAction2 {

  class ApplyFiltersAndDismiss(
    val filters: List<Any?>
  ) : FilterAction2() {

    /**
     * Equality and hashCode use only filters, so two instances with equal lists match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplyFiltersAndDismiss) return false
      return filters == other.filters
    }

    override fun hashCode() = filters.hashCode()

    override fun toString() = "ApplyFiltersAndDismiss(filters=$filters)"
  }

  object Dismiss : FilterAction2()
}
