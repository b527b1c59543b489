package unnamed

/**
 * What a settings page draws (`SettingsFragment.bindViewState`): loading, its rows (one list of
 * contents per card), its title, and the dialog it asks for: sign-out before the migration error
 * ([migrationError], the row a confirmation taps). [markHandled] records that the page has drawn the
 * state, [consume] that it had no dialog left to show. Written from the page.
 */
data class SettingsViewState(
    val isLoading: Boolean = false,
    val items: List<List<LabeledContent>> = emptyList(),
    val title: String = "",
    val isSignOutRequested: Boolean = false,
    val migrationError: LabeledContent? = null
) : EventPayload2 {
    val isMigrationErrorRequested: Boolean
        get() = migrationError != null

    private var handled = false
    private var consumed = false

    fun markHandled() {
        handled = true
    }

    fun consume() {
        consumed = true
    }
}
