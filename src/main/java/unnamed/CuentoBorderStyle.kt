/*
 * Holds an optional shape and an optional border, both defaulting to null.
 */
package unnamed

import androidx.compose.ui.graphics.Shape

data class CuentoBorderStyle(
    val shape: Shape? = null,
    val border: BorderSpec? = null,
)
