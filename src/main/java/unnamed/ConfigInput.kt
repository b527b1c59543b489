package unnamed

/**
 * The arguments of a layout screen (ArgumentsParser reads them from its bundle): the nav key of
 * the layout to show, the component to focus in it and the screen's title.
 */
data class ConfigInput(
    val id: SearchNavKey,
    val focusedComponentId: String?,
    val title: String?,
) {
    /** The key the layout is shown for. */
    fun getIdentifier(): Any = id

    /** The component the layout's section screens focus (their [ScreenArguments.focusedComponentId]). */
    fun getSourceConfig(): String? = focusedComponentId
}
