package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * Every field has a default, so StackContent() alone gives a vertical, left-aligned,
 * non-scrolling, empty stack.
 */
data class StackContent(
    val containerView: Box? = null,
    val initialFocusRequester: FocusRequester? = null,
    val axis: Orientation3 = Orientation3.VERTICAL,
    val alignment: PopupPosition = PopupPosition.LEFT,
    val gutterSpacing: Float = 0f,
    val scrollType: ScrollMode = ScrollMode.NONE,
    val placeableContent: List<LayoutItem> = emptyList()
) {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it (the axis as the
     * enum `Orientation3`): bit i of [mask] takes the default of the i-th parameter.
     */
    constructor(
        containerView: Box?, initialFocusRequester: FocusRequester?, axis: Orientation3?, alignment: PopupPosition?,
        gutterSpacing: Float, scrollType: ScrollMode?, placeableContent: List<LayoutItem>?, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) null else containerView,
        if (mask and 2 != 0) null else initialFocusRequester,
        if (mask and 4 != 0) Orientation3.VERTICAL else axis!!,
        if (mask and 8 != 0) PopupPosition.LEFT else alignment!!,
        if (mask and 16 != 0) 0f else gutterSpacing,
        if (mask and 32 != 0) ScrollMode.NONE else scrollType!!,
        if (mask and 64 != 0) emptyList() else placeableContent!!,
    )
}
