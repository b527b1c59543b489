/*
 * Groups a border color with the item-state values a transition button shows when unselected,
 * selected and in progress.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class CuentoTransitionButtonColor(
  val borderColor: Color,
  val unSelectedState: ItemState.UnSelected,
  val selectedState: ItemState.Selected,
  val inProgressState: ItemState.InProgress,
)
