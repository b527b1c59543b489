/*
 * Holds the colors for a search header in one value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The focused and unfocused pairs keep separate border and container colors for each state.
 */
data class AbcSearchHeaderColorScheme(
  val container: Color,
  val title: Color,
  val header: Color,
  val input: Color,
  val suggestion: Color,
  val cancelButton: Color,
  val focusedBorderColor: Color,
  val unfocusedBorderColor: Color,
  val focusedContainerColor: Color,
  val unfocusedContainerColor: Color
)
