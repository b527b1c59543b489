package unnamed

/**
 * Only content is required; the other node fields default to fresh instances.
 */
data class SubtitleConfiguration(
    val content: SubtitleContent,
    override val rootView: Box = Box(),
    override val style: SubtitleStyle = SubtitleStyle(),
    override val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
) : ComponentNode
