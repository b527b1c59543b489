/*
 * Sets the size of a node header logo and its horizontal padding.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class NodeHeaderLogoStyle(
  val height: Dp,
  val width: Dp,
  val horizontalPadding: Dp
)
