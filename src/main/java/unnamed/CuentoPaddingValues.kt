/*
 * Holds four independent edge insets that default to zero, with shortcut constructors that copy
 * values across sides.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Padding with independent [start], [top], [end] and [bottom] values.
 */
data class CuentoPaddingValues(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp,
) {
    /**
     * Horizontal fills start and end, vertical fills top and bottom, so (8.dp, 4.dp) gives 8, 4,
     * 8, 4.
     */
    constructor(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) : this(
        start = horizontal,
        end = horizontal,
        top = vertical,
        bottom = vertical,
    )

    constructor(all: Dp) : this(
        start = all,
        end = all,
        top = all,
        bottom = all,
    )

    constructor() : this(0.dp)
}
