/*
 * Animates to the next page's first item, e.g. page 2 with 3 columns targets item 9.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State

suspend fun scrollToNextPage(state: LazyGridState, columns: Int, pageIndex: State<Int>) {
    state.animateScrollToItem((pageIndex.value + 1) * columns)
}
