package unnamed

/**
 * The arguments of a component feed screen, a layout section's page (`ComponentFeedDependencies.arguments`):
 * the section's id, the section itself when the screen is made from it (`SectionViewModelInitializer`),
 * the component to focus, and the section's content configuration. From a fragment's bundle they are
 * read by [ArgumentsFactory] under the keys `SectionFragmentFactoryKt` writes.
 */
data class ScreenArguments(
    val sectionId: String,
    val section: Section? = null,
    val focusedComponentId: String? = null,
    val contentConfiguration: PrismContentConfiguration? = null,
) {
    /** The id the screen's content is observed under. */
    fun id(): String = sectionId

    /** The key of the screen's component events, the section's id (`ScreenModule2.observeSelection`). */
    val sourceKey: String
        get() = sectionId

    /** What the screen is keyed by when it was not made from a section: the section's id. */
    val defaultIdentifier: Any
        get() = sectionId
}
