package unnamed

/** What the legacy search's query field tells its presenter ([QueryTextListener]). */
sealed class QueryEvent {
    /** The typed text changed. */
    data class Change(val query: String) : QueryEvent()

    /** The query was submitted from the keyboard. */
    object Submitted : QueryEvent()
}
