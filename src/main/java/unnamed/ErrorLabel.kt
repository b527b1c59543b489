package unnamed

/**
 * A text label of a card: its container box, its text, the text's colour, style and layout
 * options, and its accessibility.
 */
data class ErrorLabel(
    val box: Box = Box(),
    val text: TextContent,
    val style: LabelStyleConfiguration = LabelStyleConfiguration(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration(),
) : ComponentNode {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
     * takes the default of the i-th parameter.
     */
    constructor(
        box: Box?, text: TextContent, style: LabelStyleConfiguration?, accessibility: AccessibilityConfiguration?,
        mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) Box() else box!!,
        text,
        if (mask and 4 != 0) LabelStyleConfiguration() else style!!,
        if (mask and 8 != 0) AccessibilityConfiguration() else accessibility!!,
    )
}
