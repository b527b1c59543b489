package unnamed

/** The home screen loaded its tabs. */
data object TabsLoadedAction : EntityEvent

/** The user selected [tab] on the home screen. */
data class TabSelectedAction(val tab: Tab) : EntityEvent

/** The user selected the home tab [tab] that was already selected. */
data class TabReselectedAction(val tab: Tab) : EntityEvent
