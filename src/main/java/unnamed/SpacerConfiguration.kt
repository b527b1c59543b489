/*
 * Holds a spacer node's axis, vertical unless given, and its size.
 */
package unnamed

data class SpacerConfiguration(
    val axis: Orientation3 = Orientation3.VERTICAL,
    val size: Int,
) : ComponentNode
