/*
 * Groups content, root view and accessibility settings, each defaulting to a freshly constructed
 * instance.
 */
package unnamed

public data class ShimmerLoadingViewConfiguration(
    val content: ShimmerLoadingViewContentConfiguration = ShimmerLoadingViewContentConfiguration(),
    val rootView: Box = Box(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration(),
)
