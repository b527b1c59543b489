/*
 * Animates to the previous page's first item, clamped at 0, so page 0 targets item 0.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State

suspend fun scrollToPreviousPage(state: LazyGridState, columns: Int, pageIndex: State<Int>) {
    state.animateScrollToItem(((pageIndex.value - 1) * columns).coerceAtLeast(0))
}
