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
)
