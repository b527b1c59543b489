/*
 * Holds navigation visibility, which is nullable and defaults to true, and a docked flag that
 * defaults to false.
 */
package unnamed

data class NavigationViewState(val show: Boolean? = true, val isDocked: Boolean = false)
