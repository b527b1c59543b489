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
) {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it ([offset] packed:
     * x in the high 32 bits, y in the low): bit i of [mask] takes the default of the i-th parameter.
     */
    constructor(
        sizeSpec: SizeSpec?, padding: Padding?, margin: Padding?, contentAlignment: PopupPosition?,
        propagateMinConstraints: Boolean, offset: Long, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) SizeSpec.RoundedBackground() else sizeSpec!!,
        if (mask and 2 != 0) null else padding,
        if (mask and 4 != 0) null else margin,
        if (mask and 8 != 0) PopupPosition.TOP_START else contentAlignment!!,
        if (mask and 16 != 0) false else propagateMinConstraints,
        if (mask and 32 != 0) IntOffset.Zero else IntOffset((offset shr 32).toInt(), offset.toInt()),
    )
}
