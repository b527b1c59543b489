package unnamed

import kotlinx.collections.immutable.persistentListOf

/**
 * A configuration for the Compose content elements that need to have accessibility information
 * specified to the platform.
 *
 * @property testTag tag used in Compose UI tests.
 * @property debugTag similar to [testTag], only serves debugging purposes.
 * @property accessibilityText used for accessibility information to the platform.
 * @property mergeDependents whether the composable's dependents should be merged to their parent
 * semantic element.
 * @property properties collection of accessibility properties.
 * @property requestFocus whether the composable should get focus.
 * @property enforceTouchTarget whether the composable's touch target should be enforced.
 */
class AccessibilityConfiguration(
  val testTag: String = "",
  val debugTag: String? = null,
  val accessibilityText: String? = null,
  val mergeDependents: Boolean = false,
  val properties: List<AccessibilityProperty> = persistentListOf(),
  val requestFocus: Boolean = false,
  val enforceTouchTarget: Boolean = true,
) {

  /**
   * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
   * takes the default of the i-th parameter.
   */
  constructor(
    testTag: String?, debugTag: String?, accessibilityText: String?, mergeDependents: Boolean,
    properties: List<AccessibilityProperty>?, requestFocus: Boolean, enforceTouchTarget: Boolean,
    mask: Int, marker: Any?,
  ) : this(
    if (mask and 1 != 0) "" else testTag!!,
    if (mask and 2 != 0) null else debugTag,
    if (mask and 4 != 0) null else accessibilityText,
    if (mask and 8 != 0) false else mergeDependents,
    if (mask and 16 != 0) persistentListOf() else properties!!,
    if (mask and 32 != 0) false else requestFocus,
    if (mask and 64 != 0) true else enforceTouchTarget,
  )

  /**
   * Equality covers all seven fields. properties is compared as a list, so the same entries in a
   * different order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AccessibilityConfiguration) return false

    if (testTag != other.testTag) return false
    if (debugTag != other.debugTag) return false
    if (accessibilityText != other.accessibilityText) return false
    if (mergeDependents != other.mergeDependents) return false
    if (properties != other.properties) return false
    if (requestFocus != other.requestFocus) return false
    if (enforceTouchTarget != other.enforceTouchTarget) return false

    return true
  }

  override fun hashCode(): Int {
    var result = testTag.hashCode()
    // A null debugTag or accessibilityText hashes as 0 through the nullable hashCode extension.
    result = 31 * result + debugTag.hashCode()
    result = 31 * result + accessibilityText.hashCode()
    result = 31 * result + mergeDependents.hashCode()
    result = 31 * result + properties.hashCode()
    result = 31 * result + requestFocus.hashCode()
    result = 31 * result + enforceTouchTarget.hashCode()
    return result
  }

  override fun toString(): String {
    return "AccessibilityConfiguration(" +
      "testTag=$testTag, " +
      "debugTag=$debugTag, " +
      "accessibilityText=$accessibilityText, " +
      "mergeDependents=$mergeDependents, " +
      "properties=$properties, " +
      "requestFocus=$requestFocus, " +
      "enforceTouchTarget=$enforceTouchTarget" +
      ")"
  }
}
