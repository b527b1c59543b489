package unnamed

/** What the legacy search's close button tells its presenter ([CloseClickListener]). */
sealed class FocusEvent {
    /** The close button was tapped: the query is dropped. */
    object Changed : FocusEvent()
}
