package unnamed

/**
 * The arguments of a section's feed screen (`SectionViewModelInitializer` makes them): the section's
 * id, the section, the component to focus in it (its layout's, [ConfigInput.getSourceConfig]; a
 * section's page takes it as `ARGUMENT_FOCUSED_COMPONENT_ID`, see `SectionFragmentFactoryKt`) and how
 * its content is laid out (the section's own configuration, else the layout's).
 */
data class ScreenArguments(
    val sectionId: String,
    val section: Section?,
    val focusedComponentId: String?,
    val contentConfiguration: PrismContentConfiguration?,
)
