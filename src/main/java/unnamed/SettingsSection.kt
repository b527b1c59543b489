package unnamed

/**
 * A section of settings content: its items under an optional header (an empty [title] shows
 * none; `ComponentMapper2.mapSection`).
 */
data class SettingsSection(
    val id: String,
    val title: String,
    val description: String?,
    val items: List<SettingsContent>
) : SettingsSource
