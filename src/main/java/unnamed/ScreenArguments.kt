package unnamed

/**
 * The arguments of a section's feed screen (`SectionViewModelInitializer` makes them): the section's
 * id, the section, the screen name it goes by (its layout's, [ConfigInput.getSourceConfig]) and how
 * its content is laid out (the section's own configuration, else the layout's).
 */
data class ScreenArguments(
    val sectionId: String,
    val section: Section?,
    val screenName: String?,
    val contentConfiguration: PrismContentConfiguration?,
)
