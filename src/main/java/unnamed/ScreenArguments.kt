package unnamed

/**
 * A feed screen's input arguments: the id it is opened on, the layout section it shows (if any),
 * the layout's source configuration and the section's content configuration. Written from its
 * callers (`SectionViewModelInitializer` makes it, `ComponentFeedDependencies` keys the screen by
 * the section, else by the default identifier, the id).
 */
data class ScreenArguments(
    val id: String,
    val section: Section?,
    val sourceConfig: Any?,
    val contentConfiguration: PrismContentConfiguration?,
) {
    val defaultIdentifier: Any
        get() = id
}
