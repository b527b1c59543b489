package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A list's spacing on compact windows (base) and on wider ones (expanded): the padding around its
 * content and the space between its sections. Lists, grids and pagers take the same spacing.
 */
data class ListSpacingConfig(
    val baseSpacingConfig: FeedListLayoutState,
    val expandedSpacingConfig: FeedListLayoutState,
) {
    data class FeedListLayoutState(
        val contentPadding: PaddingValues,
        val sectionSpacingVertical: Dp,
    )

    @Composable
    fun currentLayoutState(): FeedListLayoutState =
        if (LocalWindowSizeClass.current == WindowWidthSizeClass.Compact) baseSpacingConfig else expandedSpacingConfig

    @Composable
    fun verticalListSpacing(): FeedListLayoutState = currentLayoutState()

    @Composable
    fun gridSpacing(): FeedListLayoutState = currentLayoutState()

    @Composable
    fun pagerSpacing(): FeedListLayoutState = currentLayoutState()
}
