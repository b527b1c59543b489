/*
 * Holds three colors, each in Compose snapshot state with structural equality. Reads during
 * composition recompose when a color changes, and assigning an equal color counts as no change.
 * copy builds a separate state object, so later changes to one do not affect the other. equals and
 * hashCode use the current colors.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

class ThreeColorState(
  startColor: Color,
  midColor: Color,
  endColor: Color,
) {
  /** Parameterized [startColor] that is backed by [mutableStateOf]. */
  var startColor by mutableStateOf(startColor, structuralEqualityPolicy())

  /** Parameterized [midColor] that is backed by [mutableStateOf]. */
  var midColor by mutableStateOf(midColor, structuralEqualityPolicy())

  /** Parameterized [endColor] that is backed by [mutableStateOf]. */
  var endColor by mutableStateOf(endColor, structuralEqualityPolicy())

  /** Creates a copy of this [ThreeColorState]. */
  fun copy(
    startColor: Color = this.startColor,
    midColor: Color = this.midColor,
    endColor: Color = this.endColor,
  ): ThreeColorState = ThreeColorState(startColor, midColor, endColor)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Besides the class check, this also returns false for null, since null's javaClass is null.
    if (other?.javaClass != javaClass) return false

    other as ThreeColorState

    if (startColor != other.startColor) return false
    if (midColor != other.midColor) return false
    if (endColor != other.endColor) return false

    return true
  }

  /**
   * The hash is derived from the current colors, so it changes whenever one is reassigned. After
   * such a change, an instance kept in a hash set or used as a map key can no longer be found.
   */
  override fun hashCode(): Int {
    var result = startColor.hashCode()
    result = 31 * result + midColor.hashCode()
    result = 31 * result + endColor.hashCode()
    return result
  }
}
