/*
 * Holds a Dp in observable Compose state, so reads recompose observers, and with structural
 * equality, writing an equal value registers no change.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Dp

class DpState(
  dp: Dp
) {
  private val dpState =
    mutableStateOf(dp, structuralEqualityPolicy<Dp>())

  @get:JvmName("getDp")
  @set:JvmName("setDp")
  var dp: Dp
    get() = dpState.value
    set(value) {
      dpState.value = value
    }

  fun copy(dp: Dp = this.dp) = DpState(dp)
}
