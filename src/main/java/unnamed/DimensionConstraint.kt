package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.unit.Dp

/**
 * [DimensionConstraint] defines an element's dimension by setting its `minimum` and `maximum` size.
 *
 * @param minimum minimum height or width of element.
 * If not specified, [Dp.Unspecified] is used by default.
 *
 * @param maximum maximum height or width of element.
 * If not specified, [Dp.Unspecified] is used by default.
 *
 * @param intrinsicSize intrinsic size to use for height or width computations, if any.
 *
 */
data class DimensionConstraint(
    val minimum: Dp = Dp.Unspecified,
    val maximum: Dp = Dp.Unspecified,
    val intrinsicSize: IntrinsicSize? = null,
) {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it (a [Dp] as its
     * float): bit i of [mask] takes the default of the i-th parameter.
     */
    constructor(minimum: Float, maximum: Float, intrinsicSize: IntrinsicSize?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) Dp.Unspecified else Dp(minimum),
        if (mask and 2 != 0) Dp.Unspecified else Dp(maximum),
        if (mask and 4 != 0) null else intrinsicSize,
    )
}
