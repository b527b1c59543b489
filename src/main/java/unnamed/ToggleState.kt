package unnamed

/** The settings host's state: its back stack of open pages. */
data class ToggleState(val backStack: ToggleEntries) : EventPayload2

/** The names of the settings pages open in the host, the one shown last. */
data class ToggleEntries(val entries: List<String>) {
    val size: Int
        get() = entries.size

    /** The page shown, or null when none is open. */
    val top: String?
        get() = entries.lastOrNull()
}
