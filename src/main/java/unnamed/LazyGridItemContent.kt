/*
 * Renders one lazy-grid cell: drawItem looks up the item by index and passes the index and item to
 * the content lambda inside a Box of the stored fixed width, aligned top-start.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class LazyGridItemContent(
    items: List<ItemWrapper>,
    width: Dp,
    content: @Composable (Int, ItemWrapper) -> Unit
) {
    private val items = items
    private val width = width
    private val content = content

    /**
     * The index must be within items, or the list lookup throws.
     */
    @Composable
    fun drawItem(scope: LazyGridItemScope, index: Int) {
        // read item
        val wrapper = items[index]
        // Wrap in fixed width box
        Box(modifier = Modifier.width(width), contentAlignment = Alignment.TopStart) {
            content(index, wrapper)
        }
    }
}
