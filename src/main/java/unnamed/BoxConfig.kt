package unnamed

import androidx.compose.ui.unit.IntOffset

/**
 * A box's layout: its size, the padding inside it, its margin, where its content sits, whether the
 * content takes the box's minimum constraints, and the offset it is placed at.
 */
data class BoxConfig(
    val sizeSpec: SizeSpec = SizeSpec.RoundedBackground(),
    val padding: Padding? = null,
    val margin: Padding? = null,
    val contentAlignment: PopupPosition = PopupPosition.TOP_START,
    val propagateMinConstraints: Boolean = false,
    val offset: IntOffset = IntOffset.Zero,
)
