package unnamed

/**
 * What the view menu's content reports to its sheet through the handler [ViewMenuFactory] makes
 * ([ViewMenuDialogFragment.acceptViewMenuEvent]): the state chosen for the section.
 */
data class ViewMenuEvent(val sectionState: SectionState)
