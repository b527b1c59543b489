/*
 * Defines how content expands; the only mode is inline, with a flag for whether it may collapse.
 */
package unnamed

sealed class ExpansionMode {

    data class Inline(val allowsCollapsing: Boolean) : ExpansionMode()
}
