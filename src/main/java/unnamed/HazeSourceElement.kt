package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Apply this modifier to each composable that you want to be a _source_ of the 'haze'.
 *
 * @param state The state that is handed to the source node.
 * @param zIndex the z-index that is handed to the source node.
 * @param key an optional key that is handed to the source node.
*/
@Suppress("DEPRECATION")
private class HazeSourceElement(
  val state: BottomBarScope,
  val zIndex: Float,
  val key: Any?,
) : ModifierNodeElement<HazeSourceNode>() {

  override fun create() =
    HazeSourceNode(
      state = state,
      zIndex = zIndex,
      key = key,
    )

  /**
   * The existing node is reused and mutated rather than recreated.
   */
  override fun update(node: HazeSourceNode) {
    node.state = state
    node.zIndex = zIndex
    node.key = key
  }

  /**
   * Compose compares elements to decide whether update() must run. compareTo makes NaN equal to
   * NaN and 0.0 differ from -0.0, matching Float.hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HazeSourceElement) return false

    if (state != other.state) return false
    if (zIndex.compareTo(other.zIndex) != 0) return false
    if (key != other.key) return false

    return true
  }

  override fun hashCode(): Int {
    var result = state.hashCode()
    result = 31 * result + zIndex.hashCode()
    result = 31 * result + (key?.hashCode() ?: 0)
    return result
  }

  /**
   * state is left out of the inspector properties.
   */
  override fun InspectorInfo.inspectableProperties() {
    name = "hazeSource"
    properties["zIndex"] = zIndex
    properties["key"] = key
  }

  override fun toString() = "HazeSourceElement(state=$state, zIndex=$zIndex, key=$key)"
}
