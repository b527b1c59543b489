package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Submits the windowed items of [content] to the strip window controller and reports the first
 * visible item index of a lazy row carousel whose styles contain `style:carousel:vertical-video`.
 */
@Composable
fun VertCarouselLazyRowStripSideEffects(
    list: List<String>,
    content: StripContent,
    state: LazyListState,
) {
    // Without a controller in the composition there is nothing to feed, so no items are built and
    // no effects are started.
    val controller = LocalStripWindowController.current ?: return
    if ("style:carousel:vertical-video" !in list) return

    // Keyed on content, so the windowed list is rebuilt, and the submit effect relaunched, only
    // when content changes.
    val windowedItems = remember(content) {
        mapToWindowedList(content)
    }
    LaunchedEffect(windowedItems) {
        controller.submitItems(windowedItems)
    }
    LaunchedEffect(state, controller) {
        // snapshotFlow emits only when the index differs from the last emitted one, so scrolling
        // within one item sends no repeats.
        snapshotFlow { state.firstVisibleItemIndex }
            .cancellableFlow()
            .collect { visibleItemIndex ->
                controller.loadPage(visibleItemIndex)
            }
    }
}

/**
 * Submits the windowed items of [content] to the strip window controller and reports the current
 * page of a pager carousel whose styles contain `style:carousel:vertical-video`.
 */
@Composable
fun VertCarouselStripSideEffects(
    list: List<String>,
    content: StripContent,
    state: PagerState?,
) {
    val controller = LocalStripWindowController.current ?: return
    if ("style:carousel:vertical-video" !in list) return

    val windowedItems = remember(content) {
        mapToWindowedList(content)
    }
    LaunchedEffect(windowedItems) {
        controller.submitItems(windowedItems)
    }
    // With no pager state, items are still submitted but no page is reported.
    state?.let {
        LaunchedEffect(it, controller) {
            snapshotFlow { it.currentPage }
                .cancellableFlow()
                .collect { currentPageIndex ->
                    controller.loadPage(currentPageIndex)
                }
        }
    }
}
