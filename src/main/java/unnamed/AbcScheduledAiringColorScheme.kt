/*
 * Holds a default and a dark background color, plus content colors for the title and time text.
 */
package unnamed

import androidx.compose.ui.graphics.Color

public data class AbcScheduledAiringColorScheme(
  public val defaultBackground: Color,
  public val darkBackground: Color,
  public val title: CuentoBackgroundContentColor,
  public val time: CuentoBackgroundContentColor,
)
