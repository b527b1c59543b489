package unnamed

/**
 * Bundles subtitle content with a root view, a style and accessibility settings; the last three
 * default to newly built instances.
 */
data class SubtitleConfiguration(
    val content: SubtitleContent,
    val rootView: Box = Box(),
    val style: SubtitleStyle = SubtitleStyle(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
) : ComponentNode
