package unnamed

/**
 * The entity selection's header (EntitySelectionFactory makes it from the screen's strings,
 * EntitySelectionFragment draws it): the title and the subtitle.
 */
data class SelectionHeader(val label: TitleContent, val subtitle: String)

/** A header title; the screen draws only text. */
sealed class TitleContent {
    data class Text(val text: String) : TitleContent()
}
