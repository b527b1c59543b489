package unnamed

/**
 * The home screen showed a popup with this text.
 */
data class PopupShownEvent(val text: String) : EntityEvent
