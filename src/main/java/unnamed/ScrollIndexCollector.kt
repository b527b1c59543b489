/*
 * For every collected value, scrolls the current list state to the first item, animated when the
 * scroll-to-top controller asks for it; the state is read anew at each emission.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

private class ScrollIndexCollector(
    private val view: ComponentFeedView,
    private val state: State<ListScrollState>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) { handleIndex(value) }
    suspend fun handleIndex(index: Int) {
        if (view.scrollToTopController.shouldAnimateScroll()) {
            state.value.animateScrollToItem(0)
        } else {
            state.value.scrollToItem(0)
        }
    }
}
