/*
 * Lays out content that a top app bar scroll state collapses: each measure pass updates the
 * state's offset limit from the measured height, then reports a height reduced by the current
 * offset and places the content inside it. How the content moves within that shrinking box depends
 * on the collapse mode.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

@OptIn(ExperimentalMaterial3Api::class)
private class ScrollOffsetModifier(
    val scrollBehavior: TopAppBarScrollBehavior,
    val offsetMode: CollapseMode,
    val pinnedHeight: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    /**
     * @param offset the height of the layout the placeable is aligned in.
     */
    private fun Placeable.PlacementScope.placeWithOffset(
        placeable: Placeable,
        modifier: ScrollOffsetModifier,
        offset: Int
    ) {
        val placeableY = when (modifier.offsetMode) {
            // With offset 40 and height 100, parallax gives round(-60/2) = -30, so content moves
            // half as fast as normal mode's -60, which keeps its bottom edge aligned.
            CollapseMode.PARALLAX -> Alignment.CenterVertically.align(0, offset - placeable.height)
            CollapseMode.NORMAL -> offset - placeable.height
        }

        placeable.place(IntOffset(0, placeableY))
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode ignore offsetMode and pinnedHeight.
        val otherModifier = other as? ScrollOffsetModifier ?: return false
        return this@ScrollOffsetModifier.scrollBehavior == otherModifier.scrollBehavior
    }

    override fun hashCode(): Int {
        return scrollBehavior.hashCode()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(
            Constraints(
                minWidth = constraints.minWidth,
                maxWidth = constraints.maxWidth,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight
            )
        )
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        // Content no taller than pinnedHeight leaves the limit as it is.
        if (pinnedHeight < height) {
            val newHeightOffsetLimit = -height.toFloat()
            val heightDelta = newHeightOffsetLimit - scrollBehavior.state.heightOffsetLimit
            if (newHeightOffsetLimit != scrollBehavior.state.heightOffsetLimit) {
                scrollBehavior.state.heightOffsetLimit = newHeightOffsetLimit
                if (0.0f != scrollBehavior.state.heightOffset) {
                    // Moves the offset by the change in limit: a limit going from -100 to -120
                    // turns offset -50 into -70, never above 0; a zero offset stays expanded.
                    scrollBehavior.state.heightOffset =
                        (scrollBehavior.state.heightOffset + heightDelta).coerceAtMost(0.0f)
                }
            }
        }
        val contentOffset = scrollBehavior.state.heightOffset.toInt()
        // Height 120 with offset -70 reports 50, kept within the constraints.
        val heightWithOffset = (height + contentOffset).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, heightWithOffset) {
            placeWithOffset(placeable, this@ScrollOffsetModifier, heightWithOffset)
        }
    }
}
