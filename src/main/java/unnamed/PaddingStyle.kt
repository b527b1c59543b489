/*
 * Named scale of padding sizes, from none to extraLarge, as Compose Dp values.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class PaddingStyle(val none: Dp,
                        val extraSmall: Dp,
                        val small: Dp,
                        val medium: Dp,
                        val standard: Dp,
                        val large: Dp,
                        val extraLarge: Dp)
