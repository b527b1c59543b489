/*
 * Holds a circular progress indicator's size and stroke width, 40 dp and 5 dp by default, marked
 * immutable for Compose.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class CircularProgressIndicatorStyle(
  val size: Dp = 40.dp,
  val strokeWidth: Dp = 5.dp
) {
  override fun toString(): String =
    "CuentoCircularProgressIndicatorStyle(size=$size, strokeWidth=$strokeWidth)"
}
