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
) : ComponentNode {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
     * takes the default of the i-th parameter.
     */
    constructor(
        boxConfig: BoxConfig?, style: ViewStyleConfiguration?, clickable: ClickableConfig?, target: AnimatedTarget?,
        accessibility: AccessibilityConfiguration?, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) BoxConfig() else boxConfig!!,
        if (mask and 2 != 0) ViewStyleConfiguration() else style!!,
        if (mask and 4 != 0) null else clickable,
        if (mask and 8 != 0) null else target,
        if (mask and 16 != 0) AccessibilityConfiguration() else accessibility!!,
    )
}
