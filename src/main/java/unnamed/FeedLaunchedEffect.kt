/*
 * On first composition, sends EmptyEvent once through the courier, then hands load-more handling
 * to LoadMoreEffect with the given callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class FeedLaunchedEffect(
    private val courierModel: EntityLayoutDependencies
) : FeedContentEffect {
    @Composable
    override fun rerunComposition(
        tracker: Int,
        registerFeedPageTracker: (Int) -> Unit,
        onLoadMore: () -> Unit
    ) {
        // The constant Unit key keeps recompositions from resending the event.
        LaunchedEffect(Unit) {
            courierModel.courier().send(EmptyEvent)
        }
        LoadMoreEffect(onLoadMore)
    }
}
