package unnamed

/**
 * An image node drawn as the background of its box (no file names its members: written from its
 * name and [renderBackgroundImage], beside [ImageConfiguration]): the box, the image content and
 * its accessibility.
 */
data class BackgroundImage(
    val rootView: Box = Box(),
    val content: ImageContentConfiguration,
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration(),
) : ComponentNode
