package unnamed

/**
 * How the list factories lay leads out: the grid their items span, the focus a list takes when it
 * first shows, and whether the text of its items can be selected.
 */
data class ListFactoryConfiguration(
    val layoutConfiguration: GridSpec,
    val focusConfiguration: ListOptions = ListOptions(),
    val supportTextSelection: Boolean = false,
)
