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
)
