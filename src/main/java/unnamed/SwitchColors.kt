/*
 * Holds the sixteen colors a switch draws with, one for each of thumb, track, border and icon in
 * the checked and unchecked states, each enabled or disabled, with value equality, hashing and a
 * readable string over all of them.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The fields fall into four groups of four: checked, unchecked, disabled checked and disabled
 * unchecked, each giving thumb, track, border and icon colors in that order.
 */
class SwitchColors(
  val checkedThumbColor: Color,
  val checkedTrackColor: Color,
  val checkedBorderColor: Color,
  val checkedIconColor: Color,
  val uncheckedThumbColor: Color,
  val uncheckedTrackColor: Color,
  val uncheckedBorderColor: Color,
  val uncheckedIconColor: Color,
  val disabledCheckedThumbColor: Color,
  val disabledCheckedTrackColor: Color,
  val disabledCheckedBorderColor: Color,
  val disabledCheckedIconColor: Color,
  val disabledUncheckedThumbColor: Color,
  val disabledUncheckedTrackColor: Color,
  val disabledUncheckedBorderColor: Color,
  val disabledUncheckedIconColor: Color
) {

  /**
   * Compares the sixteen colors in declaration order and stops at the first that differs; Compose
   * colors are equal when their packed color values match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SwitchColors) return false

    if (checkedThumbColor != other.checkedThumbColor) return false
    if (checkedTrackColor != other.checkedTrackColor) return false
    if (checkedBorderColor != other.checkedBorderColor) return false
    if (checkedIconColor != other.checkedIconColor) return false
    if (uncheckedThumbColor != other.uncheckedThumbColor) return false
    if (uncheckedTrackColor != other.uncheckedTrackColor) return false
    if (uncheckedBorderColor != other.uncheckedBorderColor) return false
    if (uncheckedIconColor != other.uncheckedIconColor) return false
    if (disabledCheckedThumbColor != other.disabledCheckedThumbColor) return false
    if (disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
    if (disabledCheckedBorderColor != other.disabledCheckedBorderColor) return false
    if (disabledCheckedIconColor != other.disabledCheckedIconColor) return false
    if (disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
    if (disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) return false
    if (disabledUncheckedBorderColor != other.disabledUncheckedBorderColor) return false
    if (disabledUncheckedIconColor != other.disabledUncheckedIconColor) return false

    return true
  }

  /**
   * Folds the sixteen color hashes in declaration order as result = 31 * result + next, so two
   * instances that are equal under equals always get the same hash, and swapping two different
   * colors between fields usually changes it.
   */
  override fun hashCode(): Int {
    var result = checkedThumbColor.hashCode()
    result = 31 * result + checkedTrackColor.hashCode()
    result = 31 * result + checkedBorderColor.hashCode()
    result = 31 * result + checkedIconColor.hashCode()
    result = 31 * result + uncheckedThumbColor.hashCode()
    result = 31 * result + uncheckedTrackColor.hashCode()
    result = 31 * result + uncheckedBorderColor.hashCode()
    result = 31 * result + uncheckedIconColor.hashCode()
    result = 31 * result + disabledCheckedThumbColor.hashCode()
    result = 31 * result + disabledCheckedTrackColor.hashCode()
    result = 31 * result + disabledCheckedBorderColor.hashCode()
    result = 31 * result + disabledCheckedIconColor.hashCode()
    result = 31 * result + disabledUncheckedThumbColor.hashCode()
    result = 31 * result + disabledUncheckedTrackColor.hashCode()
    result = 31 * result + disabledUncheckedBorderColor.hashCode()
    result = 31 * result + disabledUncheckedIconColor.hashCode()
    return result
  }

  /**
   * Prints every color field by name in declaration order.
   */
  override fun toString(): String {
    return "CuentoSwitchColors(" +
      "checkedThumbColor=$checkedThumbColor, " +
      "checkedTrackColor=$checkedTrackColor, " +
      "checkedBorderColor=$checkedBorderColor, " +
      "checkedIconColor=$checkedIconColor, " +
      "uncheckedThumbColor=$uncheckedThumbColor, " +
      "uncheckedTrackColor=$uncheckedTrackColor, " +
      "uncheckedBorderColor=$uncheckedBorderColor, " +
      "uncheckedIconColor=$uncheckedIconColor, " +
      "disabledCheckedThumbColor=$disabledCheckedThumbColor, " +
      "disabledCheckedTrackColor=$disabledCheckedTrackColor, " +
      "disabledCheckedBorderColor=$disabledCheckedBorderColor, " +
      "disabledCheckedIconColor=$disabledCheckedIconColor, " +
      "disabledUncheckedThumbColor=$disabledUncheckedThumbColor, " +
      "disabledUncheckedTrackColor=$disabledUncheckedTrackColor, " +
      "disabledUncheckedBorderColor=$disabledUncheckedBorderColor, " +
      "disabledUncheckedIconColor=$disabledUncheckedIconColor)"
  }
}
