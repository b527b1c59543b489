package unnamed

/**
 * A popup the home screen offers once (the home popup, or the verts popup over the bottom bar):
 * its title and body, shown at the tab at [tabIndex], for [timeOut] milliseconds where it
 * dismisses itself.
 */
data class InterestPopup(
    val title: String,
    val body: String? = null,
    val tabIndex: Int = 0,
    val timeOut: Long = 5000L,
)
