package unnamed

/** List lookups `HistoryNavigator` calls (written from its call: no file of the tree holds it). */
object ListSearch {
    /** The item after the first one [predicate] accepts; null when none is accepted or it is the last. */
    @JvmStatic
    fun <T> findNext(list: List<T>, predicate: (T) -> Boolean): T? {
        val index = list.indexOfFirst(predicate)
        return if (index < 0) null else list.getOrNull(index + 1)
    }
}
