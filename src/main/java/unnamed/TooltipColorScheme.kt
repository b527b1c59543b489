/*
 * Holds a tooltip's background color and close icon tint.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class TooltipColorScheme(
  val background: Color,
  val closeIconTint: Color
) {
  override fun toString(): String =
    "AbcElectionTooltipColorScheme(background=$background, closeIconTint=$closeIconTint)"
}
