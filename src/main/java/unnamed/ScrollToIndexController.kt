/*
 * Animates a ScrollState so that the item at a requested index sits centred, clamped to the
 * scrollable range. scrollToItem remembers the last index it was asked for and ignores repeat
 * requests for it. Otherwise it computes the target with calculateTargetOffset and launches the
 * animation in the given scope.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToIndexController(
    private val scrollState: ScrollState,
    private val scope: CoroutineScope,
) {
    private var lastIndex: Int? = null

    /**
     * itemsInfo must be non-empty. Example: a last end of 1000px, offset 0 and maxValue 600 give
     * centerOffset 200; an item at 700 of width 100 targets 700 - 150 = 550, which lies within
     * 0..600.
     */
    fun calculateTargetOffset(item: ItemBounds, density: Density, offset: Int, itemsInfo: List<ItemBounds>): Int {
        val viewportCenter = with(density) { itemsInfo.last().end.roundToPx() } + offset
        val scrollBounds = scrollState.maxValue
        val centerOffset = (viewportCenter - scrollBounds) / 2

        // Calculate the target position to center the item
        val itemCenterPosition = with(density) { item.start.roundToPx() - (centerOffset - item.width.roundToPx() / 2) }
        return itemCenterPosition.coerceIn(0, (viewportCenter - (viewportCenter - scrollBounds)).coerceAtLeast(0))
    }

    fun scrollToItem(density: Density, offset: Int, itemsInfo: List<ItemBounds>, index: Int) {
        if (lastIndex != null && lastIndex == index) return

        // Don't scroll twice to the same item
        lastIndex = index

        itemsInfo.getOrNull(index)?.let {
            val targetOffset = calculateTargetOffset(it, density, offset, itemsInfo)

            if (scrollState.value != targetOffset) {
                scope.launch {
                    scrollState.animateScrollTo(
                        targetOffset,
                        animationSpec = indicatorAnimationSpec,
                    )
                }
            }
        }
    }
}
