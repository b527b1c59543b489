/*
 * Describes an image component: an optional root box, box layout, required image content and
 * accessibility settings.
 */
package unnamed

data class ImageConfiguration(
    val rootView: Box? = null,
    val layout: BoxConfig = BoxConfig(),
    val content: ImageContentConfiguration,
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration(),
) : ComponentNode
