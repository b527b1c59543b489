package unnamed

/** Configuration parameters for rendering an icon. */
data class IconConfiguration(
    val rootView: Box? = null,
    val content: IconConfig = IconConfig(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
) : ComponentNode
