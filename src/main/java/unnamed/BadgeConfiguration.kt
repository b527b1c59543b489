/*
 * Badge settings for content, root box and accessibility, each defaulting to an empty
 * configuration.
 */
package unnamed

data class BadgeConfiguration(
  val content: BadgeContentConfiguration = BadgeContentConfiguration(),
  val rootView: Box = Box(),
  val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
) : ComponentNode
