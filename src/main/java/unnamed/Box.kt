package unnamed

/**
 * The container that holds a stack's content: its layout, style, click handling, animation and
 * accessibility.
 */
class Box(
    val boxConfig: BoxConfig = BoxConfig(),
    val style: ViewStyleConfiguration = ViewStyleConfiguration(),
    val clickable: ClickableConfig? = null,
    val target: AnimatedTarget? = null,
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration(),
)
